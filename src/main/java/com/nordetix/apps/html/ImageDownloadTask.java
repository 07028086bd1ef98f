/*
 * Fetches one image on a worker thread into the image loader's cache directory under external
 * storage, using the loader's name mapping for the file name, and posts an ImageResult to the
 * loader's handler. An existing file is taken as already loaded without checking its size. Message
 * code 1000 means success with filePath set, and 1001 means failure with only the URL;
 * ImageLoaderHandler switches on these same values.
 */
package com.nordetix.apps.html;

import android.os.Environment;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ImageDownloadTask implements Runnable {

	final MoreAppImageLoader loader;
	
	private String filePath;
	private String url;

	public ImageDownloadTask(MoreAppImageLoader loader, String url) {
		this.loader = loader;
		this.url = url;

		StringBuilder sb = new StringBuilder();
		sb.append(new File(Environment.getExternalStorageDirectory(), loader.mCacheDir).getAbsolutePath())
				.append(File.separatorChar).append(loader.mNameCover.getCoveredName(url));
		filePath = sb.toString();
	}

	/**
	 * Buffers the whole response in memory, then writes it. A failed createDir is turned into an
	 * IOException so the catch returns false.
	 */
	private boolean downloadFile() {
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(this.url);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(10000);
			InputStream inStream = urlConnection.getInputStream();
			byte[] data = readStream(inStream);
			if (loader.createDir()) {
				File file = new File(filePath);
				FileOutputStream outStream = new FileOutputStream(file);
				try {
					outStream.write(data);
					outStream.flush();
				} finally {
					outStream.close();
				}
				File tempFile = new File(filePath);
				return tempFile.exists();
			}else {
				throw new IOException();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return false;
	}

	/**
	 * Reads in 1024-byte chunks until end of stream and closes the input stream before returning.
	 */
	private static byte[] readStream(InputStream inputStream) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while ((len = inputStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.flush();
		byte[] data = outStream.toByteArray();
		inputStream.close();
		outStream.close();
		return data;
	}

	@Override
	public final void run() {
		boolean success = false;
		File imageFile = new File(filePath);
		if (imageFile.exists()) {
			success = true;
		}else {
			success = downloadFile();
		}
		
		//返回
		Message msg = loader.mHandler.obtainMessage();
		// The URL is set in both cases so listeners can tell which image the result belongs to.
		ImageResult result = new ImageResult(loader);
		result.url = this.url;
		if (success) {
			// 加载成功
			msg.what = 1000;
			result.filePath = filePath;
		}else {
			// 加载失败
			msg.what = 1001;
		}
		msg.obj = result;
		
		// 发送消息通知UI主线程下载成功或失败
		loader.mHandler.sendMessage(msg);
	}
}
