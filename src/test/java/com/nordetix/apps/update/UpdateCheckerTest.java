/*
 * Runs the update checker under Robolectric and reads the dialog it leaves on screen. The check
 * helper starts an AUTO check, waits for its background task to finish and returns the newest
 * alert dialog, or null when none was shown. The shared "appupdate" preferences carry state
 * between checks in one test: the postponed version, the stored attention time and, for the forced
 * case, a stored version code and description. One test reaches the private stream reader through
 * reflection.
 */
package com.nordetix.apps.update;

import static com.nordetix.SdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;

import com.nordetix.SdkTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    private Activity activity;
    private SharedPreferences prefs;

    /**
     * Each test gets a fresh SDK start, a resumed plain activity and the checker's preference
     * file.
     */
    @Before
    public void setUp() throws Exception {
        SdkTests.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences("appupdate", 0);
    }

    /**
     * Clears the dialog shadow first so that a check which shows nothing returns null rather than
     * an older dialog. It also removes lastattentiontime, so each check starts without the time
     * stored by the one before. It blocks until the AsyncTask reports FINISHED.
     */
    private AlertDialog check() throws Exception {
        ShadowAlertDialog.reset();
        prefs.edit().remove("lastattentiontime").commit();
        final UpdateChecker checker = new UpdateChecker(activity, UpdateMode.AUTO);
        checker.execute();
        waitFor(() -> checker.getStatus() == AsyncTask.Status.FINISHED);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aNewerVersionIsOfferedUntilLaterIsChosenForIt() throws Exception {
        AlertDialog dialog = check();
        assertEquals("Version 2.0: faster locking, new themes.", shadowOf(dialog).getMessage().toString());
        // Later is the negative button. The idle runs its click handling on the main looper before
        // the stored value is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The offered version code, 100, is recorded as postponed, so the next check shows no
        // dialog.
        assertEquals(100, prefs.getInt("delayversion", 0));
        assertNull(check());

        // A postponed value of 99 is below the offered 100, so the offer comes back and its
        // positive button opens the store page for this package.
        prefs.edit().putInt("delayversion", 99).commit();
        check().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() {
        prefs.edit().putInt("versioncode", 999).putString("desc", "required").commit();
        new UpdateChecker(activity, UpdateMode.AUTO);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().startsWith("market://"));
        // The dialog cannot be cancelled, so Back finishes the activity instead of only closing
        // the dialog.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aServerErrorShowsNoDialog() throws Exception {
        // The property names the config request path. With it set, the check must end with no
        // dialog.
        System.setProperty("sdkserver.fail", "/pbweb/app/getAppConfig.do");
        assertNull(check());
    }

    @Test
    public void aReplyLongerThanOneBufferKeepsItsCharacters() throws Exception {
        // "a" plus 600 two-byte é makes 1201 UTF-8 bytes. The leading a puts every é at an odd
        // offset, so a read buffer that ends on an even byte count splits a character across two
        // reads.
        String text = "a" + "\u00e9".repeat(600);
        Method readStream = UpdateChecker.class.getDeclaredMethod("readStream", InputStream.class);
        readStream.setAccessible(true);
        assertEquals(text, readStream.invoke(null, new ByteArrayInputStream(text.getBytes("UTF-8"))));
    }
}
