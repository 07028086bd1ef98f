/*
 * On a row tap, fetches the AppItem from the activity's current adapter and sends an analytics
 * event that carries the app's name. It then queues a ClickLogTask with the app id on the shared
 * thread pool and starts the app by package name.
 */
package com.nordetix.apps.applist;

import android.view.View;
import android.widget.AdapterView;

import com.nordetix.apps.adclick.ClickLogTask;
import com.nordetix.apps.model.AppItem;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.RCThreadPool;
import com.umeng.analytics.MobclickAgent;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final RCAppListActivity activity;

	ItemClickListener(RCAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		// The adapter is assigned only when a non-empty list loads, so rows can only be tapped
		// after it exists.
		AppItem app = activity.adapter.getApp(position);

		MobclickAgent.onEvent(activity.getApplicationContext(),
				"C_MORE", "c_more_" + app.getName());
		RCThreadPool.getInstance().addTask(
				new ClickLogTask(activity, app.getId()));
		RCAppUtils.startApplication(activity, app.getPackageName());
	}
}
