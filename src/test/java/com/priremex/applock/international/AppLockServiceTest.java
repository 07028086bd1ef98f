/*
 * Runs the lock service with a fake running-task list whose top activity the test swaps while the
 * service's watcher threads poll it. Setup makes LOCKED a locked app and resolves HOME as the home
 * screen. It also clears the service's static lockedApps so each test loads them again. Helpers
 * poll up to about 3 seconds for a lock screen or a new last package. Teardown stops the service
 * and waits for its threads, so none run into the next test. The widget shadow lets provider-wide
 * widget updates be seen per widget id.
 */
package com.priremex.applock.international;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.priremex.applock.data.AppLockStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppLockServiceTest.WidgetManagerShadow.class)
public class AppLockServiceTest {
	// Robolectric's shadow lacks the by-provider update that the service uses
	@Implements(AppWidgetManager.class)
	public static class WidgetManagerShadow extends ShadowAppWidgetManager {
		/**
		 * Applies a provider-wide update to every widget id of that provider, so getViewFor
		 * returns the new views.
		 */
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	static final String LOCKED = "com.example.locked", HOME = "com.example.home", OTHER = "com.example.other";
	Application app;
	ShadowApplication shadowApp;
	/**
	 * One task object is shared with the fake ActivityManager for the whole test, so setTop
	 * changes what the watchers see without resetting the list.
	 */
	ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
	ServiceController<AppLockService> controller;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowApp = shadowOf(app);
		setTop(OTHER);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(top));
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = HOME;
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(home, info);
		AppLockService.lockedApps = null;
		// Toggled only when isAppLocked reports false, so LOCKED ends up locked whatever the store
		// held before.
		if (!AppLockStore.getInstance(app).isAppLocked(LOCKED)) {
			AppLockStore.getInstance(app).toggleLockedApp(LOCKED);
		}
		controller = Robolectric.buildService(AppLockService.class);
	}

	@After
	public void tearDown() throws InterruptedException {
		// Destroy runs only if threads are still alive, so a test that already stopped the service
		// is not destroyed twice.
		if (!watchers().isEmpty()) {
			controller.destroy();
		}
		for (Thread t : watchers()) {
			// Each thread gets up to 2 seconds to end, and a survivor fails the test.
			t.join(2000);
			assertFalse(t.isAlive());
		}
	}

	// the watcher reads the top task without a lock: only its component is swapped
	void setTop(String pkg) {
		top.topActivity = new ComponentName(pkg, pkg + ".Main");
	}

	static ArrayList<Thread> watchers() {
		// Scans every live thread in the JVM and keeps those of the two watcher types.
		ArrayList<Thread> list = new ArrayList<Thread>();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof AppSwitchWatcher || t instanceof TaskMonitorThread) {
				list.add(t);
			}
		}
		return list;
	}

	Intent waitForLock() throws InterruptedException {
		// 60 polls 50 ms apart give about 3 seconds. Returns null if no activity was started.
		for (int i = 0; i < 60; i++) {
			Intent started = shadowApp.getNextStartedActivity();
			if (started != null) {
				return started;
			}
			Thread.sleep(50);
		}
		return null;
	}

	void waitForLastPackage(String pkg) throws InterruptedException {
		AppLockApplication state = (AppLockApplication) app;
		for (int i = 0; i < 60 && !pkg.equals(state.getLastPackage()); i++) {
			Thread.sleep(50);
		}
		assertEquals(pkg, state.getLastPackage());
	}

	/**
	 * Returns the resource id the widget's image was created from, which shows whether the lock-on
	 * or lock-off icon is displayed.
	 */
	int widgetIcon(int widgetId) {
		ImageView img = (ImageView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId)
				.findViewById(R.id.appwidget_img);
		return shadowOf(img.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startLoadsLockedAppsAndStopEndsThreads() throws InterruptedException {
		app.getSharedPreferences("applock", 0).edit().putBoolean("closelock", true).commit();
		int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppLockWidget.class,
				R.layout.applock_widget);
		assertEquals(R.drawable.widget_displaylock, widgetIcon(widgetId));

		controller.create();
		// Starting the service turns lock back on, and the widget switches from widget_displaylock
		// to widget_disabledlock.
		assertFalse(app.getSharedPreferences("applock", 0).getBoolean("closelock", true));
		assertTrue(AppLockService.isLockedAppSettings("package:" + LOCKED));
		assertEquals(R.drawable.widget_disabledlock, widgetIcon(widgetId));
		// The two watcher types each run one thread.
		assertEquals(2, watchers().size());

		controller.destroy();
		assertEquals(R.drawable.widget_displaylock, widgetIcon(widgetId));
		for (Thread t : watchers()) {
			t.join(2000);
		}
		assertTrue(watchers().isEmpty());
	}

	@Test
	public void lockedAppOnTopIsLockedUntilUnlockedAndAgainAfterHome() throws InterruptedException {
		AppLockApplication state = (AppLockApplication) app;
		setTop(LOCKED);
		controller.create();
		Intent lock = waitForLock();
		assertEquals(StartActivity.class.getName(), lock.getComponent().getClassName());
		assertEquals(LOCKED, lock.getStringExtra("nowPackage"));

		app.getSharedPreferences("applock", 0).edit().putString("pwd", "1234").putString("safeans", "a").commit();
		// The PIN screen is built from the lock intent, so it knows which package it guards. Four
		// keypad taps enter 1234.
		StartActivity pin = Robolectric.buildActivity(StartActivity.class, lock).setup().get();
		for (int id : new int[] { R.id.button_keypad_1, R.id.button_keypad_2, R.id.button_keypad_3, R.id.button_keypad_4 }) {
			pin.findViewById(id).performClick();
		}
		assertTrue(pin.isFinishing());
		assertTrue(state.isUnlocked());
		// A lock start still in progress is given 300 ms and then cleared. The next 500 ms, with
		// LOCKED still on top, must start nothing.
		Thread.sleep(300);
		shadowApp.clearNextStartedActivities();
		Thread.sleep(500);
		assertNull(shadowApp.getNextStartedActivity());

		// Leaving for home and coming back locks the app again.
		setTop(HOME);
		waitForLastPackage(HOME);
		setTop(LOCKED);
		assertEquals(LOCKED, waitForLock().getStringExtra("nowPackage"));
	}

	@Test
	public void screenOffPausesMonitorAndScreenOnLocksTopApp() throws InterruptedException {
		AppLockApplication state = (AppLockApplication) app;
		state.setLastPackage(LOCKED);
		state.setUnlocked(true);
		setTop(LOCKED);
		controller.create();

		// After screen off, a switch to HOME within 300 ms must not change the last package.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(100);
		setTop(HOME);
		Thread.sleep(300);
		assertEquals(LOCKED, state.getLastPackage());

		setTop(LOCKED);
		shadowApp.clearNextStartedActivities();
		// Screen on checks the top app itself, so the lock starts by the time the main looper is
		// idle, without waiting for a poll.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LOCKED, shadowApp.getNextStartedActivity().getStringExtra("nowPackage"));
		setTop(HOME);
		waitForLastPackage(HOME);

		setTop(OTHER);
		Thread.sleep(100);
		shadowApp.clearNextStartedActivities();
		// The rate action opens this app's store page and records the store package as the last
		// one, so opening it is not taken as a switch to a locked app.
		app.sendBroadcast(new Intent("cn.applock.international.rate"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=" + app.getPackageName(),
				shadowApp.getNextStartedActivity().getDataString());
		assertEquals("com.android.vending", state.getLastPackage());
		app.sendBroadcast(new Intent("cn.applock.international.more"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowApp.getNextStartedActivity().getDataString().startsWith("market://search"));
	}

	@Test
	public void anEmptyTaskListKeepsTheWatcherAndScreenOnQuiet() throws InterruptedException {
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		// An empty task list must neither stop the watcher nor make screen on start anything. Once
		// a task appears, locking works.
		shadowOf(am).setTasks(new ArrayList<ActivityManager.RunningTaskInfo>());
		controller.create();
		Thread.sleep(300);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowApp.getNextStartedActivity());

		setTop(LOCKED);
		shadowOf(am).setTasks(Collections.singletonList(top));
		assertEquals(LOCKED, waitForLock().getStringExtra("nowPackage"));
	}

	@Test
	public void bootStartsServiceUnlessLockIsOff() {
		// Lock is not yet off, so boot starts the service. With closelock set, a second boot
		// starts nothing.
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(AppLockService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
		app.getSharedPreferences("applock", 0).edit().putBoolean("closelock", true).commit();
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(shadowApp.getNextStartedService());
	}
}
