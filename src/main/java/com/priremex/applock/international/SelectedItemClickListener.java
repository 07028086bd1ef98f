/*
 * Moves a tapped app from activity.selectedApps to the end of activity.unselectedApps with index
 * 0, then notifies both adapters so that both grids redraw.
 */
package com.priremex.applock.international;

import android.view.View;
import android.widget.AdapterView;

import com.priremex.applock.model.AppInfoHolder;

/**
 * A tap on an unlocked app (group 1) moves it to the locked grid (group 0).
 */
final class SelectedItemClickListener implements AdapterView.OnItemClickListener {
	final SelectAppActivity activity;

	SelectedItemClickListener(SelectAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position indexes selectedApps, so this listener belongs to the grid backed by that
		// list.
		AppInfoHolder app = (AppInfoHolder) activity.selectedApps.remove(position);
		app.setIndex(0);
		activity.unselectedApps.add(app);
		activity.selectedAdapter.notifyDataSetChanged();
		activity.unselectedAdapter.notifyDataSetChanged();
	}
}
