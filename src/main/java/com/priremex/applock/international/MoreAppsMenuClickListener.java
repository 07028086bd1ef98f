package com.priremex.applock.international;

import android.content.Intent;
import android.view.View;

import com.nordetix.apps.applist.RCAppListActivity;
import com.umeng.analytics.MobclickAgent;

final class MoreAppsMenuClickListener implements View.OnClickListener {
	final StartActivity activity;

	MoreAppsMenuClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Same event name and target as StartMoreAppsClickListener, so the two entry points are
		// counted together.
		MobclickAgent.onEvent(activity.getApplicationContext(), "am_moreapps");
		activity.startActivity(new Intent(activity, RCAppListActivity.class));
	}
}
