/*
 * Background loop for the lock service that runs while service.alive is true and blocks on
 * service.lock while the screen is off. Each pass reads the top task's package and, if it matches
 * one of the service's home packages, records it as the last package.
 */
package com.priremex.applock.international;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

final class TaskMonitorThread extends Thread {
	final AppLockService service;

	private TaskMonitorThread(AppLockService service) {
		super();
		this.service = service;
	}

	/**
	 * The byte parameter only selects this constructor, which forwards to the private one.
	 */
	TaskMonitorThread(AppLockService service, byte unused) {
		this(service);
	}

	@Override
	public final void run() {
		ActivityManager am = (ActivityManager) this.service
				.getSystemService(Context.ACTIVITY_SERVICE);
		while (this.service.alive) {

			// wait while the screen is off
			if (!this.service.active) {
				// The notify in ServiceEventReceiver on screen on releases this wait.
				synchronized (this.service.lock) {
					try {
						this.service.lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

			// Any failure here, such as an empty task list, is printed and the loop goes on to its
			// next pass.
			try {
				String strPkg = ((ActivityManager.RunningTaskInfo) am
						.getRunningTasks(1).get(0)).topActivity
						.getPackageName();
				for (String p : (List<String>) this.service.homePackages) {
					if (strPkg.equals(p)) {
						AppLockService.getPackageWatcher(this.service).setLastPackage(strPkg);
					}
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}
}
