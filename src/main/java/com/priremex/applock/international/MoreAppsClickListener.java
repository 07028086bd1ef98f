package com.priremex.applock.international;

import android.content.Intent;
import android.view.View;

import com.nordetix.apps.applist.RCAppListActivity;
import com.umeng.analytics.MobclickAgent;

final class MoreAppsClickListener
implements View.OnClickListener
{
  final HomeActivity activity;

  MoreAppsClickListener(HomeActivity activity1)
  {
    activity = activity1;
  }

  /**
   * Records the "am_moreapps" analytics event, then opens the app list.
   */
  public final void onClick(View paramView)
  {
    MobclickAgent.onEvent(activity.getApplicationContext(), "am_moreapps");
    Intent localIntent = new Intent(activity, RCAppListActivity.class);
    activity.startActivity(localIntent);
  }
}
