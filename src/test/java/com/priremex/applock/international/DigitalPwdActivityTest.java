/*
 * Checks the text-password change screen: the old password is typed and confirmed with ok, then
 * the new one is entered twice and submitted with set. Results are read from toasts and from the
 * "applock" preferences. The second test ties the screen's wrong-old-password handling to the
 * failure count and lockout kept by PasswordAttemptTracker.
 */
package com.priremex.applock.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.priremex.applock.model.PasswordAttemptTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DigitalPwdActivityTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("applock", 0);
	}

	private static void enterOld(DigitalPwdActivity a, String old) {
		((EditText) a.findViewById(R.id.old)).setText(old);
		a.findViewById(R.id.ok).performClick();
	}

	private static void enterNew(DigitalPwdActivity a, String pwd, String again) {
		// Sets the activity's own input fields directly instead of looking them up by id.
		a.newPwdInput.setText(pwd);
		a.confirmPwdInput.setText(again);
		a.findViewById(R.id.set).performClick();
	}

	@Test
	public void oldPasswordThenANewOneOfSixTwiceIsStored() {
		prefs().edit().putString("pwd", "secret1").commit();
		DigitalPwdActivity a = Robolectric.buildActivity(DigitalPwdActivity.class).setup().get();
		enterOld(a, "secret1");
		// Five characters are rejected as too short, so six is the smallest length the test
		// expects to be accepted.
		enterNew(a, "abc12", "abc12");
		assertEquals(a.getString(R.string.tips_pass_short), ShadowToast.getTextOfLatestToast());
		enterNew(a, "abc123", "abc124");
		assertEquals(a.getString(R.string.pass_not_match), ShadowToast.getTextOfLatestToast());
		assertEquals("secret1", prefs().getString("pwd", ""));
		enterNew(a, "abc123", "abc123");
		assertEquals("abc123", prefs().getString("pwd", ""));
		assertTrue(a.isFinishing());
	}

	@Test
	public void thirdWrongOldPasswordClosesWithTheSharedLockoutAndTheCountStopsAtThree() {
		prefs().edit().putString("pwd", "secret1").commit();
		ActivityController<DigitalPwdActivity> c = Robolectric.buildActivity(DigitalPwdActivity.class).setup();
		enterOld(c.get(), "wrong1");
		enterOld(c.get(), "wrong2");
		// Two wrong entries leave the screen open; the third one closes it.
		assertFalse(c.get().isFinishing());
		enterOld(c.get(), "wrong3");
		assertTrue(c.get().isFinishing());
		// The test pauses before reading the preferences, relying on the failure state being
		// stored by then.
		c.pause();

		// an expired lockout leaves a stored count of 3; a new failure keeps it there
		prefs().edit().putLong("lft", 0).commit();
		c = Robolectric.buildActivity(DigitalPwdActivity.class).setup();
		enterOld(c.get(), "wrong4");
		c.pause();
		// The stored count stays at 3 instead of rising to 4.
		assertEquals(3, prefs().getInt("failure_count", 0));
		// A fresh tracker restored from the same preferences must still refuse unlocking after
		// that new failure.
		PasswordAttemptTracker tracker = new PasswordAttemptTracker(RuntimeEnvironment.getApplication());
		tracker.restoreState();
		assertFalse(tracker.isUnlockAllowed());
		tracker.saveState();
	}
}
