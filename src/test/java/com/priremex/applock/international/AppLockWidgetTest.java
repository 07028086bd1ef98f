/*
 * Checks the lock widget and the screens it opens against the "applock" preferences. The
 * "closelock" flag picks the widget icon and the screen a tap starts. The password check, the
 * first password setup with its e-mail prompt, and checks sent from settings then change the
 * preferences and start or stop the lock service.
 */
package com.priremex.applock.international;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLockWidgetTest {
	Application app;
	ShadowApplication shadowApp;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowApp = shadowOf(app);
		prefs = app.getSharedPreferences("applock", 0);
	}

	// shows the widget for the current "closelock" and taps it
	Intent tapWidget(int expectedIcon) {
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		int id = shadowOf(manager).createWidget(AppLockWidget.class, R.layout.applock_widget);
		ImageView img = (ImageView) shadowOf(manager).getViewFor(id).findViewById(R.id.appwidget_img);
		assertEquals(expectedIcon, shadowOf(img.getDrawable()).getCreatedFromResId());
		img.performClick();
		return shadowApp.getNextStartedActivity();
	}

	/**
	 * Finds the field in a dialog or in a CheckPwdActivity, the only two kinds of screen passed
	 * in.
	 */
	void fill(Object screen, int id, String text) {
		EditText edit = (EditText) (screen instanceof Dialog ? ((Dialog) screen).findViewById(id)
				: ((CheckPwdActivity) screen).findViewById(id));
		edit.setText(text);
	}

	/**
	 * Types each attempt in turn and presses check, then pauses the screen and returns its
	 * controller for further asserts.
	 */
	ActivityController<CheckPwdActivity> checkPwd(Intent intent, String... attempts) {
		ActivityController<CheckPwdActivity> controller = Robolectric.buildActivity(CheckPwdActivity.class, intent).setup();
		for (String attempt : attempts) {
			fill(controller.get(), R.id.pwd, attempt);
			controller.get().findViewById(R.id.check).performClick();
		}
		return controller.pause();
	}

	@Test
	public void lockOnWidgetOpensCheckWhoseRightPasswordTurnsLockOff() {
		prefs.edit().putString("pwd", "secret").commit();
		// With closelock unset, the widget shows the lock-on icon and a tap opens the password
		// check.
		Intent intent = tapWidget(R.drawable.widget_disabledlock);
		assertEquals(CheckPwdActivity.class.getName(), intent.getComponent().getClassName());

		// The right password turns lock off and stops the service.
		assertTrue(checkPwd(intent, "secret").get().isFinishing());
		assertTrue(prefs.getBoolean("closelock", false));
		assertEquals(AppLockService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void wrongPasswordThreeTimesDisablesFieldAndKeepsLock() {
		prefs.edit().putString("pwd", "secret").commit();
		ActivityController<CheckPwdActivity> controller = checkPwd(tapWidget(R.drawable.widget_disabledlock),
				"a", "b", "c");
		// Three wrong entries disable the field and close the screen, and lock stays on with the
		// service untouched.
		assertFalse(controller.get().findViewById(R.id.pwd).isEnabled());
		assertTrue(controller.get().isFinishing());
		assertFalse(prefs.getBoolean("closelock", false));
		assertNull(shadowApp.getNextStoppedService());
	}

	@Test
	public void lockOffWidgetSetsPasswordThenAsksForEmail() {
		prefs.edit().putBoolean("closelock", true).commit();
		// With lock off, the widget shows widget_displaylock and a tap leads to the first-password
		// screen.
		Intent intent = tapWidget(R.drawable.widget_displaylock);
		FirstSetPwdActivity first = Robolectric.buildActivity(FirstSetPwdActivity.class, intent).setup().get();

		Dialog pwdDialog = ShadowDialog.getLatestDialog();
		// OK with empty fields only shows the input_pwd toast.
		pwdDialog.findViewById(R.id.btn_ok).performClick();
		assertEquals(app.getString(R.string.input_pwd), ShadowToast.getTextOfLatestToast());
		fill(pwdDialog, R.id.et_new_pwd, "secret");
		// Entries that differ only in case are refused and nothing is stored.
		fill(pwdDialog, R.id.et_new_pwd_again, "secreT");
		pwdDialog.findViewById(R.id.btn_ok).performClick();
		assertEquals(app.getString(R.string.pwdnotequal), ShadowToast.getTextOfLatestToast());
		assertEquals("", prefs.getString("pwd", ""));
		fill(pwdDialog, R.id.et_new_pwd_again, "secret");
		// Matching entries are stored, the dialog closes, the service starts, and the e-mail
		// dialog opens.
		pwdDialog.findViewById(R.id.btn_ok).performClick();
		assertEquals("secret", prefs.getString("pwd", ""));
		assertFalse(pwdDialog.isShowing());
		assertEquals(AppLockService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());

		Dialog emailDialog = ShadowDialog.getLatestDialog();
		// An empty address gives email_invalid. A valid one is stored and, after the idle, the
		// screen finishes.
		emailDialog.findViewById(R.id.button_ok).performClick();
		assertEquals(app.getString(R.string.email_invalid), ShadowToast.getTextOfLatestToast());
		fill(emailDialog, R.id.edit_email, "me@example.com");
		emailDialog.findViewById(R.id.button_ok).performClick();
		assertEquals("me@example.com", prefs.getString("email", ""));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(first.isFinishing());

		// with a password the screen only starts the service
		first = Robolectric.buildActivity(FirstSetPwdActivity.class, intent).setup().get();
		// A password is already stored, so the screen finishes at once after starting the service.
		assertTrue(first.isFinishing());
		assertNotNull(shadowApp.getNextStartedService());

		// an address already stored: no e-mail prompt, the screen ends with the password dialog
		prefs.edit().remove("pwd").commit();
		first = Robolectric.buildActivity(FirstSetPwdActivity.class, intent).setup().get();
		pwdDialog = ShadowDialog.getLatestDialog();
		fill(pwdDialog, R.id.et_new_pwd, "other");
		fill(pwdDialog, R.id.et_new_pwd_again, "other");
		pwdDialog.findViewById(R.id.btn_ok).performClick();
		// The e-mail stored earlier skips the prompt, so the password dialog stays the latest one
		// and the screen finishes.
		assertSame(pwdDialog, ShadowDialog.getLatestDialog());
		assertTrue(first.isFinishing());
	}

	@Test
	public void checkFromSettingAppliesItsKeyOnlyAfterRightPassword() {
		prefs.edit().putString("pwd", "secret").putBoolean("protectapp", true).commit();
		// The caller is named by the settings class's toString form. The key extra picks which
		// preference a right password changes.
		Intent intent = new Intent(app, CheckPwdActivity.class).putExtra("name", Setting.class.toString());

		intent.putExtra("key", "protectapp");
		// A wrong password closes the screen and leaves protectapp true. The right one flips it to
		// false.
		assertTrue(checkPwd(intent, "wrong").get().isFinishing());
		assertTrue(prefs.getBoolean("protectapp", false));
		checkPwd(intent, "secret");
		assertFalse(prefs.getBoolean("protectapp", true));

		intent.putExtra("key", "closelock");
		// From unset, closelock becomes true and the service is stopped.
		checkPwd(intent, "secret");
		assertTrue(prefs.getBoolean("closelock", false));
		assertNotNull(shadowApp.getNextStoppedService());
	}
}
