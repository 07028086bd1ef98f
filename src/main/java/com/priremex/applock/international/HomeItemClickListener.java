package com.priremex.applock.international;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the clicked position straight to HomeActivity.openPage.
 */
final class HomeItemClickListener
implements AdapterView.OnItemClickListener
{
  final HomeActivity activity;

  HomeItemClickListener(HomeActivity activity1)
  {
    activity = activity1;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    activity.openPage(paramInt);
  }
}
