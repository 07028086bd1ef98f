/*
 * When an email check is requested, creates an EmailDialog on the lock activity only if no "email"
 * preference is stored, since a missing value reads as the empty default.
 */
package com.priremex.applock.international;

import com.priremex.applock.view.EmailCheckListener;
import com.priremex.applock.view.EmailDialog;

final class EmailPromptCallback implements EmailCheckListener {
	final AppLockActivity activity;

	EmailPromptCallback(AppLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onEmailCheck() {
		String email = this.activity.prefs.getString(
				"email", "");

		if (email.equals("")) {
			this.activity.lockDialog = new EmailDialog(this.activity);
		}
	}
}
