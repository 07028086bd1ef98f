/*
 * Handles messages for CheckPwdActivity; what 0 re-enables password entry, and other values are
 * ignored.
 */
package com.priremex.applock.international;

import android.os.Handler;
import android.os.Message;

final class CheckPwdHandler extends Handler {
	final CheckPwdActivity activity;

	CheckPwdHandler(CheckPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			// The "changelock" preference picks which input comes back: the picture view when
			// true, otherwise the text field with its input limit.
			if (this.activity.prefs.getBoolean("changelock", false)) {
				this.activity.picPwdView.setTouchEnabled(true);
			} else {
				this.activity.pwdInput.setEnabled(true);
				this.activity.setInputLimit(true);
			}
		}
		}
	}
}
