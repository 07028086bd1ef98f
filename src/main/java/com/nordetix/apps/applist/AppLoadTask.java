/*
 * Runs off the main thread and reads the cached app list. It moves apps whose package is installed
 * to the end, then posts the list to the activity's handler as message 1. Any exception posts
 * message 2 instead.
 */
package com.nordetix.apps.applist;

import android.os.Message;

import com.nordetix.apps.cache.AppCache;
import com.nordetix.apps.model.AppItem;
import com.nordetix.moreapp.util.RCAppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class AppLoadTask implements Runnable {
	final RCAppListActivity activity;

	AppLoadTask(RCAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			List list = AppCache.getInstance(
					activity).getApps();
			List installedApps = new ArrayList();
			// An empty list skips reordering but is still posted as message 1, and LoadHandler
			// treats that as a failure.
			if (list.size() > 0) {
				// installed apps are moved to the end of the list
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					AppItem appItem = (AppItem) iterator.next();
					if (RCAppUtils.isApplicationInstalled(activity,
							appItem.getPackageName()))
						installedApps.add(appItem);
				}

				if (installedApps.size() > 0) {
					// removeAll then addAll keeps relative order, for example [A, B(installed), C,
					// D(installed)] becomes [A, C, B, D], changing the list from getApps in place.
					list.removeAll(installedApps);
					list.addAll(installedApps);
				}

			}

			Message msg = new Message();
			msg.obj = list;
			msg.what = 1;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(2);

		}
	}
}
