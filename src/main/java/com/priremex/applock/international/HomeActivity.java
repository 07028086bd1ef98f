/*
 * Serves as the app's main menu: a list whose entries open the locked-apps, unlocked-apps and
 * settings screens, plus an options menu for more apps, feedback and rating. On creation it
 * reports the install and starts the lock service unless "closelock" is set. It also begins
 * loading apps in LoadAppsTask, runs an automatic update check and initialises StartupHelper. The
 * banner view follows the activity's pause, resume and destroy calls.
 */
package com.priremex.applock.international;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.priremex.applock.view.BannerLayout;
import com.nordetix.apps.applist.RCAppListActivity;
import com.nordetix.apps.InstallReportHandler;
import com.nordetix.apps.InstallReportTask;
import com.nordetix.apps.update.UpdateChecker;
import com.nordetix.apps.update.UpdateMode;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.startup.StartupHelper;
import com.umeng.analytics.MobclickAgent;

public class HomeActivity extends BaseActivity {
	ProgressDialog progressDialog;

	/**
	 * List positions understood by openPage.
	 */
	private final int pageLocked = 0;
	private final int pageUnlocked = 1;
	private final int pageSettings = 2;
	private final int pageUnused = 3;

	private BannerLayout banner;

	// Opens the screen for the tapped list entry.
	final void openPage(int position) {
		Class target = null;
		// Each handled position logs its own Umeng event before choosing the screen to open.
		switch (position) {
		case pageLocked:
			MobclickAgent.onEvent(getApplicationContext(), "am_locked");
			target = ProtectedActivity.class;
			break;
		case pageUnlocked:
			MobclickAgent.onEvent(getApplicationContext(), "am_unlocked");
			target = AllApps.class;
			break;
		case pageSettings:
			MobclickAgent.onEvent(getApplicationContext(), "am_setting");
			target = Settings.class;
			break;
		default:
			break;
		}
		startActivity(new Intent(this, target));
	}

	/**
	 * The empty body means an intent delivered to a running instance is ignored, and getIntent()
	 * keeps returning the one the activity was created with.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main1);

		InstallReportHandler reportHandler = new InstallReportTask();
		StartActivity.class.getName();
		reportHandler.handle(this);

		final ListView list = (ListView) findViewById(R.id.listView);
		list.setAdapter(new HomeMenuAdapter(this));
		list.setOnItemClickListener(new HomeItemClickListener(this));

		SharedPreferences prefs = getSharedPreferences("applock",
				Context.MODE_PRIVATE);

		prefs.getBoolean("notification", true);

		// The service is started only while locking has not been turned off.
		boolean closelock = prefs.getBoolean("closelock", false);

		if (!closelock) {
			startService(new Intent(this, AppLockService.class));
		}

		findViewById(R.id.more_apps_group).setOnClickListener(
				new MoreAppsClickListener(this));

		banner = (BannerLayout) findViewById(R.id.banner);

		new LoadAppsTask(this).execute();

		new UpdateChecker(this, UpdateMode.AUTO).execute();
		StartupHelper.init(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Item ids 2, 3 and 4 are the cases handled in onOptionsItemSelected.
		menu.add(Menu.NONE, 2, 0, this.getResources().getString(R.string.more)).setIcon(
				R.drawable.ic_menu_more);
		menu.add(Menu.NONE, 3, 0, this.getResources().getString(R.string.feedback)).setIcon(
				R.drawable.ic_menu_feedback);
		menu.add(Menu.NONE, 4, 0, this.getResources().getString(R.string.rate)).setIcon(
				R.drawable.ic_menu_rate);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case 2: {
			MobclickAgent.onEvent(getApplicationContext(), "am_moreapps");
			startActivity(new Intent(this, RCAppListActivity.class));

			break;
		}
		case 3: {
			RCAppUtils.feedback(this, "support@mail.example",
					getString(R.string.app_name));

			break;
		}
		case 4: {
			SharedPreferences prefs = getSharedPreferences("applock",
					Context.MODE_PRIVATE);
			// With locking turned off, the store listing for this package opens directly;
			// otherwise a rate broadcast is sent for whichever receiver handles that action.
			boolean unlock = prefs.getBoolean("closelock", false);
			if (unlock) {
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				startActivity((new Intent(Intent.ACTION_VIEW, uri)));

			} else
				sendBroadcast(new Intent("cn.applock.international.rate"));

			break;
		}

		default:

		}

		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A dialog still showing when the activity is destroyed would leak its window, so it is
		// dismissed first.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		banner.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		banner.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		banner.resume();
	}
}
