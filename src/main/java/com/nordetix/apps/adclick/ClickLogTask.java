/*
 * Logs an ad click to a remote server, one task per click. The constructor does every
 * Context-dependent lookup up front: ad id, package name, device id and IP. run then adds the
 * clicked app's id, locale and build details, packs them into a JSON object and posts it. It ends
 * there, with no result returned.
 */
package com.nordetix.apps.adclick;

import android.content.Context;
import android.os.Build;

import com.nordetix.moreapp.util.DoPost;
import com.nordetix.moreapp.util.RCAppUtils;

import java.util.Locale;

import org.json.JSONObject;

public final class ClickLogTask
implements Runnable {
    private String ipAddress;
    private String deviceId;
    private String packageName;
    private int state;
    private int appId;
    private int clickAppId;

    public ClickLogTask(Context context, int clickAppId) {
        if (context != null) {
            try {
                // Set before any lookup, so state is 1 even when a later lookup throws; with a
                // null context it stays at its default of 0.
                this.state = 1;
                this.appId = RCAppUtils.getRCAdId(context);
                this.packageName = context.getPackageName();
                this.deviceId = RCAppUtils.getDeviceId(context);
                // Substitute text keeps the deviceId field non-null when the lookup returns null.
                if (this.deviceId == null) {
                    this.deviceId = "no mac address";
                }
                this.ipAddress = RCAppUtils.getIp(context);
                if (this.ipAddress == null) {
                    this.ipAddress = "no ip address";
                }
            }
            catch (Exception exception) {
                // A failure leaves the fields filled so far in place and the rest null, and run
                // still posts them.
                exception.printStackTrace();
            }
        }
        // Assigned outside the null check, so even a task built with a null context reports which
        // app was clicked.
        this.clickAppId = clickAppId;
    }

    @Override
    public final void run() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("packName", this.packageName);
            jsonObject.put("clickAppId", this.clickAppId);
            jsonObject.put("deviceId", this.deviceId);
            // Country and language are read when the task runs, not when it is built.
            jsonObject.put("country", Locale.getDefault().getCountry());
            jsonObject.put("language", RCAppUtils.getLanguage());
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("brand", Build.BRAND);
            jsonObject.put("state", this.state);
            jsonObject.put("ip", this.ipAddress);
            jsonObject.put("appId", this.appId);
            DoPost.doPost("http://ads.example/pbweb/app/sendAdvLog.do", jsonObject.toString());
            return;
        }
        catch (Exception exception) {
            // A failure building or posting the log is only printed; nothing is retried or
            // reported to the caller.
            exception.printStackTrace();
        }
    }
}
