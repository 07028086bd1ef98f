/*
 * Receiver for the lock service. Screen off marks the service inactive; screen on marks it active,
 * wakes the monitor thread waiting on the shared lock and checks the foreground app. Two app
 * actions open the store, first recording the store package as the last package.
 */
package com.priremex.applock.international;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class ServiceEventReceiver extends BroadcastReceiver {
	final AppLockService service;

	ServiceEventReceiver(AppLockService service) {
		super();
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("android.intent.action.SCREEN_OFF")) {
			// Clearing the flag without the lock is enough, since the monitor thread starts
			// waiting on its next pass.
			this.service.active = false;
		} else if (action.equals("android.intent.action.SCREEN_ON")) {
			// The flag is set and notify is called while holding lock, which matches the wait in
			// TaskMonitorThread, so the waiting thread resumes and sees active true.
			synchronized (this.service.lock) {
				this.service.active = true;
				this.service.lock.notify();
			}
			this.service.checkForegroundApp();
		} else if (action.equals("cn.applock.international.more")) {
			AppLockService.getPackageWatcher(this.service).setLastPackage("com.android.vending");
			Uri uri = Uri.parse("market://search?q=pub:\"Power Apps Tools\"");
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// FLAG_ACTIVITY_NEW_TASK is required because a service, not an activity, starts the
			// intent; the rate branch below does the same.
			goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.service.startActivity(goToMarket);
		} else if (action.equals("cn.applock.international.rate")) {
			AppLockService.getPackageWatcher(this.service).setLastPackage("com.android.vending");
			Uri uri = Uri.parse("market://details?id="
					+ this.service.getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.service.startActivity(goToMarket);
		}
	}
}
