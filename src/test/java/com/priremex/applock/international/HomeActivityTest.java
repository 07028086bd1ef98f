/*
 * Exercises the main screen against a fake launcher with two apps, one of them locked through
 * AppLockStore. The tests check the service start, the sorted locked and exempt lists in
 * AppListHolder, row and menu navigation, and locking or unlocking from the AllApps and
 * ProtectedActivity lists. AppLockService.lockedApps, the AppListHolder lists and the AppLockStore
 * instance are static or shared, so setUp resets them before each test. Each test waits for the
 * home screen's progress dialog to close so the app lists are loaded before anything is checked.
 */
package com.priremex.applock.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.nordetix.SdkTests;
import com.nordetix.apps.applist.RCAppListActivity;
import com.priremex.applock.data.AppLockStore;
import com.priremex.applock.model.AppInfoHolder;
import com.priremex.applock.model.LockedApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    Application app;

    /**
     * Registers an app that answers the main launcher intent, so it shows up among launchable
     * apps. nonLocalizedLabel gives loadLabel a fixed name.
     */
    void install(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new list replaces whatever an earlier test left in this static field.
        AppLockService.lockedApps = new ArrayList();
        install("com.example.notes", "Notes");
        install("com.example.mail", "Mail");
        AppLockStore store = AppLockStore.getInstance(app);
        // The store persists between tests, so toggling every entry it reports as locked unlocks
        // them all; after that, only the mail app is locked again.
        for (Object locked : store.getAllLockedApps()) {
            store.toggleLockedApp(((LockedApp) locked).getAppName());
        }
        store.toggleLockedApp("com.example.mail");
        // Emptied after the toggles so the static list starts empty whatever they added to it; two
        // tests check what later taps put into it.
        AppLockService.lockedApps.clear();
    }

    HomeActivity home() throws Exception {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The lists load while the progress dialog shows; waiting until it hides keeps the
        // assertions from racing that load.
        SdkTests.waitFor(() -> !home.progressDialog.isShowing());
        return home;
    }

    String open(HomeActivity home, int row) {
        ListView list = (ListView) home.findViewById(R.id.listView);
        // Taps the row and returns the class of the activity it started, consuming that intent
        // from the shadow's queue.
        shadowOf(list).performItemClick(row);
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    String label(Object entry) {
        // loadLabel falls back to the nonLocalizedLabel set in install, giving "Mail" or "Notes".
        return ((AppInfoHolder) entry).getResolveInfo().loadLabel(app.getPackageManager()).toString();
    }

    @Test
    public void homeStartsTheServiceSortsTheAppsAndOpensItsRows() throws Exception {
        HomeActivity home = home();
        // With the lock not turned off, opening home starts the service.
        assertEquals(AppLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, AppListHolder.lockedPackages.size());
        // Only mail is locked, so Notes lands first in the exempt list.
        assertEquals("Mail", label(AppListHolder.lockedPackages.get(0)));
        assertEquals("Notes", label(AppListHolder.exemptPackages.get(0)));

        ListView list = (ListView) home.findViewById(R.id.listView);
        TextView first = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_title);
        // Row 0 is the locked-apps entry, followed by all apps and then settings.
        assertEquals(home.getString(R.string.locked_app), first.getText().toString());
        assertEquals(ProtectedActivity.class.getName(), open(home, 0));
        assertEquals(AllApps.class.getName(), open(home, 1));
        assertEquals(Settings.class.getName(), open(home, 2));
    }

    @Test
    public void menuOpensMoreAppsFeedbackAndRate() throws Exception {
        HomeActivity home = home();
        // Menu items are clicked by id; 2, 3 and 4 are more apps, feedback mail and rate.
        shadowOf(home).clickMenuItem(2);
        assertEquals(RCAppListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(3);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        shadowOf(home).clickMenuItem(4);
        // In this state, rating sends a broadcast rather than opening a page.
        assertEquals("cn.applock.international.rate", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void withTheLockOffHomeStartsNoServiceAndRateOpensTheMarket() throws Exception {
        // closelock is stored as true before the screen is built.
        app.getSharedPreferences("applock", Context.MODE_PRIVATE).edit().putBoolean("closelock", true).commit();
        HomeActivity home = home();
        assertNull(shadowOf(app).getNextStartedService());
        // With the lock off, item 4 opens the store page for this package instead of broadcasting.
        shadowOf(home).clickMenuItem(4);
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), market.getData().toString());
    }

    @Test
    public void tapInAllAppsLocksTheApp() throws Exception {
        HomeActivity home = home();
        ListView list = (ListView) home.findViewById(R.id.listView);
        shadowOf(list).performItemClick(1);
        // Building AllApps from the intent home started reproduces the navigation.
        AllApps all = Robolectric.buildActivity(AllApps.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView apps = (ListView) all.findViewById(R.id.app_list);
        // Mail is already locked, so only Notes is offered.
        assertEquals(1, apps.getAdapter().getCount());
        shadowOf(apps).performItemClick(0);
        assertTrue(AppLockStore.getInstance(app).isAppLocked("com.example.notes"));
        // Locking also appends the app to the service's static list, which setUp left empty.
        assertEquals("com.example.notes", ((LockedApp) AppLockService.lockedApps.get(0)).getAppName());
        assertEquals("Notes " + app.getString(R.string.locked), ShadowToast.getTextOfLatestToast());
        assertEquals(0, apps.getAdapter().getCount());
        // AppListHolder is updated too: both apps are now locked.
        assertEquals(2, AppListHolder.lockedPackages.size());
    }

    @Test
    public void tapInLockedAppsUnlocksTheApp() throws Exception {
        HomeActivity home = home();
        ListView list = (ListView) home.findViewById(R.id.listView);
        shadowOf(list).performItemClick(0);
        ProtectedActivity locked = Robolectric.buildActivity(ProtectedActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView apps = (ListView) locked.findViewById(R.id.app_list);
        assertEquals(1, apps.getAdapter().getCount());
        TextView name = (TextView) apps.getAdapter().getView(0, null, apps).findViewById(R.id.app_name);
        assertEquals("Mail", name.getText().toString());
        // The static list is filled by hand with the store's locked entry, so the unlock tap has
        // an entry to remove from it.
        AppLockService.lockedApps.add(AppLockStore.getInstance(app).getAllLockedApps().get(0));
        shadowOf(apps).performItemClick(0);
        assertFalse(AppLockStore.getInstance(app).isAppLocked("com.example.mail"));
        assertTrue(AppLockService.lockedApps.isEmpty());
        assertEquals("Mail " + app.getString(R.string.unlocked), ShadowToast.getTextOfLatestToast());
        assertEquals(0, apps.getAdapter().getCount());
        // The unlocked mail app joins the exempt list after Notes at position 1, and its holder
        // records index 1.
        assertEquals(1, ((AppInfoHolder) AppListHolder.exemptPackages.get(1)).getIndex());
    }
}
