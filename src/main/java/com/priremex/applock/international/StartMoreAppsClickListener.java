/*
 * Click listener on the start screen that logs the "am_moreapps" analytics event, then opens the
 * more-apps list activity.
 */
package com.priremex.applock.international;

import android.content.Intent;
import android.view.View;

import com.nordetix.apps.applist.RCAppListActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * more apps
 *
 */
final class StartMoreAppsClickListener implements View.OnClickListener {
	final StartActivity activity;

	StartMoreAppsClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.getApplicationContext(), "am_moreapps");
		activity.startActivity(new Intent(activity,
				RCAppListActivity.class));
	}
}
