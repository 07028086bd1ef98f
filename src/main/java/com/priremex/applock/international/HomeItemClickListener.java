/*
 * Routes home-list item clicks to HomeActivity; the row index alone picks the page, and the
 * clicked view and row id are ignored.
 */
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

  HomeItemClickListener(HomeActivity activity)
  {
    this.activity = activity;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    activity.openPage(position);
  }
}
