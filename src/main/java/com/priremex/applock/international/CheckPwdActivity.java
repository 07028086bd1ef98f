/*
 * Guards entry with the stored password, either as typed text or as a picture pattern, depending
 * on the "changelock" preference. The caller identifies itself through the "name" extra as the
 * lock service, the settings screen or the widget, and each gets different side effects. A
 * PasswordAttemptTracker checks attempts, counts failures, persists its state across pause and
 * resume, and reports through onLockExpired. Success only sets unlocked and finishes. onPause then
 * applies the outcome, such as stopping the lock service or telling the application which package
 * was unlocked.
 */
package com.priremex.applock.international;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;

import com.priremex.applock.model.PasswordAttemptTracker;
import com.priremex.applock.model.UnlockCallback;
import com.priremex.applock.util.EditTextHelper;
import com.priremex.applock.view.BannerLayout;
import com.priremex.applock.view.EmailDialog;
import com.priremex.applock.view.PicPwdListener;
import com.priremex.applock.view.PicPwdView;
import com.priremex.applock.view.SetPasswordDialog;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class CheckPwdActivity extends BaseActivity implements OnClickListener,
		OnCheckedChangeListener, UnlockCallback, PicPwdListener {
	EditText pwdInput;
	PicPwdView picPwdView;
	SharedPreferences prefs;

	private PasswordAttemptTracker lockChecker;
	private String launchSource;
	private String launchPackage;
	private CheckBox showPwdBox;
	private Button confirmButton;
	private SetPasswordDialog firstDialog;

	private boolean unlocked = false;
	private BannerLayout banner;
	private AppLockApplication app;
	private String lockKey;

	/**
	 * Replaces the input filters on pwdInput: false installs CheckPwdInputFilter and true installs
	 * CheckPwdAcceptAllInputFilter; the calls here pass false when input is locked out.
	 */
	final void setInputLimit(boolean enable) {
		if (!enable) {
			pwdInput.setFilters(new InputFilter[] { new CheckPwdInputFilter(
					this) });
		} else {
			pwdInput.setFilters(new InputFilter[] { new CheckPwdAcceptAllInputFilter(
					this) });
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		app = (AppLockApplication) getApplication();
		Intent intent = getIntent();
		// The extra is compared against Class.toString values, so the sender must pass that same
		// string form.
		launchSource = intent.getStringExtra("name");

		// Only the service passes the locked package, and only the settings screen passes the key
		// to act on; the other field stays null.
		if (AppLockService.class.toString().equals(launchSource)) {
			launchPackage = intent.getStringExtra("nowPackage");

		} else if (Setting.class.toString().equals(launchSource)) {
			lockKey = intent.getStringExtra("key");
		}

		prefs = getSharedPreferences("applock", Context.MODE_PRIVATE);
		lockChecker = new PasswordAttemptTracker(this);
		lockChecker.setListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		banner.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sends the user to the home screen rather than to whatever is behind the lock; every
		// key returns true, so none reach the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			home.addCategory(Intent.CATEGORY_HOME);
			startActivity(home);
			finish();
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();

		banner.pause();
		// Failure state is saved here and restored in onResume, so leaving and returning does not
		// reset a lockout.
		lockChecker.saveState();

		// Both dialogs are dismissed and dropped on pause; onResume builds a new first dialog if a
		// password is still missing.
		if (firstDialog != null && firstDialog.isShowing()) {
			firstDialog.dismiss();
			firstDialog = null;
		}

		if (secondDialog != null && secondDialog.isShowing()) {
			secondDialog.dismiss();
			secondDialog = null;
		}

		// This also runs after unlockAndFinish, since finish leads to onPause, so this is where an
		// unlock takes effect. From settings, "closelock" turns locking off and stops the service,
		// while "protectapp" sets that flag to false.
		if (Setting.class.toString().equals(launchSource) && unlocked) {
			if ("closelock".equals(lockKey)) {
				Editor edit = prefs.edit();
				edit.putBoolean("closelock", true);
				edit.commit();

				stopService(new Intent(this, AppLockService.class));
			} else if ("protectapp".equals(lockKey)) {
				Editor edit = prefs.edit();
				edit.putBoolean("protectapp", false);
				edit.commit();
			}

		} else if (Setting.class.toString().equals(launchSource) && !unlocked) {
			// Leaving without unlocking closes the prompt for settings and widget callers.
			finish();
		} else if (AppLockWidget.class.toString().equals(launchSource)
				&& unlocked) {
			Editor edit = prefs.edit();
			edit.putBoolean("closelock", true);
			edit.commit();

			stopService(new Intent(this, AppLockService.class));

		} else if (AppLockWidget.class.toString().equals(launchSource)
				&& !unlocked) {
			finish();
		} else if (AppLockService.class.toString().equals(launchSource)
				&& unlocked) {
			// For the service, the locked package is handed to the application in both cases, and
			// the flag records whether the unlock succeeded.
			app.setPassword(launchPackage);
			app.setUnlocked(true);
		} else if (AppLockService.class.toString().equals(launchSource)
				&& !unlocked) {
			app.setPassword(launchPackage);
			app.setUnlocked(false);
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		// The layout is rebuilt on every resume, so the view fields refer to the views of the
		// current layout choice.
		if (prefs.getBoolean("changelock", false)) {
			setContentView(R.layout.pic_one);
			picPwdView = (PicPwdView) findViewById(R.id.password_lock_view);
			picPwdView.setListener(this);
		} else {
			setContentView(R.layout.digital_one);
			pwdInput = (EditText) findViewById(R.id.pwd);
			confirmButton = (Button) findViewById(R.id.check);
			showPwdBox = (CheckBox) findViewById(R.id.toggleVisibility);
			confirmButton.setOnClickListener(this);
			showPwdBox.setOnCheckedChangeListener(this);
			pwdInput.setOnTouchListener(new CheckPwdTouchListener(this));

			// With no stored password, the lock service is started and a SetPasswordDialog is
			// built with CheckPwdEmailPromptCallback as its callback.
			if (prefs.getString("pwd", "").equals("")) {

				startService(new Intent(this, AppLockService.class));

				firstDialog = new SetPasswordDialog(this);
				firstDialog.setCallback(new CheckPwdEmailPromptCallback(this));
			}

		}

		banner = (BannerLayout) findViewById(R.id.banner);

		banner.resume();

		lockChecker.restoreState();

		// disable input box when the lock is...um...locked.
		if (!lockChecker.isUnlockAllowed()) {

			// Only the widgets of the current layout exist, so either the pattern view or the text
			// box is disabled, not both.
			if (prefs.getBoolean("changelock", false)) {
				picPwdView.setTouchEnabled(false);
			} else {
				pwdInput.setEnabled(false);
				setInputLimit(false);

			}
		}

	}

	private void unlockAndFinish() {
		unlocked = true;

		finish();
	}

	/**
	 * The handler is created with the activity on the main thread, so messages sent from
	 * onLockExpired are handled there, whichever thread the tracker calls from.
	 */
	private Handler handler = new CheckPwdHandler(this);

	@Override
	public final void onLockExpired() {
		handler.sendEmptyMessage(0);
	}

	@Override
	public final void onPatternComplete() {
		// Builds the attempt by concatenating the string form of each point in order, then checks
		// it as a picture password.
		StringBuilder attempt = new StringBuilder();
		ArrayList points = picPwdView.getPassword();
		for (int i = 0; i < points.size(); i++) {
			attempt.append(points.get(i));
		}

		if (lockChecker.checkPicturePassword(attempt.toString())) {
			unlockAndFinish();
		} else {
			// A wrong pattern is cleared and redrawn; when recordFailure returns true, touch input
			// is turned off.
			picPwdView.reset();
			picPwdView.invalidate();
			if (lockChecker.recordFailure()) {
				picPwdView.setTouchEnabled(false);
			}
		}
	}

	EmailDialog secondDialog;

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int id = buttonView.getId();

		if (id == R.id.toggleVisibility) {
			if (isChecked) {
				EditTextHelper.showPassword(pwdInput);
			} else {
				EditTextHelper.hidePassword(pwdInput);
			}
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.check) {
			String enteredPassword = pwdInput.getText().toString();

			// A wrong password clears the box before the failure is counted; if recordFailure
			// returns true, the box is disabled and the locked-out filter is installed.
			if (lockChecker.checkPassword(enteredPassword)) {
				unlockAndFinish();
				return;
			} else {
				pwdInput.setText("");
			}

			if (lockChecker.recordFailure()) {
				pwdInput.setEnabled(false);
				setInputLimit(false);
			}

		}

	}

	private static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

	@Override
	protected void onStart() {
		super.onStart();

		// A Flurry session spans onStart to onStop.
		FlurryAgent.onStartSession(this, FLURRY_API_KEY);

	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);

	}
}
