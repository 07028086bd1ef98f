/*
 * For message 0, re-enables start-screen input: when "changelock" is false (default true) it
 * unlocks pattern touch and shows the input prompt, and it enables the digit buttons only when
 * they exist.
 */
package com.priremex.applock.international;

import android.os.Handler;
import android.os.Message;

final class StartHandler extends Handler {

	final StartActivity activity;

	StartHandler(StartActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			boolean lockModel = activity.prefs.getBoolean(
					"changelock", true);

			if (!lockModel) {
				activity.picPwdView.setTouchEnabled(true);
				activity.picTipText.setText(R.string.input_pwd);
			}
			if (activity.digitButtons != null) {
				activity.setDigitsEnabled(true);
			}
			break;
		default:
		}
	}
}
