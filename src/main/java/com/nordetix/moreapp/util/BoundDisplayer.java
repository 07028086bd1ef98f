/*
 * Universal Image Loader displayer that sizes the wrapped ImageView to the view's width and a
 * height keeping the bitmap's aspect ratio, then stretches the bitmap with FIT_XY.
 */
package com.nordetix.moreapp.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class BoundDisplayer implements BitmapDisplayer{

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		int viewWidth = imageAware.getWidth();
		// Example: a 400x200 bitmap has ratio 2.0, so a 300-wide view gets height 150.
		int viewHeight = (int) (viewWidth / ((float) bitmap.getWidth() / (float) bitmap.getHeight()));

		// The wrapped view must be an ImageView, or this cast throws.
		ImageView view = (ImageView) imageAware.getWrappedView();
		view.getLayoutParams().width = viewWidth;
		view.getLayoutParams().height = viewHeight;
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		imageAware.setImageBitmap(bitmap);
	}
}
