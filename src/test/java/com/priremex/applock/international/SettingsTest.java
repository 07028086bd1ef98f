/*
 * Drives the Settings screen under Robolectric against the "applock" preferences and checks that
 * each settings row both shows and writes them. The helpers read a row's switch image and text
 * children, open the list dialog a row pops up, and pop the next activity the screen started. The
 * first test seeds a safety question and answer, then taps the rows in turn, checking the stored
 * keys, the row text and which screens open. The second test seeds a delay and a picture pattern,
 * then switches the lock type back and forth. Values written before setup() are what the activity
 * reads when it is created.
 */
package com.priremex.applock.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priremex.applock.config.AppLockSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The application context under Robolectric, so prefs opens the same "applock" file the screen
     * reads and writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("applock", Context.MODE_PRIVATE);

    /**
     * A row counts as on when its first child image was inflated from switch_on_btn, judged by the
     * resource id the shadow drawable records.
     */
    private static boolean switchedOn(RelativeLayout row) {
        ImageView view = (ImageView) row.getChildAt(0);
        return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.switch_on_btn;
    }

    /**
     * The child index depends on the row: 2 holds the lock row's summary, and 1 holds the delay
     * and mode summaries.
     */
    private static String text(RelativeLayout row, int child) {
        return ((TextView) row.getChildAt(child)).getText().toString();
    }

    /** Opens the row's dialog, checks which entry is marked and picks one. */
    private static void choose(RelativeLayout row, int marked, int which) {
        // Tapping the row is what shows the dialog, and the most recent dialog is taken to be that
        // one.
        row.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        // Each entry is built fresh through the adapter, and only the marked index may carry a
        // hook drawable, so exactly one entry shows as current.
        for (int i = 0; i < items.getCount(); i++) {
            View item = items.getView(i, null, null);
            assertEquals(i == marked, ((ImageView) item.findViewById(R.id.hook)).getDrawable() != null);
        }
        // Fires the dialog's item listener as a real tap on that entry would.
        shadowOf(dialog).clickOnItem(which);
    }

    private String nextStarted(Settings settings) {
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Gives null when nothing was started, so callers can assert that no screen opened; each
        // call consumes one queued start.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void eachRowShowsItsStateAndATapChangesIt() {
        // Question index 2 and answer "kiwi" are read back later in the row 10 dialog.
        prefs.edit().putInt("safeques", 2).putString("safeans", "kiwi").commit();
        // setup() runs create, start and resume, so the rows are filled from prefs before any
        // check.
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        Settings settings = controller.get();
        RelativeLayout[] rows = settings.rows;
        // With no closelock stored, the lock switch starts on and its summary reads
        // lock_short_desc.
        assertTrue(switchedOn(rows[0]));
        assertEquals(context.getString(R.string.lock_short_desc), text(rows[0], 2));
        assertEquals(context.getString(R.string.sound15), text(rows[2], 1));
        assertEquals(context.getString(R.string.setting_summary_mode) + ":" + context.getString(R.string.digital), text(rows[6], 1));

        // One tap stores closelock true, turns the switch off, stops AppLockService and makes
        // AppLockSettings report locking as disabled.
        rows[0].performClick();
        assertTrue(prefs.getBoolean("closelock", false));
        assertFalse(switchedOn(rows[0]));
        assertEquals(AppLockService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        assertFalse(AppLockSettings.getInstance(settings).isLockEnabled());

        // Turning delaylock off disables the delay-time row; the second tap turns it back on and
        // re-enables the row.
        rows[1].performClick();
        assertFalse(prefs.getBoolean("delaylock", true));
        assertFalse(rows[2].isEnabled());
        rows[1].performClick();
        assertTrue(rows[2].isEnabled());
        // With no delaytime stored, entry 0 is marked; picking entry 3 stores 3, shows minute2 and
        // makes getDelayTime return 120000 ms, that is two minutes.
        choose(rows[2], 0, 3);
        assertEquals(3, prefs.getInt("delaytime", 0));
        assertEquals(context.getString(R.string.minute2), text(rows[2], 1));
        assertEquals(120000L, AppLockSettings.getInstance(settings).getDelayTime());

        // Keys are indexed by row; null marks rows that are not plain switches and are skipped.
        // Each listed switch starts on, so one tap must store false and show the off image.
        String[] keys = { null, null, null, "screenlock", "notification", "protectself", null, null, "pathvisiable", "vibrate" };
        for (int i = 3; i < keys.length; i++) {
            if (keys[i] != null) {
                rows[i].performClick();
                assertFalse(keys[i], prefs.getBoolean(keys[i], true));
                assertFalse(keys[i], switchedOn(rows[i]));
            }
        }

        // Picking the picture type while no picpwd is stored opens PicPwdActivity to draw one.
        choose(rows[6], 0, 1);
        assertEquals(PicPwdActivity.class.getName(), nextStarted(settings));
        controller.pause().resume(); // back without a pattern: the PIN stays
        // changelock true is the digital state, as the second test shows when it switches back to
        // digital.
        assertTrue(prefs.getBoolean("changelock", false));
        // Row 7 edits the secret of the current type: ChangePwd here in digital mode,
        // PicPwdActivity in the second test in picture mode.
        rows[7].performClick();
        assertEquals(ChangePwd.class.getName(), nextStarted(settings));

        // The dialog shows the security_ques entry at the stored index 2 beside the stored answer;
        // getRootView climbs from the answer field so its sibling question view can be found.
        rows[10].performClick();
        View answers = ShadowDialog.getLatestDialog().findViewById(R.id.answer).getRootView();
        assertEquals(context.getResources().getStringArray(R.array.security_ques)[2],
                ((TextView) answers.findViewById(R.id.question)).getText().toString());
        assertEquals("kiwi", ((TextView) answers.findViewById(R.id.answer)).getText().toString());

        // The last row opens the background chooser.
        rows[11].performClick();
        assertEquals(LockBackgroundChooseActivity.class.getName(), nextStarted(settings));
    }

    @Test
    public void theLockTypeRowNamesTheTypeJustPickedAndOpensItsEditor() {
        // Delay index 3 must read minute2 at creation, and changelock false with a stored pattern
        // makes the mode row read picture.
        prefs.edit().putInt("delaytime", 3).putBoolean("changelock", false).putString("picpwd", "0125").commit();
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        Settings settings = controller.get();
        String mode = context.getString(R.string.setting_summary_mode) + ":";
        assertEquals(context.getString(R.string.minute2), text(settings.rows[2], 1));
        assertEquals(mode + context.getString(R.string.picture), text(settings.rows[6], 1));
        settings.rows[7].performClick();
        assertEquals(PicPwdActivity.class.getName(), nextStarted(settings));

        // Picking the type already marked changes nothing and starts no editor.
        choose(settings.rows[6], 1, 1);
        assertEquals(mode + context.getString(R.string.picture), text(settings.rows[6], 1));
        assertEquals(null, nextStarted(settings));
        // Switching to digital takes effect at once: changelock becomes true and the row reads
        // digital, with no editor started.
        choose(settings.rows[6], 1, 0);
        assertTrue(prefs.getBoolean("changelock", false));
        assertEquals(mode + context.getString(R.string.digital), text(settings.rows[6], 1));

        // Without a stored pattern, picking picture opens the editor, and changelock is already
        // false while it is open.
        prefs.edit().remove("picpwd").commit();
        choose(settings.rows[6], 0, 1);
        assertEquals(PicPwdActivity.class.getName(), nextStarted(settings));
        assertFalse(prefs.getBoolean("changelock", true));
        prefs.edit().putString("picpwd", "0125").commit(); // as PicPwdActivity's Done stores it
        // Resuming re-reads prefs: with a pattern now stored, the mode stays picture, whereas in
        // the first test a resume without a pattern left changelock true.
        controller.pause().resume();
        assertFalse(prefs.getBoolean("changelock", true));
        assertEquals(mode + context.getString(R.string.picture), text(settings.rows[6], 1));
    }
}
