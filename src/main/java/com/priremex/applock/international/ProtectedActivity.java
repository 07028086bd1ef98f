/*
 * Lists the apps in AppListHolder.lockedPackages and lets a tap unlock one. onCreate binds an
 * AppListAdapter to that shared list and reuses the all-apps layout with the locked-apps title.
 * onItemClick first flips the package in AppLockStore. It then moves the holder into
 * AppListHolder.exemptPackages with index 1 and refreshes the list. The banner is paused, resumed
 * and destroyed along with the activity, and onResume refreshes the adapter so that edits made to
 * the shared lists from other screens appear.
 */
package com.priremex.applock.international;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.priremex.applock.adapter.AppListAdapter;
import com.priremex.applock.data.AppLockStore;
import com.priremex.applock.model.AppInfoHolder;
import com.priremex.applock.view.BannerLayout;

/**
 * The locked apps, AllApps' mirror: a tap removes the lock and moves the entry back to the
 * exempt list.
 */
public class ProtectedActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private BannerLayout bannerLayout;
	private AppListAdapter adapter;

	/** Screen density, the scale from dp to pixels. */
	public static float getDensity(Context context) {
		// Multiply a dp value by this to get pixels; at density 2.0, 16 dp becomes 32 px.
		return context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_allapp);
		ListView listView = (ListView) this.findViewById(R.id.app_list);
		// The adapter is built on AppListHolder.lockedPackages, the same list that onItemClick
		// removes entries from.
		adapter = new AppListAdapter(this, AppListHolder.lockedPackages);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		((TextView) this.findViewById(R.id.allapp_title_textview))
				.setText(R.string.locked_app);
		bannerLayout = (BannerLayout) this.findViewById(R.id.banner_layout);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The holder is read through the adapter by position, before any list changes.
		AppInfoHolder item = (AppInfoHolder) parent.getAdapter().getItem(position);

		AppLockStore store = AppLockStore.getInstance(this);
		// The stored lock state changes first, and the in-memory lists below are then updated to
		// match it.
		store.toggleLockedApp(item.getResolveInfo().activityInfo.packageName);

		AppListHolder.lockedPackages.remove(item);
		// Index 1 marks the exempt group, as the select-app listeners use 0 for locked and 1 for
		// unlocked.
		item.setIndex(1);
		AppListHolder.exemptPackages.add(item);

		ResolveInfo resolveInfo = item.getResolveInfo();
		Toast.makeText(this, resolveInfo.loadLabel(getPackageManager()).toString() + " "
				+ getString(R.string.unlocked), Toast.LENGTH_SHORT).show();
		// Without this notify the tapped row would stay on screen even though it has left
		// lockedPackages.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The banner is released after super.onDestroy, so it does not outlive the activity.
		bannerLayout.destroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		bannerLayout.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
		bannerLayout.resume();
	}
}
