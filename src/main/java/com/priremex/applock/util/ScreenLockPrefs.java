package com.priremex.applock.util;

import android.content.Context;

public final class ScreenLockPrefs {

	/**
	 * Returns the "screenlock" flag from the "applock" preferences, true when it has never been
	 * stored.
	 */
	public static boolean isScreenLockEnabled(Context context) {
		return context.getSharedPreferences("applock", Context.MODE_PRIVATE)
				.getBoolean("screenlock", true);
	}
}
