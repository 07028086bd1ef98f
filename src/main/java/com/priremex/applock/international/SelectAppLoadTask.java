package com.priremex.applock.international;

import android.os.AsyncTask;

import com.priremex.applock.model.AppInfoHolder;

import java.util.ArrayList;

/**
 * Fills the two grids of SelectAppActivity: locked apps in group 0, the others in group 1.
 */
final class SelectAppLoadTask extends AsyncTask {
	final SelectAppActivity activity;

	SelectAppLoadTask(SelectAppActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// Sorting runs off the UI thread; the adapters' lists are touched only in
		// onProgressUpdate.
		ArrayList apps = LoadAppsTask.sortApps(activity);
		// publishProgress takes varargs, so the list is passed as an array.
		publishProgress(apps.toArray(new AppInfoHolder[apps.size()]));
		return null;
	}

	@Override
	protected final void onProgressUpdate(Object[] apps) {
		// The grids are refilled on every onResume, so the previous entries go first.
		activity.unselectedApps.clear();
		activity.selectedApps.clear();
		activity.addApps((AppInfoHolder[]) apps);
		activity.unselectedAdapter.notifyDataSetChanged();
		activity.selectedAdapter.notifyDataSetChanged();
	}
}
