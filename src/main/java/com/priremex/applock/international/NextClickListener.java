/*
 * Click handler that opens StartActivity from the first-use guide and finishes the guide, so Back
 * does not return to it.
 */
package com.priremex.applock.international;

import android.content.Intent;
import android.view.View;

final class NextClickListener
implements View.OnClickListener
{
  final Activity_FirstUse activity;

  NextClickListener(Activity_FirstUse activity)
  {
    this.activity = activity;
  }

  /**
   * Leaves the guide for the password screen.
   */
  public final void onClick(View view)
  {
    activity.startActivity(new Intent(activity, StartActivity.class));
    activity.finish();
  }
}
