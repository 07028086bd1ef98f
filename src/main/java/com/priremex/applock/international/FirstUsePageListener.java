/*
 * Switches the first-use screen's next button and indicator image as the pager scrolls; the other
 * page callbacks do nothing.
 */
package com.priremex.applock.international;

import android.support.v4.view.ViewPager;
import android.view.View;

final class FirstUsePageListener
implements ViewPager.OnPageChangeListener
{
  final Activity_FirstUse activity;

  FirstUsePageListener(Activity_FirstUse activity)
  {
    this.activity = activity;
  }

  public final void onPageScrollStateChanged(int state)
  {
  }

  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // Position is the leftmost visible page, so while dragging from page 0 toward page 1 it stays
    // 0 and the button remains hidden until page 1 settles.
    if (position == 0)
    {
      activity.nextButton.setVisibility(View.GONE);
      activity.indicator.setImageResource(R.drawable.slide_indicator1);
      return;
    }

    activity.nextButton.setVisibility(View.VISIBLE);
    activity.indicator.setImageResource(R.drawable.slide_indicator2);
  }

  public final void onPageSelected(int position)
  {
  }
}
