package com.millennialmedia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HttpRedirectionTaskTest {
    private Activity activity;
    private AdContainer ad;
    private ExpandedRedirection state;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = new AdContainer(activity, 7);
        state = new ExpandedRedirection(ad);
        state.contextRef = new WeakReference(activity);
    }

    private Intent click(String url) {
        state.url = url;
        ShadowLog.clear();
        new HttpRedirectionTask(new WeakReference(state)).run();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String logs(String tag) {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.append('|').append(item.msg);
        return messages.substring(Math.min(1, messages.length()));
    }

    @Test
    public void eachSchemeStartsTheIntentOfItsBranch() {
        String[][] cases = {
            // url, action, data, tracking (only an http(s) load counts as a page view)
            {"market://details?id=a.b", Intent.ACTION_VIEW, "market://details?id=a.b", "event market 7"},
            {"tel:5551234", Intent.ACTION_DIAL, "tel:5551234", "event tel 7"},
            {"sms:555,556?body=Hi", Intent.ACTION_VIEW, "sms:555;556", "event sms 7"},
            {"mailto:a@b.example", Intent.ACTION_VIEW, "mailto:a@b.example", "event email 7"},
            {"geo:1.5,2.5", Intent.ACTION_VIEW, "geo:1.5,2.5", "event geo 7"},
            {"https://a.example/p", Intent.ACTION_VIEW, "https://a.example/p", "event browser 7|page view 7"},
            {"mmbrowser://http//a.example/p", Intent.ACTION_VIEW, "http://a.example/p", "event browser 7"},
        };
        for (String[] c : cases) {
            Intent intent = click(c[0]);
            assertEquals(c[0], c[1], intent.getAction());
            assertEquals(c[0], Uri.parse(c[2]), intent.getData());
            assertEquals(c[0], c[3], logs("AdTracker"));
        }
        assertEquals("Hi", click("sms:555?body=Hi").getStringExtra("sms_body"));
        assertFalse(click("sms:555").hasExtra("sms_body"));
    }

    @Test
    public void videoUrlsStartTheAdActivityWithThePlayerClass() {
        state.adImplId = "impl";
        for (String url : new String[] {"rtsp://127.0.0.1/v", "http://127.0.0.1/clip.mp4"}) {
            Intent intent = click(url);
            assertEquals(MMActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(Uri.parse(url), intent.getData());
            assertEquals("com.millennialmedia.android.VideoPlayerActivity", intent.getStringExtra("class"));
            assertEquals("impl", ((OverlaySettings) intent.getSerializableExtra("settings")).adImplId);
        }
        assertEquals(Intent.ACTION_VIEW, click("http://127.0.0.1/page.html").getAction());
    }

    @Test
    public void closesTheCreativeAndStartsNothingOnceItsActivityFinishes() {
        assertTrue(state.isActive());
        ad.creativeId = "c1";
        state.onClose();
        assertEquals("close c1", logs("AdManager"));
        activity.finish();
        assertFalse(state.isActive());
        assertNull(click("market://details?id=a.b"));
    }
}
