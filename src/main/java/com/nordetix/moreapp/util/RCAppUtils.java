/*
 * Static helpers that share no state: the manifest id and version of this app, the device language
 * and addresses, launching apps or their market page, MD5 hashing, dialogs, date comparison, a
 * feedback mail and the status bar height. Most failures are logged and turned into 0, null or
 * false rather than thrown; md5 instead throws IllegalStateException.
 */
package com.nordetix.moreapp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Window;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

/**
 * App, device and dialog helpers shared by the SDK screens and the app.
 */
public class RCAppUtils {

	/**
	 * The id of this app on the SDK's server, from the manifest meta-data "rc_ad_id"; 0 when absent.
	 */
	public static int getRCAdId(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle data = info.metaData;
			if (data != null) {
				// getInt returns 0 both for a missing key and for a value that is not an int.
				return data.getInt("rc_ad_id", 0);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * The Wi-Fi MAC address, or null when it can't be read.
	 */
	public static String getDeviceId(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			// Any failure, such as a missing service or connection info, is logged and gives null.
			return wifi.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The first IPv4 address that is not a loopback one, or null.
	 */
	public static String getIp(Context context) {
		try {
			// Interfaces and addresses are walked in the order the system lists them, so with
			// several interfaces the first non-loopback IPv4 address wins; IPv6 addresses are
			// skipped.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static int getApplicationVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static boolean isApplicationInstalled(Context context, String packageName) {
		try {
			// A missing package throws rather than returning null, and the catch maps that to
			// false.
			return context.getPackageManager().getPackageInfo(packageName, 0) != null;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void startApplication(Context context, String packageName) {
		startApplication(context, packageName, null);
	}

	/**
	 * Opens the app when it is installed, else its market page.
	 */
	public static void startApplication(Context context, String packageName, String gaParams) {
		// A null intent, for an absent app or one without a launcher activity, falls back to the
		// market page.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			searchAppInGooglePlay(context, packageName, gaParams);
			return;
		}
		start(context, intent);
	}

	public static void searchAppInGooglePlay(Context context, String packageName) {
		searchAppInGooglePlay(context, packageName, null);
	}

	/**
	 * Opens market://details?id=packageName, with the tracking parameters appended when given.
	 */
	public static void searchAppInGooglePlay(Context context, String packageName, String gaParams) {
		String url = "market://details?id=" + packageName;
		if (!TextUtils.isEmpty(gaParams)) {
			url = url + "&" + gaParams;
		}
		start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	private static void start(Context context, Intent intent) {
		// A context that is not an activity has no task to start into, so NEW_TASK is needed or
		// startActivity throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Lower-case hex MD5 of the UTF-8 bytes.
	 */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff keeps negative bytes positive and %02x pads to two digits, so
				// 16 bytes always give 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// MD5 and UTF-8 are required on every Java platform, so this mainly wraps the
			// NullPointerException thrown for a null text.
			throw new IllegalStateException(e);
		}
	}

	public static AlertDialog.Builder getAlertDialogBuilder(Context context) {
		return new AlertDialog.Builder(context);
	}

	/**
	 * A dialog without title, for a content view of one's own.
	 */
	public static Dialog getCustomDialog(Context context) {
		Dialog dialog = new Dialog(context);
		// Must be called before any content is set, which the caller does after this returns.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	public static boolean isSameDay(long time1, long time2) {
		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(time1);
		Calendar c2 = Calendar.getInstance();
		c2.setTimeInMillis(time2);
		// Compares calendar dates in the default time zone: 23:59 and 00:01 of the next day are
		// different days, though only two minutes apart.
		return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
				&& c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Opens a mail to the given address, its subject the app's name and version.
	 */
	public static void feedback(Activity activity, String email, String appName) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
		// The subject carries the version code, not the version name, e.g. "MyApp 12".
		intent.putExtra(Intent.EXTRA_SUBJECT, appName + " " + getApplicationVersionCode(activity));
		intent.putExtra(Intent.EXTRA_TEXT, android.os.Build.MODEL + ", Android " + android.os.Build.VERSION.RELEASE + "\n");
		activity.startActivity(intent);
	}

	public static boolean isExternalStorageEnable() {
		// Only the fully mounted state counts; a read-only mount gives false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static int getStatusBarHeight(Activity activity) {
		Resources res = activity.getResources();
		// Looks the platform dimension up by name at runtime; gives 0 when the system has no such
		// resource.
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}
}
