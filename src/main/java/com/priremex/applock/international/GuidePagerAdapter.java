/*
 * Pager adapter for the first-use guide that shows a fixed list of prebuilt page views; each
 * page's key object is the view itself.
 */
package com.priremex.applock.international;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class GuidePagerAdapter extends PagerAdapter
{
    final Activity_FirstUse activity;
    List pages;

    public GuidePagerAdapter(Activity_FirstUse activity, List pages)
    {
        super();
        this.activity = activity;
        this.pages = pages;
    }

    /**
     * Detaches the page view at position from the pager, while the list keeps it so the same view
     * can be added again later.
     */
    @Override
    public final void destroyItem(View container, int position, Object object)
    {
        ((ViewPager)container).removeView((View)pages.get(position));
    }

    @Override
    public final int getCount()
    {
        return pages.size();
    }

    /**
     * Attaches the page view at child index 0 and returns that same view as the page key.
     */
    @Override
    public final Object instantiateItem(View container, int position)
    {
        ((ViewPager)container).addView((View)pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj)
    {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == obj;
    }
}
