/*
 * Shows apps in two grids, each drawing from an AppListAdapter over its own list. Every onResume
 * starts a SelectAppLoadTask, and addApps sorts entries into the two lists by their index value,
 * refreshing the matching adapter. onPause saves the package name of every app in the unselected
 * list to AppLockStore as LockedApp records, so that list is what persists. The banner view
 * follows pause, resume and destroy, and a Flurry session spans onStart to onStop.
 */
package com.priremex.applock.international;

import android.os.Bundle;
import android.widget.GridView;

import com.priremex.applock.data.AppLockStore;
import com.priremex.applock.model.AppInfoHolder;
import com.priremex.applock.model.LockedApp;
import com.priremex.applock.view.BannerLayout;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectAppActivity
		extends
			BaseActivity {
	private BannerLayout bannerLayout;
	private GridView selectedGrid;
	private GridView unselectedGrid;
	// the unselected grid view adapter
	AppListAdapter unselectedAdapter;
	// the selected grid view adapter
	AppListAdapter selectedAdapter;
	/**
	 * These lists are handed by reference to the adapters built in onCreate, so adding to a list
	 * and notifying its adapter is all a grid needs to redraw.
	 */
	List unselectedApps = new ArrayList();
	List selectedApps = new ArrayList();
	boolean active;
	boolean initialized = false;

	/**
	 * Index 0 goes to the unselected list and index 1 to the selected list; any other index is
	 * dropped. The adapters must already exist, so this only works after onCreate.
	 */
	protected final void addApps(AppInfoHolder... apps) {
		int count = apps.length;
		for (int i = 0; i < count; i++) {
			AppInfoHolder app = apps[i];

			if (app.getIndex() == 0) {
				this.unselectedApps.add(app);
				this.unselectedAdapter.notifyDataSetChanged();
			} else if (app.getIndex() == 1) {
				this.selectedApps.add(app);
				this.selectedAdapter.notifyDataSetChanged();
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.select_app);

		this.bannerLayout = ((BannerLayout) findViewById(R.id.ad));
		this.selectedGrid = ((GridView) findViewById(R.id.selected_app_grid));
		this.unselectedGrid = ((GridView) findViewById(R.id.unselected_app_grid));

		this.selectedAdapter = new AppListAdapter(this, this.selectedApps);
		unselectedAdapter = new AppListAdapter(this, this.unselectedApps);

		selectedGrid.setAdapter(selectedAdapter);
		unselectedGrid.setAdapter(unselectedAdapter);

		this.selectedGrid
				.setOnItemClickListener(new SelectedItemClickListener(this));
		this.unselectedGrid
				.setOnItemClickListener(new UnselectedItemClickListener(this));
	}

	protected void onDestroy() {
		super.onDestroy();
		this.bannerLayout.destroy();
	}

	protected void onPause() {
		super.onPause();
		this.bannerLayout.pause();
		// Set false here and true in onResume, so it is true only between resume and pause.
		this.active = false;
		int i = this.unselectedApps.size();
		AppLockStore dbAdapter = AppLockStore.getInstance(this);
		ArrayList apps = new ArrayList();
		// Builds one LockedApp per unselected entry, holding only its package name; an empty list
		// still passes an empty list to saveLockedApps.
		for (int index = 0; index < i; ++index) {
			LockedApp app = new LockedApp();
			AppInfoHolder appEntry = (AppInfoHolder) this.unselectedApps.get(index);
			app.setAppName(appEntry.getResolveInfo().activityInfo.packageName);
			apps.add(app);
		}
		dbAdapter.saveLockedApps(apps, this);
	}

	protected void onResume() {
		super.onResume();
		this.bannerLayout.resume();
		this.active = true;
		new SelectAppLoadTask(this).execute(new Void[0]);
	}

	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
