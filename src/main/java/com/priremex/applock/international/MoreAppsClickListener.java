/*
 * Handles the home screen's more-apps button by logging the am_moreapps analytics event and then
 * opening the app list screen.
 */
package com.priremex.applock.international;

import android.content.Intent;
import android.view.View;

import com.nordetix.apps.applist.RCAppListActivity;
import com.umeng.analytics.MobclickAgent;

final class MoreAppsClickListener
implements View.OnClickListener
{
  final HomeActivity activity;

  MoreAppsClickListener(HomeActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    MobclickAgent.onEvent(activity.getApplicationContext(), "am_moreapps");
    activity.startActivity(new Intent(activity, RCAppListActivity.class));
  }
}
