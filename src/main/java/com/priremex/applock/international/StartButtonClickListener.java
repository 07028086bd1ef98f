/*
 * Routes keypad clicks on the start screen by view id. Next confirms the new password, delete
 * removes the last digit, and clear resets input and restores the title tip when no password
 * exists yet. Reset opens ForgetPwd and finishes this screen.
 */
package com.priremex.applock.international;

import android.content.Intent;
import android.view.View;

final class StartButtonClickListener implements View.OnClickListener {
	final StartActivity activity;

	StartButtonClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_keypad_next:
			StartActivity.confirmNewPassword(activity);
			break;
		case R.id.button_keypad_delete:
			StartActivity.deleteLastDigit(activity);
			break;
		case R.id.button_keypad_clear:
			activity.resetInput();
			if (activity.noPassword) {
				activity.tipText.setText(R.string.activity_start_titleText);
			}
			break;
		case R.id.button_keypad_reset:
			Intent intent = new Intent(activity, ForgetPwd.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		default:
			break;
		}
	}
}
