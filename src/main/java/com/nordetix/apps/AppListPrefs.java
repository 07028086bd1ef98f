package com.nordetix.apps;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.apps.cache.AppCache;

/**
 * Whether the app list holds apps the user has not seen, in the "more_apps" preferences.
 */
public final class AppListPrefs {

	/**
	 * True after a load found an app id above the highest id marked shown; false when the key was
	 * never written.
	 */
	public static boolean hasNewApps(Context context) {
		return context.getSharedPreferences("more_apps", Context.MODE_PRIVATE).getBoolean("is_app_count_change", false);
	}

	/**
	 * Records the loaded apps as seen.
	 */
	public static void markAppsShown(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("more_apps", Context.MODE_PRIVATE);
		// Keeps the larger of the two ids, so a smaller list, or a call before any load (max id
		// 0), never lowers the mark.
		int maxId = Math.max(prefs.getInt("showed_max_id", 0), AppCache.getInstance(context).getMaxId());
		prefs.edit().putInt("showed_max_id", maxId).putBoolean("is_app_count_change", false).commit();
	}
}
