/*
 * Checks InstallReportTask against SdkServer. When install.do is set to fail, the "reported" flag
 * stays false. A later call sends one report line and sets the flag. A call after that sends no
 * further request. Counts are taken relative to the start of the test because the server's request
 * list carries over between tests.
 */
package com.nordetix.apps;

import static com.nordetix.SdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.SharedPreferences;

import com.nordetix.SdkTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class InstallReportTaskTest {

    @Test
    public void theInstallIsReportedOnceAndAgainAfterAFailure() throws Exception {
        SdkTests.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final SharedPreferences prefs = activity.getSharedPreferences("install_report", 0);
        final List<String> requests = SdkServer.requests();
        final String report = "install " + activity.getPackageName() + " 77";
        // The list records each request's path followed by a space, as well as the report body
        // line, so the two kinds are counted separately.
        final int before = Collections.frequency(requests, "/pbweb/moreapps/install.do ");

        System.setProperty("sdkserver.fail", "/pbweb/moreapps/install.do");
        new InstallReportTask().handle(activity);
        // The wait is for the failed request itself, so the flag check below runs only after the
        // task has finished.
        waitFor(() -> Collections.frequency(requests, "/pbweb/moreapps/install.do ") == before + 1);
        assertFalse(prefs.getBoolean("reported", false));

        int reports = Collections.frequency(requests, report);
        new InstallReportTask().handle(activity);
        waitFor(() -> prefs.getBoolean("reported", false));
        assertEquals(reports + 1, Collections.frequency(requests, report));
        new InstallReportTask().handle(activity);
        // No new request is expected, so a fixed sleep gives a stray one time to appear before the
        // count is checked.
        Thread.sleep(200);
        assertEquals(before + 2, Collections.frequency(requests, "/pbweb/moreapps/install.do "));
    }
}
