/*
 * Runs HttpRedirectionTask against a local HTTP server and a local HTTPS server. Each click sets
 * ExpandedRedirection.url, clears the log, runs the task synchronously and returns the next intent
 * the activity started, or null. The tests check the action and data chosen for each scheme, the
 * tracking lines under AdTracker, and that video URLs open MMActivity with the player class. They
 * also check that redirects are followed to their final target, and that nothing starts once the
 * activity has finished.
 */
package com.millennialmedia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.AfterClass;

import org.junit.Before;
import org.junit.BeforeClass;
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

    private static HttpServer server;
    private static HttpsServer tlsServer;

    /** Local click server: /r?X answers 302 to hop?X, any other path ?X 302 to X, a path without a query 200. */
    @BeforeClass
    public static void startServers() throws Exception {
        // One store serves as both key material and trust store, so the client side trusts the
        // certificate the HTTPS server presents.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(HttpRedirectionTaskTest.class.getResourceAsStream("/localhost.p12"), "changeit".toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        // The process-wide default factory lets HttpsURLConnection reach tlsServer without a
        // per-connection setup.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // Port 0 lets the system pick a free port, which local() and the https case read back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer s : new HttpServer[] {server, tlsServer}) {
            s.createContext("/", exchange -> {
                String query = exchange.getRequestURI().getQuery();
                if (query != null) {
                    // For /r?market-url the reply is Location hop?market-url, resolved as
                    // /hop?market-url. That request answers Location market-url, and the task
                    // stops there because the scheme is not HTTP.
                    exchange.getResponseHeaders().set("Location",
                            exchange.getRequestURI().getPath().equals("/r") ? "hop?" + query : query);
                }
                // A length of -1 sends no body; a path without a query ends the chain with 200.
                exchange.sendResponseHeaders(query != null ? 302 : 200, -1);
                exchange.close();
            });
            s.start();
        }
    }

    @AfterClass
    public static void stopServers() {
        server.stop(0);
        tlsServer.stop(0);
    }

    private static String local(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = new AdContainer(activity, 7);
        state = new ExpandedRedirection(ad);
        // Intents are started from this activity, so its shadow records them for
        // getNextStartedActivity.
        state.contextRef = new WeakReference(activity);
    }

    private Intent click(String url) {
        state.url = url;
        // Clearing the log here means logs() shows only the lines written by this click.
        ShadowLog.clear();
        new HttpRedirectionTask(new WeakReference(state)).run();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String logs(String tag) {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.append('|').append(item.msg);
        // Drops the leading separator: "|a|b" becomes "a|b", and an empty builder gives
        // substring(0), which is "".
        return messages.substring(Math.min(1, messages.length()));
    }

    @Test
    public void eachSchemeStartsTheIntentOfItsBranch() {
        String https = "https://127.0.0.1:" + tlsServer.getAddress().getPort() + "/p";
        String[][] cases = {
            // url, action, data, tracking (only an http(s) load counts as a page view)
            {"market://details?id=a.b", Intent.ACTION_VIEW, "market://details?id=a.b", "event market 7"},
            {"tel:5551234", Intent.ACTION_DIAL, "tel:5551234", "event tel 7"},
            {"sms:555,556?body=Hi", Intent.ACTION_VIEW, "sms:555;556", "event sms 7"},
            {"mailto:a@b.example", Intent.ACTION_VIEW, "mailto:a@b.example", "event email 7"},
            {"geo:1.5,2.5", Intent.ACTION_VIEW, "geo:1.5,2.5", "event geo 7"},
            {https, Intent.ACTION_VIEW, https, "event browser 7|page view 7"},
            {"mmbrowser://http//a.example/p", Intent.ACTION_VIEW, "http://a.example/p", "event browser 7"},
        };
        for (String[] c : cases) {
            Intent intent = click(c[0]);
            assertEquals(c[0], c[1], intent.getAction());
            assertEquals(c[0], Uri.parse(c[2]), intent.getData());
            assertEquals(c[0], c[3], logs("AdTracker"));
        }
        // The body query becomes the sms_body extra, and without a body no extra is set.
        assertEquals("Hi", click("sms:555?body=Hi").getStringExtra("sms_body"));
        assertFalse(click("sms:555").hasExtra("sms_body"));
    }

    @Test
    public void videoUrlsStartTheAdActivityWithThePlayerClass() {
        state.adImplId = "impl";
        // An rtsp URL and an .mp4 path both go to MMActivity with the player class and the
        // settings that carry adImplId.
        for (String url : new String[] {"rtsp://127.0.0.1/v", local("/clip.mp4")}) {
            Intent intent = click(url);
            assertEquals(MMActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(Uri.parse(url), intent.getData());
            assertEquals("com.millennialmedia.android.VideoPlayerActivity", intent.getStringExtra("class"));
            assertEquals("impl", ((OverlaySettings) intent.getSerializableExtra("settings")).adImplId);
        }
        // A page that is not a video on the same server gets a plain ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, click(local("/page.html")).getAction());
    }

    @Test
    public void aClickUrlIsFollowedThroughItsRedirectsToTheTarget() {
        Intent intent = click(local("/r?market://details?id=com.example.target"));
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.target"), intent.getData());
        assertEquals("event market 7", logs("AdTracker"));
        // The relative chain /r?/page.html → /hop?/page.html → /page.html ends with 200, and that
        // address becomes the intent data.
        assertEquals(Uri.parse(local("/page.html")), click(local("/r?/page.html")).getData());
        // Port 1 refuses the connection, so the task starts no activity.
        assertNull(click("http://127.0.0.1:1/r")); // a failed request starts nothing
    }

    @Test
    public void closesTheCreativeAndStartsNothingOnceItsActivityFinishes() {
        // isActive follows the activity and turns false once finish() is called.
        assertTrue(state.isActive());
        ad.creativeId = "c1";
        state.onClose();
        assertEquals("close c1", logs("AdManager"));
        activity.finish();
        assertFalse(state.isActive());
        assertNull(click("market://details?id=a.b"));
    }
}
