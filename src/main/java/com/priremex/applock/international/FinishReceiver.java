/*
 * Receiver that finishes the lock activity when it gets the "cn.applock.international.finish"
 * action and ignores every other action.
 */
package com.priremex.applock.international;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishReceiver extends BroadcastReceiver {
	final AppLockActivity activity;

	FinishReceiver(AppLockActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String act = intent.getAction();
		if (act.equals("cn.applock.international.finish")) {
			this.activity.finish();
		}
	}
}
