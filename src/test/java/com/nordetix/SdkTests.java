/*
 * Shared Robolectric setup for the SDK tests. start() starts SdkServer and clears any failure path
 * left by a previous test. It marks external storage as mounted, puts the app's ad id into
 * meta-data, and clears three singletons. install() registers a package with a launcher activity,
 * and waitFor() polls a condition while draining the main looper.
 */
package com.nordetix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.concurrent.Callable;

import sdkserver.SdkServer;

/** Shared set-up of the SDK tests: the server stand-in, storage, the app's ad id, installed apps. */
public final class SdkTests {

    public static Context start() throws Exception {
        SdkServer.start();
        // Tests set "sdkserver.fail" to make one path fail, so it is cleared here to stop that
        // failure carrying into the next test.
        System.clearProperty("sdkserver.fail");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        // The meta-data bundle may be missing, so it is created before the id is written.
        ApplicationInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        // 77 is the ad id that InstallReportTaskTest expects at the end of its report line.
        info.metaData.putInt("rc_ad_id", 77);
        reset("com.nordetix.apps.cache.AppCache", "instance");
        reset("com.nordetix.apps.html.MoreAppHtmlDownloader", "mInstance");
        reset("com.nordetix.apps.html.MoreAppImageLoader", "mInstance");
        return context;
    }

    /** Singletons hold the first test's Application and Handlers: each test starts without them. */
    private static void reset(String type, String field) throws Exception {
        java.lang.reflect.Field f = Class.forName(type).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Installs a package that has a launcher activity. */
    public static void install(Context context, String packageName) {
        // Both the PackageInfo and a launcher ResolveInfo are registered, so the package counts as
        // installed and lookups for its launch intent resolve to packageName + ".Main".
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(pi);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = packageName;
        ri.activityInfo.name = packageName + ".Main";
        ri.activityInfo.applicationInfo = pi.applicationInfo;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), ri);
    }

    /** Runs the main looper until the condition holds (the SDK works on its own threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds with 20 ms sleeps gives roughly ten seconds, plus looper time, before
        // the test fails.
        for (int i = 0; i < 500; i++) {
            // Idling the main looper runs any callbacks the SDK threads posted, before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
