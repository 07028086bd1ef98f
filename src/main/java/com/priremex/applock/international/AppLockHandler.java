/*
 * For message 0, re-enables input on the lock screen. When "changelock" is true (default false
 * here) it turns on pattern touch; otherwise it enables the password field and its input
 * restriction.
 */
package com.priremex.applock.international;

import android.os.Handler;
import android.os.Message;

final class AppLockHandler extends Handler {

	final AppLockActivity activity;

	AppLockHandler(AppLockActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			boolean lockModel = this.activity.prefs.getBoolean(
					"changelock", false);
			if (lockModel) {
				activity.picPwdView.setTouchEnabled(true);
			} else {
				activity.passwordInput.setEnabled(true);
				this.activity.restrictInput(true);
			}
			break;
		default:
			break;
		}
	}
}
