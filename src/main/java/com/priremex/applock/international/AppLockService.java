/*
 * Watches which app comes to the foreground and opens StartActivity over apps held in the lock
 * store. onCreate clears "closelock", registers for screen and two app broadcasts, and loads the
 * locked apps and home-screen packages. It then starts AppSwitchWatcher and TaskMonitorThread,
 * both given this service. onDestroy clears the alive and watching flags and switches the widget.
 * The locked-app list is static, so other classes read it through the class.
 */
package com.priremex.applock.international;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.priremex.applock.data.AppLockStore;
import com.priremex.applock.model.LockedApp;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class AppLockService extends Service {

	private SharedPreferences prefs;

	int sdkVersion;
	/**
	 * alive and watching start true and are set to false only in onDestroy; active is not changed
	 * anywhere in this class.
	 */
	boolean alive = true;
	boolean watching = true;
	boolean active = true;
	Object lock = new Object();
	String packageName;
	List homePackages;
	/**
	 * busy makes launchLockIfNeeded run one scan at a time; it is read and written under the
	 * service lock.
	 */
	private boolean busy = false;
	private AppSwitchWatcher foregroundWatcher;
	private TaskMonitorThread screenWatcher;
	private AppLockStore appRepository;
	private Intent startIntent;
	private BroadcastReceiver screenReceiver = new ServiceEventReceiver(this);
	AppLockApplication appInstance;
	/**
	 * Static, so one table is shared by every service instance; Hashtable synchronizes each call.
	 */
	static Map packageCache = new Hashtable();
	/**
	 * Logcat command that filters the event buffer to activity lifecycle tags; clearCommand
	 * empties that buffer.
	 */
	final String pollCommand = "logcat -b events -s am_restart_activity am_resume_activity am_create_activity am_pause_activity am_stop_activity am_destory_activity";
	final String clearCommand = "logcat -c -b events";
	/**
	 * Filled in onCreate from AppLockStore and read by launchLockIfNeeded and isLockedAppSettings;
	 * null until a service has been created.
	 */
	public static ArrayList lockedApps;

	private void setBusy(boolean isBusy) {
		synchronized (this) {
			busy = isBusy;
		}
	}

	// Resolves the application instance on first use.
	static AppLockApplication getPackageWatcher(AppLockService service) {
		if (service.appInstance == null) {
			service.appInstance = (AppLockApplication) service.getApplication();
		}
		return service.appInstance;
	}

	/**
	 * Redraws every placed widget. true shows the displaylock image with a tap that starts this
	 * service; false shows the disabledlock image with a tap that opens CheckPwdActivity. With no
	 * widgets placed, nothing is sent. FLAG_CANCEL_CURRENT replaces any earlier pending intent
	 * made with request code 0.
	 */
	private void updateWidget(boolean lockEnabled) {
		AppWidgetManager manager = AppWidgetManager.getInstance(this);
		ComponentName widgetCmp = new ComponentName(this, AppLockWidget.class);
		int[] appWidgetIds = manager.getAppWidgetIds(widgetCmp);
		if (appWidgetIds.length > 0) {
			RemoteViews views = new RemoteViews(getPackageName(),
					R.layout.applock_widget);
			views.setImageViewResource(R.id.appwidget_img,
					lockEnabled ? R.drawable.widget_displaylock
							: R.drawable.widget_disabledlock);
			if (lockEnabled) {
				views.setOnClickPendingIntent(
						R.id.appwidget_img,
						PendingIntent.getService(this, 0, new Intent(this,
								AppLockService.class), PendingIntent.FLAG_CANCEL_CURRENT));
			} else {
				Intent pwdIntent = new Intent(this, CheckPwdActivity.class);
				pwdIntent.putExtra("name", AppLockWidget.class.toString());
				views.setOnClickPendingIntent(R.id.appwidget_img,
						PendingIntent.getActivity(this, 0, pwdIntent,
								PendingIntent.FLAG_CANCEL_CURRENT));
			}
			manager.updateAppWidget(widgetCmp, views);
		}
	}

	private boolean isBusy() {
		synchronized (this) {
			return busy;
		}
	}

	// Returns whether the text contains the name of any locked app.
	static boolean isLockedAppSettings(String text) {
		boolean found = false;
		for (int i = 0; i < lockedApps.size(); i++) {
			if (text.contains(((LockedApp) lockedApps.get(i)).getAppName())) {
				found = true;
				break;
			}
		}
		return found;
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences("applock", Context.MODE_PRIVATE);
		// Creating the service always resets "closelock" to false; commit writes it before
		// continuing, and AppLockActivity, BootReceiver and AppLockWidget read that value.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("closelock", false);
		editor.commit();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.SCREEN_ON");
		filter.addAction("android.intent.action.SCREEN_OFF");
		filter.addAction("cn.applock.international.more");
		filter.addAction("cn.applock.international.rate");
		registerReceiver(screenReceiver, filter);
		sdkVersion = Build.VERSION.SDK_INT;
		// The widget is put in its running state, whose tap asks for the password.
		updateWidget(false);
		appRepository = AppLockStore.getInstance(this);
		// The list is replaced under the service lock before the watchers start, so it is filled
		// by the time they run.
		synchronized (this) {
			lockedApps = appRepository.getAllLockedApps();
		}
		packageName = getPackageName();
		homePackages = getHomePackages();
		// The watchers start last, after the locked list, the own package name and the home
		// packages are set.
		foregroundWatcher = new AppSwitchWatcher(this);
		foregroundWatcher.start();
		screenWatcher = new TaskMonitorThread(this, (byte) 0);
		screenWatcher.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(screenReceiver);
		// Clearing these flags is the only stop signal given here. updateWidget(true) then makes a
		// widget tap start the service again.
		watching = false;
		alive = false;
		updateWidget(true);
	}

	/**
	 * Reads the top task with getRunningTasks; with no running task returned there is nothing to lock.
	 */
	public final void checkForegroundApp() {
		List tasks = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(2);
		if (tasks.isEmpty()) {
			return;
		}
		String foregroundPackage = ((ActivityManager.RunningTaskInfo) tasks.get(0)).topActivity.getPackageName();
		// Only the first entry is used, since getRunningTasks lists the most recent task first. A
		// locked package gets StartActivity with its name in "nowPackage".
		if (appRepository.isAppLocked(foregroundPackage)) {
			Intent intent = new Intent(this, StartActivity.class);
			intent.putExtra("name", AppLockService.class.toString());
			// A service needs a new task in order to start an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("nowPackage", foregroundPackage);
			startActivity(intent);
		}
	}

	/**
	 * Compares packageName with each locked entry's getAppName and opens the lock screen on the
	 * first match. The busy check and set share one synchronized block, so a caller arriving
	 * mid-scan returns at once with its package unchecked. busy is cleared after the loop.
	 */
	public final void launchLockIfNeeded(String packageName) {
		synchronized (this) {
			if (isBusy()) {
				return;
			}
			setBusy(true);
		}
		for (int i = 0; i < lockedApps.size(); i++) {
			LockedApp appInfo = (LockedApp) lockedApps
					.get(i);
			if (packageName.equals(appInfo.getAppName())) {
				startActivity(buildLockIntent(packageName));
				break;
			}
		}
		synchronized (this) {
			setBusy(false);
		}
		return;
	}

	/**
	 * Builds the intent once and reuses it, overwriting only "nowPackage". For example, calls for
	 * package A and then B return the same object, now carrying B. NO_HISTORY keeps the lock
	 * screen off the back stack.
	 */
	public final Intent buildLockIntent(String packageName) {
		if (startIntent == null) {
			startIntent = new Intent(this, StartActivity.class);
			startIntent.putExtra("name", AppLockService.class.toString());
			startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		startIntent.putExtra("nowPackage", packageName);
		return startIntent;
	}

	/**
	 * Collects the package of every activity answering MAIN with category HOME. A package with two
	 * such activities is added twice.
	 */
	private List getHomePackages() {
		List homePackages = new ArrayList();
		PackageManager pkgManager = getPackageManager();
		Intent homeIntent = new Intent("android.intent.action.MAIN");
		homeIntent.addCategory("android.intent.category.HOME");
		List homeActivities = pkgManager.queryIntentActivities(homeIntent, 0);
		int homeCount = homeActivities.size();
		for (int i = 0; i < homeCount; i++) {
			homePackages
					.add(((ResolveInfo) homeActivities.get(i)).activityInfo.packageName);
		}
		return homePackages;
	}

}
