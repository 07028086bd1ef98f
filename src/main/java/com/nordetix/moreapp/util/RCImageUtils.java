package com.nordetix.moreapp.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Image file helpers: a Uri's file path, the EXIF rotation and a sampled, rotated decode.
 */
public class RCImageUtils {

	/**
	 * The file path of a file or media Uri; any other Uri (http, ...) as its text.
	 */
	public static String getRealPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		if ("content".equals(uri.getScheme())) {
			Cursor cursor = null;
			try {
				// Reads the media DATA column; null when the query finds no row.
				cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null,
						null, null);
				if (cursor != null && cursor.moveToFirst()) {
					return cursor.getString(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			return null;
		}
		// Other schemes are returned whole, not as a file path.
		return uri.toString();
	}

	/**
	 * The clockwise rotation in degrees that the file's EXIF orientation asks for.
	 */
	public static int getImageAngle(String path) {
		try {
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (Exception e) {
			// An unreadable file or missing EXIF data counts as unrotated.
			return 0;
		}
	}

	public static int getUriImageAngle(Context context, Uri uri) {
		String path = getRealPath(context, uri);
		return path == null ? 0 : getImageAngle(path);
	}

	/**
	 * Decodes the file at the largest power-of-two sample that still covers width x height (after
	 * the rotation), then rotates it by degrees.
	 */
	public static Bitmap decodeSampledBitmapFromFile(String path, int width, int height, int degrees) {
		// At 90 or 270 degrees the target box is swapped, because the image is rotated after
		// decoding; 480x800 at 90 degrees is checked as 800x480.
		if (degrees % 180 != 0) {
			int t = width;
			width = height;
			height = t;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles while the next halving still covers the target; 4000x3000 against 1000x750 gives
		// a sample of 4.
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// A failed decode, or no rotation, returns the decoded result as it is.
		if (bitmap == null || degrees % 360 == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// createBitmap may return the source itself, and recycling it then would destroy the
		// result.
		if (rotated != bitmap) {
			bitmap.recycle();
		}
		return rotated;
	}
}
