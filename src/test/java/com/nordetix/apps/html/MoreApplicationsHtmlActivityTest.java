/*
 * Tests MoreApplicationsHtmlActivity and MoreAppHtmlDownloader against SdkServer. The first test
 * loads the downloaded page from a local file and checks that it matches the stub file and that
 * its address is stored. Through the JavaScript bridge it then checks image loading, installed-app
 * checks and the store fallback in startApplication. The other tests cover an empty page address,
 * a stored length that does not match, and a failing url.do request that shows the toast.
 */
package com.nordetix.apps.html;

import static com.nordetix.SdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.nordetix.SdkTests;
import com.nordetix.apps.R;
import com.nordetix.apps.model.HtmlFileInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Collections;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class MoreApplicationsHtmlActivityTest {
    private static final String PAGE = "http://moreapp.api.example/moreapps.html";
    private Context context;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        context = SdkTests.start();
    }

    private ShadowWebView open() {
        activity = Robolectric.buildActivity(MoreApplicationsHtmlActivity.class,
                new Intent(context, MoreApplicationsHtmlActivity.class)).setup().get();
        return shadowOf((WebView) activity.findViewById(R.id.wb_moreapp));
    }

    private int urlFetches() {
        return Collections.frequency(SdkServer.requests(), "/pbweb/moreapps/url.do ");
    }

    @Test
    public void showsTheDownloadedPageWithItsBridge() throws Exception {
        final ShadowWebView web = open();
        waitFor(() -> web.getLastLoadedUrl() != null);
        String path = web.getLastLoadedUrl().replaceFirst("^file://", "").replaceFirst("\\?ver=2\\.1$", "");
        assertEquals(new File("stubs/data/www/moreapps.html").length(), new File(path).length());
        // The page address is stored under "html" in the "more_apps" preferences.
        assertEquals(PAGE, context.getSharedPreferences("more_apps", 0).getString("html", null));

        MoreAppsJSInterface bridge = (MoreAppsJSInterface) web.getJavascriptInterface("more_js_inf");
        bridge.getImagePath("http://moreapp.api.example/images/notes.png", "notes");
        waitFor(() -> web.getLastLoadedUrl().startsWith("javascript:showImage('notes','"));
        // Splitting on quotes turns "javascript:showImage('notes','/x')" into
        // "javascript:showImage(", "notes", ",", "/x", ")", so index 3 is the saved image path.
        assertTrue(new File(web.getLastLoadedUrl().split("'")[3]).isFile());

        SdkTests.install(context, "com.example.photocamera");
        // Packages and ids are pipe-separated lists paired by position, and only the installed
        // camera triggers an installed() call.
        bridge.isApplicationInstalled("com.example.quicknotes|com.example.photocamera", "notes|camera");
        waitFor(() -> web.getLastLoadedUrl().equals("javascript:installed('camera')"));
        // Quick Notes is not installed, so startApplication opens its store page.
        bridge.startApplication("com.example.quicknotes", "3");
        assertEquals("market://details?id=com.example.quicknotes",
                shadowOf(activity).getNextStartedActivity().getData().toString());

        // This package is installed with no launcher activity, so it also falls back to the store
        // page.
        PackageInfo noLauncher = new PackageInfo();
        noLauncher.packageName = "com.example.service";
        noLauncher.applicationInfo = new ApplicationInfo();
        shadowOf(context.getPackageManager()).installPackage(noLauncher);
        bridge.startApplication("com.example.service", "4");
        assertEquals("market://details?id=com.example.service",
                shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void anEmptyPageAddressReportsAFailureAndFreesTheDownloader() throws Exception {
        final boolean[] failed = new boolean[1];
        final MoreAppHtmlDownloader downloader = MoreAppHtmlDownloader.getInstance();
        // An empty address must call onDownloadFailed and leave the downloader idle, so that later
        // downloads can start.
        downloader.startDownload(new HtmlFileInfo("", 5), new MoreAppHtmlDownloader.HtmlDownloadingListener() {
            public void onDownloadSucceed(String filePath) {
            }

            public void onDownloadFailed() {
                failed[0] = true;
            }
        });
        waitFor(() -> failed[0] && !downloader.isDownloading());
    }

    @Test
    public void aPageOfTheWrongLengthFetchesTheAddressAgain() throws Exception {
        // A stored length of 5 does not match the file on disk, so the activity asks url.do for
        // the address again.
        context.getSharedPreferences("more_apps", 0).edit().putString("html", PAGE).putLong("html_file_length", 5).commit();
        int before = urlFetches();
        final ShadowWebView web = open();
        waitFor(() -> web.getLastLoadedUrl() != null);
        assertEquals(before + 1, urlFetches());
    }

    @Test
    public void aSecondFailureShowsTheToast() throws Exception {
        context.getSharedPreferences("more_apps", 0).edit().putString("html", PAGE).putLong("html_file_length", 5).commit();
        // The stored page fails the length check, and the second attempt fails at url.do, which
        // leads to the toast.
        System.setProperty("sdkserver.fail", "/pbweb/moreapps/url.do");
        open();
        waitFor(() -> context.getString(R.string.rc_apps_more_app_load_fail).equals(ShadowToast.getTextOfLatestToast()));
    }
}
