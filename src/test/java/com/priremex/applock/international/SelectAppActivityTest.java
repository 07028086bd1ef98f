/*
 * Checks the screen with two app grids, one listing locked apps and one listing the rest. A tap
 * moves an app to the other grid, pausing writes the locked set to AppLockStore and starts
 * AppLockService, and resuming reloads both grids. Loading runs as an AsyncTask, so the test runs
 * tasks inline and idles the main looper before reading the grids.
 */
package com.priremex.applock.international;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.GridView;

import com.priremex.applock.data.AppLockStore;
import com.priremex.applock.model.AppInfoHolder;
import com.priremex.applock.model.LockedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SelectAppActivityTest {

	/**
	 * Registers a launcher entry whose activity carries application info with the same package
	 * name.
	 */
	private static void addLauncherApp(Application app, String pkg) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = pkg;
		info.activityInfo.name = pkg + ".Main";
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = pkg;
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
	}

	private static String pkg(GridView grid, int position) {
		// Reads the package of the app shown at a given grid position.
		return ((AppInfoHolder) grid.getAdapter().getItem(position)).getResolveInfo().activityInfo.packageName;
	}

	@Test
	public void gridsShowLockedAndOtherAppsATapMovesOneLeavingSavesTheLockedSet() {
		// Runs AsyncTask work on the calling thread so loading finishes within setup and the idle
		// that follows it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Application app = RuntimeEnvironment.getApplication();
		addLauncherApp(app, "com.example.mail");
		addLauncherApp(app, "com.example.photos");
		AppLockStore store = AppLockStore.getInstance(app);
		// the store is a process-wide singleton: start from an empty set whatever ran before
		store.saveLockedApps(new ArrayList(), app);
		// Drops service starts queued by earlier work, so the check after pause does not pick one
		// of them up.
		shadowOf(app).clearStartedServices();
		store.toggleLockedApp("com.example.mail");

		ActivityController<SelectAppActivity> c = Robolectric.buildActivity(SelectAppActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// The variable names follow what each grid shows in the assertions below, whatever the
		// layout ids say.
		GridView locked = c.get().findViewById(R.id.unselected_app_grid);
		GridView others = c.get().findViewById(R.id.selected_app_grid);
		assertEquals(1, locked.getAdapter().getCount());
		assertEquals("com.example.mail", pkg(locked, 0));
		assertEquals(1, others.getAdapter().getCount());
		assertEquals("com.example.photos", pkg(others, 0));

		// Tapping the only other app locks it and empties the other grid.
		others.performItemClick(null, 0, 0);
		assertEquals(2, locked.getAdapter().getCount());
		assertEquals(0, others.getAdapter().getCount());
		// Position 0 in the locked grid is still mail, which moves back out.
		locked.performItemClick(null, 0, 0);
		assertEquals("com.example.mail", pkg(others, 0));

		c.pause();
		// After the pause, only photos is saved as locked.
		ArrayList saved = store.getAllLockedApps();
		assertEquals(1, saved.size());
		assertEquals("com.example.photos", ((LockedApp) saved.get(0)).getAppName());
		assertEquals(AppLockService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());

		// coming back reloads the grids without doubling them
		c.resume();
		shadowOf(Looper.getMainLooper()).idle();
		// Each count stays at one instead of the two that appending a reload to the old contents
		// would give.
		assertEquals(1, locked.getAdapter().getCount());
		assertEquals(1, others.getAdapter().getCount());
	}
}
