/*
 * Drives RCAppListActivity against SdkServer. The first test installs one app and shows that
 * StartupHelper.init makes a MoreAppButton visible and that opening the list hides it again. It
 * then checks that the server's apps appear with installed ones last, each labelled free or open.
 * Tapping an app that is not installed opens its store page and reports the click, while tapping
 * an installed app launches it. The second test shows that a failing apps.do request leads to the
 * failure toast.
 */
package com.nordetix.apps.applist;

import static com.nordetix.SdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nordetix.SdkTests;
import com.nordetix.apps.R;
import com.nordetix.apps.views.MoreAppButton;
import com.nordetix.startup.StartupHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class RCAppListActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = SdkTests.start();
    }

    private Activity open() {
        return Robolectric.buildActivity(RCAppListActivity.class, new Intent(context, RCAppListActivity.class)).setup().get();
    }

    @Test
    public void listsTheServersAppsInstalledLastAndOpensATappedOne() throws Exception {
        // The package is installed before init, so the list marks Photo Camera as installed.
        SdkTests.install(context, "com.example.photocamera");
        final MoreAppButton button = new MoreAppButton(context);
        assertEquals(View.GONE, button.getVisibility());
        StartupHelper.init(Robolectric.buildActivity(Activity.class).setup().get());
        waitFor(() -> button.getVisibility() == View.VISIBLE);

        Activity activity = open();
        assertEquals(View.GONE, button.getVisibility());
        final ListView list = activity.findViewById(R.id.pull_refresh_list);
        waitFor(() -> list.getAdapter() != null);
        // Photo Camera comes last and is labelled open, while the two apps that are not installed
        // come first and are labelled free.
        String[] names = { "Quick Notes", "Alarm Clock", "Photo Camera" };
        int[] labels = { R.string.com_nordetix_moreapp_app_item_free, R.string.com_nordetix_moreapp_app_item_free,
                R.string.com_nordetix_moreapp_app_item_open };
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.adapter_tv_name)).getText().toString());
            assertEquals(context.getString(labels[i]), ((TextView) row.findViewById(R.id.adapter_tv_free)).getText().toString());
        }

        // Row 0 is not installed, so the tap opens its store page instead of launching it.
        list.performItemClick(null, 0, 0);
        assertEquals("market://details?id=com.example.quicknotes",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        // The click report is sent asynchronously, so the test waits for a request that carries
        // clickAppId 3.
        waitFor(() -> SdkServer.requests().toString().contains("\"clickAppId\":3"));
        list.performItemClick(null, 2, 2);
        assertEquals("com.example.photocamera", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void aServerErrorShowsTheFailureToast() throws Exception {
        // With apps.do failing, the list has nothing to show and the failure toast appears.
        System.setProperty("sdkserver.fail", "/pbweb/moreapps/apps.do");
        open();
        waitFor(() -> context.getString(R.string.applist_loaded_failed).equals(ShadowToast.getTextOfLatestToast()));
    }
}
