/*
 * Moves a tapped app from activity.unselectedApps to the end of activity.selectedApps with index
 * 1, then notifies both adapters so that both grids redraw.
 */
package com.priremex.applock.international;

import android.view.View;
import android.widget.AdapterView;

import com.priremex.applock.model.AppInfoHolder;

/**
 * A tap on a locked app (group 0) moves it to the unlocked grid (group 1).
 */
final class UnselectedItemClickListener implements AdapterView.OnItemClickListener {
	final SelectAppActivity activity;

	UnselectedItemClickListener(SelectAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position indexes unselectedApps, so this listener belongs to the grid backed by that
		// list.
		AppInfoHolder app = (AppInfoHolder) activity.unselectedApps.remove(position);
		app.setIndex(1);
		activity.selectedApps.add(app);
		activity.unselectedAdapter.notifyDataSetChanged();
		activity.selectedAdapter.notifyDataSetChanged();
	}
}
