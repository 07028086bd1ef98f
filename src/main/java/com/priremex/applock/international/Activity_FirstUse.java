/*
 * Shows a two-page swipeable guide. Two ImageViews with the guide drawables go to a
 * GuidePagerAdapter in page order. A page-change listener and a next-button listener, each given
 * this activity, react to paging and taps.
 */
package com.priremex.applock.international;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class Activity_FirstUse extends BaseActivity {
	ViewPager viewPager;
	ImageView indicator;
	Button nextButton;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_firstuse);
		indicator = (ImageView) this.findViewById(R.id.firstuse_indicator);
		nextButton = (Button) this.findViewById(R.id.btn_next);
		viewPager = (ViewPager) this.findViewById(R.id.firstuse_pager);
		ImageView view1 = new ImageView(this);
		ImageView view2 = new ImageView(this);
		view1.setBackgroundResource(R.drawable.gui_firstuse_guide1);
		view2.setBackgroundResource(R.drawable.gui_firstuse_guide2);
		// List order is page order: index 0 is the first guide image and index 1 the second.
		List<View> views = new ArrayList<View>();
		views.add(view1);
		views.add(view2);
		GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(this, views);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new FirstUsePageListener(this));
		nextButton.setOnClickListener(new NextClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
