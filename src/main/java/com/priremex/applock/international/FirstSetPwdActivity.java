/*
 * Handles first-time setup. With no stored "pwd", it shows a SetPasswordDialog whose callback is
 * FirstSetPwdCallback; otherwise it starts the lock service and closes at once. onPause dismisses
 * and drops either dialog if it is showing.
 */
package com.priremex.applock.international;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.priremex.applock.view.EmailDialog;
import com.priremex.applock.view.SetPasswordDialog;

public class FirstSetPwdActivity extends BaseActivity {

	private SetPasswordDialog setPwdDialog;
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		prefs = getSharedPreferences("applock", Context.MODE_PRIVATE);

		if (prefs.getString("pwd", "").equals("")) {
			setPwdDialog = new SetPasswordDialog(this);

			setPwdDialog.setCallback(new FirstSetPwdCallback(this));
		} else {
			startService(new Intent(this, AppLockService.class));
			finish();

		}

	}

	@Override
	protected void onPause() {
		super.onPause();

		if (setPwdDialog != null && setPwdDialog.isShowing()) {
			setPwdDialog.dismiss();
			setPwdDialog = null;
		}

		if (secondDialog != null && secondDialog.isShowing()) {
			secondDialog.dismiss();
			secondDialog = null;
		}

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * This field is package-visible and not assigned in this class; onPause dismisses it only when
	 * it is set and showing.
	 */
	EmailDialog secondDialog;

}
