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
		// Dispatches on view id. Ids that are not listed do nothing.
		switch (v.getId()) {
		case 2131230804:
			StartActivity.confirmNewPassword(activity);
			break;
		case 2131230801:
			StartActivity.deleteLastDigit(activity);
			break;
		case 2131230803:
			activity.resetInput();
			if (activity.noPassword) {
				activity.tipText.setText(2131099710);
			}
			break;
		// Opens the forgot-password screen and finishes this activity, so Back does not return to
		// it.
		case 2131230805:
			Intent intent = new Intent(activity, ForgetPwd.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		default:
			break;
		}
	}
}
