/*
 * Called when the email check runs, it prompts for an email only if none is saved.
 */
package com.priremex.applock.international;

import com.priremex.applock.view.EmailCheckListener;
import com.priremex.applock.view.EmailDialog;

final class CheckPwdEmailPromptCallback implements EmailCheckListener {
	final CheckPwdActivity activity;

	CheckPwdEmailPromptCallback(CheckPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onEmailCheck() {
		// A missing or empty "email" preference both count as no email, and an EmailDialog is then
		// kept in secondDialog.
		if (this.activity.prefs.getString("email", "").equals("")) {
			this.activity.secondDialog = new EmailDialog(this.activity);
		}
	}
}
