package com.nordetix.moreapp.util;

import android.content.Context;

import com.nordetix.apps.model.AppItem;

import java.util.List;

public class AndroidAppUtils {

	/**
	 * get next popup app after the one with the given appId, falling back to
	 * the first popup app
	 */
	public static AppItem getNextApp(Context context, int currentAppId, List<AppItem> appItems, boolean filterApkOnly) {
		AppItem result = null;
		if (appItems.size() > 0) {
			int firstAppId = -1;
			int selectedId = -1;
			int targetId = -1;
			for (int i = 0; i < appItems.size(); i++) {
				AppItem item = appItems.get(i);
				if (isPopupApp(context, item, filterApkOnly)) {
					if (firstAppId == -1) {
						firstAppId = i;
					}
					if (item.getAppId() == currentAppId) {
						selectedId = i;
					}
				} else {
					continue;
				}
				// Once the current app is found, the next later index that passes isPopupApp is
				// the target.
				if (selectedId != -1 && i > selectedId) {
					targetId = i;
					break;
				}
			}

			if (firstAppId != -1) {
				if (targetId != -1 && targetId < appItems.size()) {
					result = appItems.get(targetId);
				} else {
					result = appItems.get(firstAppId);
				}
			}
		}
		return result;
	}

	/**
	 * judge it whether is valid popup app
	 */
	private static boolean isPopupApp(Context context, AppItem app, boolean filterApkOnly) {
		// A popup app is one that is not installed; with filterApkOnly it must also have type
		// 1001.
		return !RCAppUtils.isApplicationInstalled(context, app.getPackageName())
				&& (!filterApkOnly || app.getType() == 1001);
	}
}
