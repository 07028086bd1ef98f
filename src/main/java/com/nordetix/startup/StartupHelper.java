package com.nordetix.startup;

import android.app.Activity;

import com.nordetix.apps.cache.AppCache;

/**
 * Loads the app list in the background when the app starts.
 */
public final class StartupHelper {

	public static void init(Activity activity) {
		final AppCache cache = AppCache.getInstance(activity);
		// The load runs off the main thread; its result stays in AppCache for later getApps calls.
		new Thread(new Runnable() {
			@Override
			public void run() {
				cache.getApps();
			}
		}).start();
	}
}
