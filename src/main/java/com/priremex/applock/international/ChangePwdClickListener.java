/*
 * Routes clicks on the change-password screen by view id. Clear resets the screen, confirm checks
 * the password, backspace closes the screen, and forget opens ForgetPwd. Other ids are ignored.
 */
package com.priremex.applock.international;

import android.content.Intent;
import android.view.View;

final class ChangePwdClickListener implements View.OnClickListener {

	final ChangePwd activity;

	ChangePwdClickListener(ChangePwd activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear: {
			activity.reset();
			break;
		}
		case R.id.confirm: {
			activity.confirmPassword();
			break;
		}
		case R.id.backspace: {
			activity.finish();
			break;
		}
		case R.id.forget: {
			Intent intent = new Intent(activity, ForgetPwd.class);
			activity.startActivity(intent);
			// Finishing here removes this screen, so leaving ForgetPwd does not return to it.
			activity.finish();
			break;
		}

		}

	}

}
