/*
 * Drives the lock screen and main menu through their views against the "applock" preferences.
 * Tests seed "pwd", "closelock", "changelock" or "picpwd" before building the activity, since the
 * activity reads them when it starts. They then check which activity, service or dialog follows.
 */
package com.priremex.applock.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.priremex.applock.view.EmailDialog;
import com.priremex.applock.view.SetPasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppLockActivityTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("applock", 0);
	}

	private static String next(Activity a) {
		// Takes the next started activity off the shadow's queue, so repeated calls see later
		// starts.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	private static void submit(AppLockActivity a, String text) {
		// Types straight into the activity's passwordInput field, then presses submit.
		a.passwordInput.setText(text);
		a.findViewById(R.id.submit_pwd_button).performClick();
	}

	@Test
	public void rightPinOpensMenuWrongClearsThirdLocksUntilExpiryFinishBroadcastCloses() {
		prefs().edit().putString("pwd", "secret1").commit();
		ActivityController<AppLockActivity> c = Robolectric.buildActivity(AppLockActivity.class).setup();
		AppLockActivity a = c.get();
		// With lock on, starting the screen also starts the lock service.
		assertEquals(AppLockService.class.getName(),
				shadowOf(a).getNextStartedService().getComponent().getClassName());

		submit(a, "secret1");
		assertEquals(MainMenuActivity.class.getName(), next(a));

		a.findViewById(R.id.show_pwd_box).performClick();
		// The show box turns the field into visible plain text.
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
				a.passwordInput.getInputType());

		submit(a, "wrong1");
		// A wrong entry empties the field but leaves it usable until the third.
		assertEquals("", a.passwordInput.getText().toString());
		assertTrue(a.passwordInput.isEnabled());
		submit(a, "wrong2");
		submit(a, "wrong3");
		assertFalse(a.passwordInput.isEnabled());
		// While locked out, typed text is discarded.
		a.passwordInput.setText("x");
		assertEquals("", a.passwordInput.getText().toString());

		a.onLockExpired();
		// The idle runs work posted to the main looper before the field is checked again.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.passwordInput.isEnabled());
		a.passwordInput.setText("x");
		assertEquals("x", a.passwordInput.getText().toString());

		a.sendBroadcast(new Intent("cn.applock.international.finish"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
		// Ends the lifecycle so the activity's registrations do not outlive the test.
		c.pause().stop().destroy();
	}

	@Test
	public void noPasswordAsksForOneThenForTheEmail() {
		// With lock off and no password, the service is stopped and the set-password dialog opens.
		prefs().edit().putBoolean("closelock", true).commit();
		AppLockActivity a = Robolectric.buildActivity(AppLockActivity.class).setup().get();
		assertEquals(AppLockService.class.getName(),
				shadowOf(a).getNextStoppedService().getComponent().getClassName());

		SetPasswordDialog set = (SetPasswordDialog) ShadowDialog.getLatestDialog();
		((EditText) set.findViewById(R.id.et_new_pwd)).setText("secret1");
		((EditText) set.findViewById(R.id.et_new_pwd_again)).setText("secret1");
		set.findViewById(R.id.btn_ok).performClick();
		// Two equal entries are saved as the password, then the e-mail dialog follows.
		assertEquals("secret1", prefs().getString("pwd", ""));
		assertTrue(ShadowDialog.getLatestDialog() instanceof EmailDialog);
	}

	@Test
	public void pictureTypeShowsThePatternAndTheRightOneOpensMenu() {
		// changelock selects the picture lock. "0125" is the dot sequence to draw.
		prefs().edit().putString("pwd", "secret1").putBoolean("changelock", true)
				.putString("picpwd", "0125").commit();
		AppLockActivity a = Robolectric.buildActivity(AppLockActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// dots of 60 px on a 300 px grid: centres at 30, 150 and 270
		int[][] path = { { 30, 30 }, { 150, 30 }, { 270, 30 }, { 270, 150 } };
		View view = a.picPwdView;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < path.length; i++) {
			// The first point presses down and the rest drag.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN
					: MotionEvent.ACTION_MOVE, path[i][0], path[i][1], 0));
		}
		// Lifting at the last dot ends the pattern, and the right one opens the main menu.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 270, 150, 0));
		assertEquals(MainMenuActivity.class.getName(), next(a));
	}

	@Test
	public void mainMenuOpensAppSelectionAndSettings() {
		MainMenuActivity m = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		m.findViewById(R.id.btn_selectapp).performClick();
		assertEquals(SelectAppActivity.class.getName(), next(m));
		m.findViewById(R.id.btn_setting).performClick();
		assertEquals(Setting.class.getName(), next(m));
	}
}
