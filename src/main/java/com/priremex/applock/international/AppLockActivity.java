/*
 * Asks for the password before MainMenuActivity opens, through either a text field or a picture
 * pattern, chosen by the "changelock" preference. onCreate starts or stops AppLockService from the
 * "closelock" flag and registers for the finish broadcast. onResume builds whichever layout
 * applies and restores the PasswordAttemptTracker, whose state onPause saves. Wrong entries are
 * recorded with the tracker, and when it reports true the input is disabled. onLockExpired only
 * posts message 0 to AppLockHandler.
 */
package com.priremex.applock.international;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class AppLockActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, UnlockCallback,
		PicPwdListener {
	private Button submitButton;
	EditText passwordInput;
	private CheckBox showPasswordBox;
	private IntentFilter filter;
	SharedPreferences prefs;
	private PasswordAttemptTracker lockManager;
	EmailDialog lockDialog;
	private SetPasswordDialog setPwdDialog;
	private BannerLayout bannerLayout;
	PicPwdView picPwdView;

	/**
	 * Replaces the password field's whole filter array with one filter: false installs
	 * EmptyInputFilter and true installs AcceptAllInputFilter. Any earlier filter is dropped
	 * because setFilters takes the full array.
	 */
	final void restrictInput(boolean limitEnabled) {
		InputFilter[] filters;
		if (!limitEnabled) {
			filters = new InputFilter[1];
			filters[0] = new EmptyInputFilter(this);
			passwordInput.setFilters(filters);
		} else {
			filters = new InputFilter[1];
			filters[0] = new AcceptAllInputFilter(this);
			passwordInput.setFilters(filters);
		}

	}

	@Override
	public final void onLockExpired() {
		// Hands the expiry to the handler as message 0 rather than touching views here.
		handler.sendEmptyMessage(0);
	}

	@Override
	public final void onPatternComplete() {
		// Joins the selected picture items into one string in selection order. For example, items
		// whose text forms are 3, 1 and 4 give "314", which is then checked against the stored
		// picture password.
		StringBuilder inputBuilder = new StringBuilder();
		ArrayList selectedItems = picPwdView.getPassword();
		for (int i = 0; i < selectedItems.size(); i++) {
			inputBuilder.append(selectedItems.get(i));
		}
		boolean isPictureCorrect = lockManager.checkPicturePassword(inputBuilder
				.toString());
		if (isPictureCorrect) {
			startActivity(new Intent(this, MainMenuActivity.class));
		} else {
			// On a miss the pattern is cleared and redrawn, and touches are turned off if
			// recordFailure returns true.
			picPwdView.reset();
			picPwdView.invalidate();
			if (lockManager.recordFailure()) {
				picPwdView.setTouchEnabled(false);
			}
		}
	}

	private Handler handler = new AppLockHandler(this);

	@Override
	public void onCheckedChanged(CompoundButton compoundButton,
			boolean isChecked) {
		// Only the show-password box toggles masking; any other button reaching this listener is
		// ignored.
		if (compoundButton.getId() == R.id.show_pwd_box) {
			if (isChecked) {
				EditTextHelper.showPassword(passwordInput);
			} else {
				EditTextHelper.hidePassword(passwordInput);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.submit_pwd_button) {
			boolean passwordCorrect = lockManager
					.checkPassword(passwordInput.getText().toString());
			if (passwordCorrect) {
				startActivity(new Intent(this, MainMenuActivity.class));
			} else {
				// The wrong entry is cleared. When recordFailure returns true, the field is
				// disabled and its filter is swapped to EmptyInputFilter.
				passwordInput.setText("");
				if (lockManager.recordFailure()) {
					passwordInput.setEnabled(false);
					restrictInput(false);
				}
			}

		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// This activity and the service share the "applock" preferences, and the service writes
		// "closelock" back to false when it is created. A missing flag counts as false, so the
		// service is started.
		prefs = getSharedPreferences("applock", Context.MODE_PRIVATE);
		if (!prefs.getBoolean("closelock", false)) {
			startService(new Intent(this, AppLockService.class));
		} else if (prefs.getBoolean("closelock", false)) {
			stopService(new Intent(this, AppLockService.class));
		}
		// The tracker reports back through this activity's UnlockCallback methods, so the listener
		// is set before any check runs.
		lockManager = new PasswordAttemptTracker(this);
		lockManager.setListener(this);
		filter = new IntentFilter();
		filter.addAction("cn.applock.international.finish");
		// FinishReceiver gets "cn.applock.international.finish" from here until onDestroy
		// unregisters it.
		registerReceiver(finishReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(finishReceiver);
		bannerLayout.destroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		bannerLayout.pause();
		// Attempt state is saved on every pause so that restoreState in onResume sees failures
		// made before leaving. Open dialogs are dismissed and dropped so a later resume can create
		// a fresh one.
		lockManager.saveState();
		if (setPwdDialog != null && setPwdDialog.isShowing()) {
			setPwdDialog.dismiss();
			setPwdDialog = null;
		}
		if (lockDialog != null && lockDialog.isShowing()) {
			lockDialog.dismiss();
			lockDialog = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// if change lock, show the picture lock view
		if (prefs.getBoolean("changelock", false)) {
			// The layout is rebuilt on every resume, so the view fields are looked up again each
			// time and a changed "changelock" takes effect on the next resume.
			setContentView(R.layout.activity_change_lock);
			picPwdView = (PicPwdView) this.findViewById(R.id.pic_pwd_view);
			picPwdView.setListener(this);
		} else {
			setContentView(R.layout.activity_normal_lock);
			passwordInput = (EditText) this.findViewById(R.id.pwd_input);
			submitButton = (Button) this.findViewById(R.id.submit_pwd_button);
			showPasswordBox = (CheckBox) this.findViewById(R.id.show_pwd_box);
			submitButton.setOnClickListener(this);
			showPasswordBox.setOnCheckedChangeListener(this);
			passwordInput.setOnTouchListener(new PasswordTouchListener(this));
			// An empty or missing "pwd" means no password is stored yet, so a SetPasswordDialog is
			// created with an EmailPromptCallback.
			if (prefs.getString("pwd", "").equals("")) {
				setPwdDialog = new SetPasswordDialog(this);
				setPwdDialog.setCallback(new EmailPromptCallback(this));
			}
		}
		// Looked up from whichever layout was just set; onPause and onDestroy call it directly.
		bannerLayout = (BannerLayout) this.findViewById(R.id.banner_layout);
		lockManager.restoreState();
		// If the restored tracker still forbids unlocking, the freshly built input is disabled in
		// the same way a failed attempt disables it.
		if (!lockManager.isUnlockAllowed()) {
			if (prefs.getBoolean("changelock", false)) {
				picPwdView.setTouchEnabled(false);
			} else {
				passwordInput.setEnabled(false);
				restrictInput(false);
			}
		}
		// Clears whichever input views exist. A view created by an earlier resume under the other
		// layout is still referenced, so both checks can run.
		if (passwordInput != null) {
			passwordInput.setText("");
		}
		if (picPwdView != null) {
			picPwdView.reset();
		}
		bannerLayout.resume();
	}

	private BroadcastReceiver finishReceiver = new FinishReceiver(this);

	@Override
	protected void onStart() {
		super.onStart();
		// The analytics session runs from onStart to onStop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
