/*
 * Exercises SDK helpers one at a time: choosing the next app to promote, sampled and rotated image
 * decoding, sharing, the protobuf HTTP client against the SDK test server and a local server, and
 * the app list adapter. Apps and files are built in each test. Network replies come from SdkTests'
 * server or from an HttpServer bound to a free local port.
 */
package com.nordetix.moreapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.nordetix.SdkTests;
import com.nordetix.apps.R;
import com.nordetix.apps.html.MoreAppWebView;
import com.nordetix.apps.item.AppItemAdapter;
import com.nordetix.apps.model.AppItem;
import com.nordetix.moreapp.proto.MoreAppProto;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {

    @Test
    public void nextAppSkipsInstalledAndNonApkAppsAndWraps() throws Exception {
        Context context = SdkTests.start();
        SdkTests.install(context, "b.installed");
        // Last constructor argument: 1001 for a, b and d, 0 for c. Only b's package is installed.
        AppItem a = new AppItem(1, "A", "a.apk", null, null, null, "0", 1001);
        AppItem b = new AppItem(2, "B", "b.installed", null, null, null, "0", 1001);
        AppItem c = new AppItem(3, "C", "c.web", null, null, null, "0", 0);
        AppItem d = new AppItem(4, "D", "d.apk", null, null, null, "0", 1001);
        List<AppItem> apps = Arrays.asList(a, b, c, d);
        // From 1, the search passes the installed b and returns c. With the flag true, c (last
        // argument 0) is passed over too, giving d.
        assertSame(c, AndroidAppUtils.getNextApp(context, 1, apps, false));
        assertSame(d, AndroidAppUtils.getNextApp(context, 1, apps, true));
        // From 4, the end of the list, the search wraps to a.
        assertSame(a, AndroidAppUtils.getNextApp(context, 4, apps, false));
    }

    @Test
    public void sampledDecodeCoversTheRotatedSize() throws Exception {
        File file = File.createTempFile("img", ".png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Turned 90°, the 400×200 source is 200×400. The result must be exactly the requested
        // 50×100, a quarter of it in each direction.
        Bitmap bitmap = RCImageUtils.decodeSampledBitmapFromFile(file.getPath(), 50, 100, 90);
        assertEquals(50, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
        // Called with a null first argument, the angle for this PNG file must read 0.
        assertEquals(0, RCImageUtils.getUriImageAngle(null, Uri.fromFile(file)));
    }

    @Test
    public void unusedSdkCallsWork() throws Exception {
        Context context = SdkTests.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The share intent is aimed at the given package and carries the text as EXTRA_TEXT.
        SendUtils.sendSingleImageToApplication(activity, "com.example.share", "hi", Uri.parse("file:///a.png"));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.share", sent.getPackage());
        assertEquals("hi", sent.getStringExtra(Intent.EXTRA_TEXT));

        // The request is built dynamically from the file descriptor by field name, using the type
        // names exactly as the descriptor spells them.
        Descriptors.Descriptor request = MoreAppProto.getDescriptor().findMessageTypeByName("AppRequest");
        Descriptors.Descriptor response = MoreAppProto.getDescriptor().findMessageTypeByName("AppRespone");
        byte[] reply = SendProtocolBuffer.send("http://moreapp.api.example/pbweb/moreapps/apps.do",
                DynamicMessage.newBuilder(request).setField(request.findFieldByName("id"), 77)
                        .setField(request.findFieldByName("pack"), "x").setField(request.findFieldByName("lang"), "de")
                        .setField(request.findFieldByName("num"), 1).setField(request.findFieldByName("type"), 1)
                        .build().toByteArray());
        DynamicMessage apps = DynamicMessage.parseFrom(response, reply);
        // Asking with lang "de" must bring back one adInfoes entry whose text holds the expected
        // German title.
        assertEquals(1, apps.getRepeatedFieldCount(response.findFieldByName("adInfoes")));
        assertTrue(apps.toString().contains("Schnellnotizen"));

        AppItemAdapter adapter = new AppItemAdapter(activity, Arrays.asList(
                new AppItem(3, "Quick Notes", "a.b", null, null, "Notes in a tap", "0", 1001)));
        // A parent is passed so the row inflates with layout parameters. The description goes to
        // tv_app_desc, and the item id is the AppItem's first argument, 3.
        View row = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("Notes in a tap", ((TextView) row.findViewById(R.id.tv_app_desc)).getText().toString());
        assertEquals(3, adapter.getItemId(0));
        // No assertion: loading a local file URL must simply not throw.
        new MoreAppWebView(activity).loadUrl("file:///x.html");
    }

    @Test
    public void protobufPostsSayTheirTypeAndAnErrorWithoutBodyReadsEmpty() throws Exception {
        final List<String> types = new ArrayList<>();
        // Port 0 lets the system pick a free port. The handler records each Content-Type and
        // answers 500 with length -1, which means no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            types.add(exchange.getRequestHeaders().getFirst("Content-Type"));
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            // At this point exactly one post has been made. An error reply with no body gives null
            // from httpSend but an empty array from send.
            assertNull(SendProtocolBuffer.httpSend(url, new byte[] { 8, 1 }));
            assertEquals(Arrays.asList("application/x-protobuf"), types);
            assertEquals(0, SendProtocolBuffer.send(url, new byte[] { 8, 1 }).length);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
