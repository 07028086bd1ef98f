/*
 * Drives the settings screen by calling the preference listeners directly, then checks the
 * intents, dialogs and stored values that follow. This includes the mail that sends the text
 * password and pattern to the stored address with a picture of the pattern attached. A provider
 * registered for the "media" authority receives that picture and counts deletions. The last test
 * ties the change-password entry to the lockout state kept in the preferences.
 */
package com.priremex.applock.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.database.Cursor;
import android.preference.Preference;

import com.priremex.applock.view.EmailDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("applock", 0);
	}

	private static void change(Setting s, String key, boolean value) {
		Preference p = s.findPreference(key);
		// Calls the change listener directly with the new value, as a user toggle would.
		p.getOnPreferenceChangeListener().onPreferenceChange(p, value);
	}

	private static void click(Setting s, String key) {
		Preference p = s.findPreference(key);
		// Calls the click listener directly, as a tap on the entry would.
		p.getOnPreferenceClickListener().onPreferenceClick(p);
	}

	private static Intent next(Setting s) {
		// Pops the next started activity, so each call returns the next intent in the queue.
		return shadowOf(s).getNextStartedActivity();
	}

	@Test
	public void switchesGoThroughTheirScreensAndChangePasswordFollowsTheType() {
		Setting s = Robolectric.buildActivity(Setting.class).setup().get();
		change(s, "closelock", false);
		// Turning the lock off is gated behind CheckPwdActivity, and the "key" extra tells it
		// which switch to apply.
		Intent check = next(s);
		assertEquals(CheckPwdActivity.class.getName(), check.getComponent().getClassName());
		assertEquals("closelock", check.getStringExtra("key"));
		change(s, "protectapp", false);
		assertEquals("protectapp", next(s).getStringExtra("key"));
		change(s, "changelock", true);
		// No pattern has been set up, so turning on the pattern lock opens PicPwdActivity.
		assertEquals(PicPwdActivity.class.getName(), next(s).getComponent().getClassName());

		click(s, "changepwd");
		// changelock is still false in storage, so change password goes to the text-password
		// screen.
		assertEquals(DigitalPwdActivity.class.getName(), next(s).getComponent().getClassName());
		// Once isfirstpic is false, turning changelock on is stored directly.
		prefs().edit().putBoolean("isfirstpic", false).commit();
		change(s, "changelock", true);
		assertTrue(prefs().getBoolean("changelock", false));
		click(s, "changepwd");
		// With the pattern lock on, change password opens PicPwdActivity.
		assertEquals(PicPwdActivity.class.getName(), next(s).getComponent().getClassName());

		click(s, "setemail");
		assertTrue(ShadowDialog.getLatestDialog() instanceof EmailDialog);
	}

	@Test
	public void sendsTheNumberedPatternWithPinAndOrderToTheStoredAddress() {
		// A one-element array lets the anonymous provider count deletes, because it can only
		// capture effectively final locals.
		final int[] deletes = new int[1];
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the device's media store, which takes the saved picture
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			public boolean onCreate() { return true; }
			public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
			public String getType(Uri u) { return null; }
			// Every insert returns a row Uri, so saving the picture succeeds.
			public Uri insert(Uri u, ContentValues v) { return Uri.withAppendedPath(u, "1"); }
			public int delete(Uri u, String s, String[] a) { deletes[0]++; return 0; }
			public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
		});
		prefs().edit().putString("email", "me@example.org").putString("pwd", "secret1")
				.putString("picpwd", "0125").commit();
		ActivityController<Setting> controller = Robolectric.buildActivity(Setting.class).setup();
		Setting s = controller.get();
		click(s, "restoreemail");
		// The started intent is a chooser; the mail itself is its EXTRA_INTENT.
		Intent mail = next(s).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("me@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(s.getString(R.string.forget_pic_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The body holds the text password and ends with the pattern written with ">" between
		// dots, so "0125" gives "0>1>2>5".
		assertTrue(text, text.contains("secret1") && text.endsWith("0>1>2>5") && !text.contains("::"));
		// The attached file is the picture and must not be empty.
		File png = new File(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(png.length() > 0);
		// back from the mail: the picture leaves storage and the media index
		controller.pause().resume();
		assertFalse(png.exists());
		// Two delete calls reach the media provider.
		assertEquals(2, deletes[0]);
	}

	@Test
	public void changePasswordIsDisabledDuringTheLockoutAndEnabledWhenItEnds() {
		// A failure count of 3 with "lft" set to the current time puts the preferences in lockout.
		prefs().edit().putInt("failure_count", 3).putLong("lft", System.currentTimeMillis()).commit();
		Setting s = Robolectric.buildActivity(Setting.class).setup().get();
		assertFalse(s.changePwdPref.isEnabled());
		// The re-enable is posted to the main thread, so it shows only after the looper idles.
		s.onLockExpired();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(s.changePwdPref.isEnabled());
	}
}
