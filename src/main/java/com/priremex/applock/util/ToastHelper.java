package com.priremex.applock.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

	/**
	 * Shows a short toast with the text of the given string resource.
	 */
	public static void showToast(Context context, int messageResId) {
		Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
	}
}
