/*
 * Handles a tap on an app list row. It toggles that package's entry in the lock store, moves the
 * row's holder from the exempt list to the locked list with index 0, regroups the package's apps,
 * shows a toast and redraws the list.
 */
package com.priremex.applock.international;

import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.priremex.applock.data.AppLockStore;
import com.priremex.applock.model.AppInfoHolder;

final class AppListItemClickListener implements AdapterView.OnItemClickListener {
	final AllApps apps;

	AppListItemClickListener(AllApps apps) {
		this.apps = apps;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		AppInfoHolder item = (AppInfoHolder) parent
				.getAdapter().getItem(position);

		AppLockStore store = AppLockStore.getInstance(this.apps);
		String packageName = item.getResolveInfo().activityInfo.packageName;
		store.toggleLockedApp(packageName);

		AppListHolder.exemptPackages.remove(item);
		// The holder enters the locked list with its index reset to 0.
		item.setIndex(0);
		AppListHolder.lockedPackages.add(item);

		this.apps.moveAppsOfPackage(packageName);
		ResolveInfo resolveInfo = item.getResolveInfo();
		StringBuilder sb = new StringBuilder();
		sb.append(resolveInfo.loadLabel(this.apps.getPackageManager()).toString());
		sb.append(" ");
		sb.append(this.apps.getString(R.string.locked));
		// Duration 0 is Toast.LENGTH_SHORT; the message is the app label, a space, then the locked
		// string, for example "Maps locked".
		Toast.makeText(this.apps, sb.toString(), 0).show();
		// Without this the list would not show the moved entry.
		this.apps.adapter.notifyDataSetChanged();
	}
}
