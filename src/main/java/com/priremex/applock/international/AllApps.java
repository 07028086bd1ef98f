/*
 * Lists the apps held in AppListHolder.exemptPackages under an ad banner, and lets other code move
 * apps from that shared list to the locked list. The adapter sits in a static field so refreshList
 * can redraw the open list from outside. The banner follows the activity's pause, resume and
 * destroy calls.
 */
package com.priremex.applock.international;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.priremex.applock.adapter.AppListAdapter;
import com.priremex.applock.model.AppInfoHolder;
import com.priremex.applock.view.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class AllApps extends BaseActivity {
	private ListView listView;
	private BannerLayout bannerLayout;
	public static AppListAdapter adapter;

	public static void refreshList() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Takes every exempt entry whose resolved activity belongs to packageName, sets its index to 0
	 * and moves it to the locked list. A package with several launchable activities moves all of
	 * them, and an unknown package moves nothing.
	 */
	public static void moveAppsOfPackage(String packageName) {
		List<AppInfoHolder> appInfoHolders = new ArrayList<AppInfoHolder>();
		int appCt = AppListHolder.exemptPackages.size();
		for (int i = 0; i < appCt; i++) {
			AppInfoHolder infoHolderOne = (AppInfoHolder) AppListHolder.exemptPackages
					.get(i);
			if (infoHolderOne.getResolveInfo().activityInfo.packageName
					.equals(packageName)) {
				infoHolderOne.setIndex(0);
				appInfoHolders.add(infoHolderOne);
			}
		}
		// Removal happens after the loop, not inside it, so the index-based scan never skips
		// entries as the list shrinks.
		AppListHolder.exemptPackages.removeAll(appInfoHolders);
		AppListHolder.lockedPackages.addAll(appInfoHolders);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_allapp);
		listView = (ListView) this.findViewById(R.id.app_list);
		adapter = new AppListAdapter(this, AppListHolder.exemptPackages);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AppListItemClickListener(this));
		((TextView) this.findViewById(R.id.allapp_title_textview))
				.setText(R.string.allapp_title);
		bannerLayout = (BannerLayout) this.findViewById(R.id.banner_layout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
		// Redraws on every resume so that entries moved while the activity was hidden appear.
		adapter.notifyDataSetChanged();
		bannerLayout.resume();
	}
}
