package com.nordetix.moreapp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class SendUtils {
	private static final String TYPE_IMAGE = "image/*";

	/**
	 * send a single image to given application.
	 * 
	 * @param context
	 * @param packageName
	 * @param message
	 * @param uri
	 */
	public static final void sendSingleImageToApplication(Context context, String packageName, String message,Uri uri) {
		Intent intent = new Intent(Intent.ACTION_SEND);

		// Sends only to the named package; if it is missing or cannot handle ACTION_SEND,
		// startActivity throws.
		intent.setPackage(packageName);
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		// A null or empty message leaves EXTRA_TEXT unset.
		if (!TextUtils.isEmpty(message)) {
			intent.putExtra(Intent.EXTRA_TEXT, message);
		}
		intent.setType(TYPE_IMAGE);
		context.startActivity(intent);
	}
}
