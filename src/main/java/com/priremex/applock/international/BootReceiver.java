/*
 * Starts AppLockService on any broadcast it receives, unless "closelock" is true in the "applock"
 * preferences.
 */
package com.priremex.applock.international;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootReceiver extends BroadcastReceiver {

	public BootReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("applock", Context.MODE_PRIVATE);
		// The default is false, so when nothing is stored yet the service is started.
		if (!prefs.getBoolean("closelock", false)) {
			Intent serviceIntent = new Intent(context, AppLockService.class);
			// The "notification" read below has its result thrown away.
			serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startService(serviceIntent);
			prefs.getBoolean("notification", true);
		}
	}
}
