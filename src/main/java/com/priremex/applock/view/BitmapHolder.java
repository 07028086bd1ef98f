/*
 * Wraps one Bitmap so HighLightView can read its size and pixels; the size getters throw
 * NullPointerException until setBitmap has stored a non-null bitmap.
 */
package com.priremex.applock.view;

import android.graphics.Bitmap;

final class BitmapHolder {
	private Bitmap bitmap;

	public final int getWidth() {
		return this.bitmap.getWidth();
	}
	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	public final int getHeight() {
		return this.bitmap.getHeight();
	}
	public final Bitmap getBitmap() {
		return this.bitmap;
	}
}
