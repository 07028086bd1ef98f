/*
 * Changes the text password in two steps within one activity. The old_pass layout checks the
 * current "pwd" value, then the activity switches to new_pass to collect and confirm a replacement
 * of at least six characters. Wrong old passwords are counted up to three. The count is loaded in
 * onCreate and saved in onPause, so the limit holds across launches, and reaching three records a
 * lock time and closes the screen.
 */
package com.priremex.applock.international;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

public class DigitalPwdActivity extends BaseActivity implements OnClickListener {

	EditText oldPwdInput, newPwdInput, confirmPwdInput;

	private CheckBox showPwdBox;

	private Button okButton, saveButton;
	private SharedPreferences prefs;

	/**
	 * Counts wrong old-password attempts; it is loaded from "failure_count" and capped at 3.
	 */
	private int failureCount = 0;
	/**
	 * A value of -1 means this instance set no lock; onPause writes "lft" only when it holds
	 * another value.
	 */
	private long lockedUntil = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.old_pass);

		prefs = getSharedPreferences("applock", Context.MODE_PRIVATE);

		oldPwdInput = (EditText) findViewById(R.id.old);

		okButton = (Button) findViewById(R.id.ok);

		okButton.setOnClickListener(this);

		failureCount = prefs.getInt("failure_count", 0);

		oldPwdInput.addTextChangedListener(new DigitalPwdFirstWatcher(this));
		showPwdBox = (CheckBox) findViewById(R.id.toggleVisibility);
		showPwdBox.setOnCheckedChangeListener(new OldPwdCheckedListener(
				this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back closes the screen; every key returns true, so none reach the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			super.finish();

		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();

		Editor edit = prefs.edit();

		edit.putInt("failure_count", failureCount);

		if (lockedUntil != -1) {
			edit.putLong("lft", lockedUntil);
		}
		edit.commit();

	}

	@Override
	protected void onResume() {

		super.onResume();

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.ok) {
			String pwd = prefs.getString("pwd", "");

			// On a match, the count resets and the new-password layout is swapped in; its views
			// are found and wired afresh because setContentView replaces the earlier ones.
			if (pwd.equals(oldPwdInput.getText().toString())) {
				failureCount = 0;

				setContentView(R.layout.new_pass);

				saveButton = (Button) findViewById(R.id.set);
				newPwdInput = (EditText) findViewById(R.id.et_new_pwd);

				confirmPwdInput = (EditText) findViewById(R.id.confirm_pwd);
				saveButton.setOnClickListener(this);

				newPwdInput.addTextChangedListener(new DigitalPwdSecondWatcher(
						this));
				confirmPwdInput
						.addTextChangedListener(new DigitalPwdThirdWatcher(
								this));

				showPwdBox = (CheckBox) findViewById(R.id.toggleVisibility);
				showPwdBox
						.setOnCheckedChangeListener(new DigitalPwdCheckedListener(
								this));

			} else {

				// Example: a stored count of 2 plus one miss gives min(3, 3) = 3, which triggers
				// the lock.
				failureCount = Math.min(failureCount + 1, 3);

				if (failureCount >= 3) {

					this.lockedUntil = System.currentTimeMillis();

					Toast.makeText(this,
							getResources().getString(R.string.lock_tips), 1)
							.show();
					super.finish();

				} else {
					Toast.makeText(this,
							getResources().getString(R.string.pass_input_wrong),
							0).show();
				}

			}
		}

		else if (id == R.id.set) {
			String pin1 = newPwdInput.getText().toString();
			String pin2 = confirmPwdInput.getText().toString();

			// An entry under six characters is rejected before the two entries are compared.
			if (pin1 != null && pin1.length() < 6) {
				Toast.makeText(this,
						getResources().getString(R.string.tips_pass_short), 0)
						.show();

			}

			else {
				if (pin1 != null && pin2 != null && pin1.equals(pin2)) {
					Editor edit = prefs.edit();
					edit.putString("pwd", pin1);
					edit.commit();

					Toast.makeText(this,
							getResources().getString(R.string.reset_ok), 3000)
							.show();

					super.finish();
				} else {
					Toast.makeText(this,
							getResources().getString(R.string.pass_not_match),
							0).show();
				}
			}

		}

	}

}
