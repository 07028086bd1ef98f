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
		SharedPreferences prefs = context.getSharedPreferences("applock", 0);
		// After boot the service is started again unless the user switched locking off.
		if (!prefs.getBoolean("closelock", false)) {
			Intent intent1 = new Intent(context, AppLockService.class);
			// 268435456 is FLAG_ACTIVITY_NEW_TASK; the "notification" read below has its result
			// thrown away.
			intent1.setFlags(268435456);
			context.startService(intent1);
			prefs.getBoolean("notification", true);
		}
	}
}
