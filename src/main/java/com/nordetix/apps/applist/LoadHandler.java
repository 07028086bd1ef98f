/*
 * Receives AppLoadTask's messages on the looper of the thread that constructed it. A message with
 * what 1 and a non-empty list builds a new AppListAdapter and installs it on the activity's list
 * view. A null or empty list, or what 2, shows the load-failed toast.
 */
package com.nordetix.apps.applist;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nordetix.apps.R;

import java.util.List;

final class LoadHandler extends Handler {
	final RCAppListActivity activity;

	LoadHandler(RCAppListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			List apps = (List) msg.obj;
			if (apps != null && apps.size() > 0) {
				activity.adapter = new AppListAdapter(activity.imageLoader, apps,
						activity, activity.displayOptions);
				activity.listView.setAdapter(activity.adapter);
			} else {
				Toast.makeText(
						activity.getApplicationContext(),
						R.string.applist_loaded_failed,
						Toast.LENGTH_SHORT).show();
			}
			break;
		// Posted by AppLoadTask when loading throws.
		case 2:
			Toast.makeText(
					activity.getApplicationContext(), R.string.applist_loaded_failed, Toast.LENGTH_SHORT).show();
		}
	}
}
