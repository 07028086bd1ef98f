package com.priremex.applock.util;

import android.content.Context;
import android.os.Vibrator;

public final class VibratorHelper {

	private Context context;

	public VibratorHelper(Context context) {
		this.context = context;
	}

	/**
	 * Vibrates once for 50 ms: the pattern waits 0 ms, vibrates 50 ms, and repeat index -1 plays
	 * it only once.
	 */
	public final void vibrate() {
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[] {
				0L, 50L }, -1);
	}
}
