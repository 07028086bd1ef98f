/*
 * Returns the saved background name from the "background" preferences, or "default" when none is
 * stored.
 */
package com.priremex.applock.util;

import android.content.Context;

public final class BackgroundHelper {

	public static String getBackground(Context context) {
		return context.getSharedPreferences("background", Context.MODE_PRIVATE)
				.getString("background", "default");
	}
}
