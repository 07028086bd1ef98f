package com.priremex.applock.international;

import android.os.Handler;
import android.os.Message;

/**
 * Enables "change password" again when message 0 arrives, sent when the lockout ends.
 */
final class SettingsHandler extends Handler {

	final Setting activity;

	SettingsHandler(Setting activity) {
		// The handler is bound to the looper of the thread that builds it; to touch the
		// preference, build it on the main thread.
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Any other message code is ignored.
		if (msg.what == 0) {
			activity.changePwdPref.setEnabled(true);
		}
	}
}
