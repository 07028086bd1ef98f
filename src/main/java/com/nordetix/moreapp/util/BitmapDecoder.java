/*
 * Copies an image referenced by a Uri into a local cache file on a new background thread and
 * reports the outcome to a Handler, using the success and failure codes given to the constructor.
 * The first attempt reads through the content resolver. If that throws or yields no stream,
 * RCImageUtils.getRealPath turns the Uri into a string, and openInputStream reopens it over
 * HTTP(S) or as a local file. copyBitmapFromUriAsync sends the cache path as the message object.
 * decodeBitmapFromUriAsync instead decodes the cached file with loadBitmap and sends the Bitmap.
 */
package com.nordetix.moreapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapDecoder {
	Context mContext;
	/**
	 * The two codes should differ: the fallback runs whenever msgWhat equals the failure code.
	 */
	int mMsgWhatFailed;
	int mMsgWhatSuccess;
	Handler mHandler;

	public BitmapDecoder(Context context, Handler handler, int msgWhatSuccess, int msgWhatFailed) {
		mContext = context;
		mMsgWhatFailed = msgWhatFailed;
		mMsgWhatSuccess = msgWhatSuccess;
		mHandler = handler;
	}
	
	/**
	 * Both are in milliseconds (10 * 1000 = 10 seconds) and apply only to HTTP(S) loads in
	 * openInputStream.
	 */
	private final static int CONNECTION_TIME_OUT = 10 * 1000;
	private final static int READ_TIME_OUT = 10 * 1000;

	/**
	 * Work runs on a new thread, which ends by sending one message to mHandler; a successful copy
	 * overwrites cachePath.
	 */
	public void copyBitmapFromUriAsync(final Uri uri, final String cachePath) {
		if (uri != null) {
			new Thread() {
				public void run() {
					int msgWhat = mMsgWhatSuccess;
					String loadPath = null;

					try {
						InputStream is = mContext.getContentResolver().openInputStream(uri);
						if (is != null) {
							copyFile(is, cachePath);
							loadPath = cachePath;
						} else {
							msgWhat = mMsgWhatFailed;
						}
					} catch (Exception e) {
						e.printStackTrace();
						msgWhat = mMsgWhatFailed;
					}

					// Fallback: the resolved string is opened by openInputStream. If the string is
					// empty or opening or copying throws, the failure code stands.
					if (msgWhat == mMsgWhatFailed) {
						String loadUrl = RCImageUtils.getRealPath(mContext, uri);

						if (!TextUtils.isEmpty(loadUrl)) {
							try {
								InputStream is = openInputStream(loadUrl);
								if (is != null) {
									copyFile(is, cachePath);
									loadPath = cachePath;
									msgWhat = mMsgWhatSuccess;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					Message msg = mHandler.obtainMessage();
					msg.what = msgWhat;
					// obj is set only when a copy succeeded, so the receiver should check what
					// before reading obj.
					if (loadPath != null) {
						msg.obj = loadPath;
					}
					mHandler.sendMessage(msg);
				}
			}.start();
		} else {
			// A null uri fails at once, on the caller's thread, without starting a thread.
			Message msg = mHandler.obtainMessage();
			msg.what = mMsgWhatFailed;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Same two-step flow as copyBitmapFromUriAsync; the cached file is decoded by loadBitmap, and
	 * the Bitmap becomes msg.obj.
	 */
	public void decodeBitmapFromUriAsync(final Uri uri, final String cachePath, final int expectWidth,
			final int expectHeight) {
		if (uri != null) {
			new Thread() {
				public void run() {
					int msgWhat = mMsgWhatSuccess;
					Bitmap bitmap = null;

					try {
						InputStream is = mContext.getContentResolver().openInputStream(uri);
						if (is != null) {
							copyFile(is, cachePath);
							bitmap = loadBitmap(cachePath, expectWidth, expectHeight);
						} else {
							msgWhat = mMsgWhatFailed;
						}
					} catch (Exception e) {
						e.printStackTrace();
						msgWhat = mMsgWhatFailed;
					}

					if (msgWhat == mMsgWhatFailed) {
						String loadUrl = RCImageUtils.getRealPath(mContext, uri);

						if (!TextUtils.isEmpty(loadUrl)) {
							try {
								InputStream is = openInputStream(loadUrl);
								if (is != null) {
									copyFile(is, cachePath);
									bitmap = loadBitmap(cachePath, expectWidth, expectHeight);
									msgWhat = mMsgWhatSuccess;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					Message msg = mHandler.obtainMessage();
					msg.what = msgWhat;
					if (bitmap != null) {
						msg.obj = bitmap;
					}
					mHandler.sendMessage(msg);
				}
			}.start();
		} else {
			Message msg = mHandler.obtainMessage();
			msg.what = mMsgWhatFailed;
			mHandler.sendMessage(msg);
		}
	}

	final InputStream openInputStream(String loadUrl) throws IOException {
		InputStream is = null;
		// startsWith is a case-sensitive prefix test; any other string, other URI schemes
		// included, is opened as a File path.
		if (loadUrl.startsWith("https://") || loadUrl.startsWith("http://")) {
			URL url = new URL(loadUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// HttpURLConnection's getInputStream throws IOException for error responses, which the
			// callers catch.
			connection.setReadTimeout(READ_TIME_OUT);
			connection.setConnectTimeout(CONNECTION_TIME_OUT);
			is = connection.getInputStream();
		} else {
			File f = new File(loadUrl);
			is = new FileInputStream(f);
		}
		return is;
	}

	/**
	 * Reads the whole stream into memory before writing, so memory use grows with the image size.
	 * The output file is created and truncated before reading starts. Closes the input stream and
	 * the file, also on exception.
	 */
	final void copyFile(InputStream is, String savePath) throws IOException {
		File f = new File(savePath);
		FileOutputStream fOut = new FileOutputStream(f);
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			int num = 0;
			// Reads chunks of up to 1,048,576 bytes (1024 * 1024).
			byte[] buffer = new byte[1024 * 1024];

			while ((num = is.read(buffer)) != -1) {
				bos.write(buffer, 0, num);
			}
			bos.flush();
			bos.close();
			fOut.write(bos.toByteArray());
			fOut.flush();
		} finally {
			is.close();
			fOut.close();
		}
	}

	final Bitmap loadBitmap(String copyPath, int expectWidth, int expectHeight) {
		// Reads the angle from the cached file first, then passes it with the expected size to the
		// sampled decode.
		int degrees = RCImageUtils.getImageAngle(copyPath);
		return RCImageUtils.decodeSampledBitmapFromFile(copyPath, expectWidth, expectHeight, degrees);
	}

}
