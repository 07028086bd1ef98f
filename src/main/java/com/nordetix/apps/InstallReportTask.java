/*
 * Builds a description of the device and app from an activity on the caller's thread, then posts
 * it from a new thread and sets a stored flag once the server accepts it. handle fills the context
 * and info fields that run reads later, so run must not execute before handle has set them.
 * Starting the thread as the last step of handle keeps that order.
 */
package com.nordetix.apps;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;

import com.nordetix.moreapp.proto.AppInfoBuilder;
import com.nordetix.moreapp.proto.BaseResponse;
import com.nordetix.moreapp.proto.UserInfo;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.SendProtocolBuffer;

import java.util.Locale;

/**
 * Reports the install to the server once (InstallLogRequest sent, BaseResponse read); a failed
 * report is sent again at the next start.
 */
public final class InstallReportTask implements InstallReportHandler, Runnable {
	static final String REPORT_URL = "http://moreapp.api.example/pbweb/moreapps/install.do";

	private Context context;
	private UserInfo info;

	@Override
	public void handle(Activity activity) {
		context = activity.getApplicationContext();
		// A set flag skips all the work, including the thread; the flag only becomes true in run,
		// after a reply with status 10000.
		if (context.getSharedPreferences("install_report", Context.MODE_PRIVATE).getBoolean("reported", false)) {
			return;
		}
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		String versionName = "";
		try {
			// A failed lookup leaves the empty name, and a null versionName is mapped to empty
			// below, so the title is never null.
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppInfoBuilder builder = UserInfo.newBuilder()
				.setAppId(RCAppUtils.getRCAdId(context))
				.setTitle(versionName == null ? "" : versionName)
				.setSummary(context.getPackageName())
				.setAuthor("android")
				.setSource(Build.VERSION.RELEASE)
				.setImage(Build.BRAND)
				.setCover(Build.MODEL)
				.setTag(metrics.widthPixels + "x" + metrics.heightPixels)
				.setCategory(RCAppUtils.getLanguage())
				.setPath(Locale.getDefault().getCountry());
		// Skipped when no address could be read, which leaves the host field unset.
		String mac = RCAppUtils.getDeviceId(context);
		if (mac != null) {
			builder.setHost(mac);
		}
		info = builder.build();
		new Thread(this).start();
	}

	@Override
	public void run() {
		try {
			byte[] reply = SendProtocolBuffer.httpSend(REPORT_URL, info.toByteArray());
			// Only status 10000 counts as success; a null reply, any other status or a parse
			// exception leaves the flag false.
			if (reply != null && BaseResponse.parseFrom(reply).getStatus() == 10000) {
				SharedPreferences prefs = context.getSharedPreferences("install_report", Context.MODE_PRIVATE);
				prefs.edit().putBoolean("reported", true).commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
