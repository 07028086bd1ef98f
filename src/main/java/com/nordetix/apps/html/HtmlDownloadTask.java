/*
 * Downloads the more-apps HTML page on a worker thread into a file under external storage, named
 * by RCAppUtils.md5 of its URL, and reports the result through the downloader's handler. run
 * reuses a cached file whose size matches the expected length; otherwise it fetches the page,
 * checks the size and deletes a mismatch. A cancel() call stops reading, skips writing and
 * suppresses the result message, but run still clears the downloader's busy flag.
 */
package com.nordetix.apps.html;

import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import com.nordetix.moreapp.util.RCAppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class HtmlDownloadTask implements Runnable {

	final MoreAppHtmlDownloader downloader;

	/**
	 * Written by cancel() from another thread and polled by the read loop, hence volatile.
	 */
	private volatile boolean cancelled;
	private String filePath;
	private String url;
	private long fileLength;

	public HtmlDownloadTask(MoreAppHtmlDownloader downloader, String url, long length) {
		this.downloader = downloader;
		cancelled = false;
		this.url = url;
		fileLength = length;
		// An empty URL leaves filePath null, which run treats as nothing to reuse or download.
		if (!TextUtils.isEmpty(url)) {
			StringBuilder sb = new StringBuilder();
			sb.append(Environment.getExternalStorageDirectory().getPath()).append(File.separator).append(".nordetix")
					.append(File.separator).append(".htmls").append(File.separator)
					.append(RCAppUtils.md5(url));
			filePath = sb.toString();
		}
	}

	/**
	 * Reads the whole body into memory before writing. A failed createDir becomes an IOException,
	 * so every error path ends in the catch and returns false.
	 */
	private boolean downloadFile(String urlStr) {
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(urlStr);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(MoreAppHtmlDownloader.CONN_TIME_OUT);
			InputStream inStream = urlConnection.getInputStream();
			byte[] data = readStream(inStream);
			if (!cancelled) {
				String path = filePath;
				// 创建文件
				if (downloader.createDir(path)) {
					File file = new File(path);
					FileOutputStream outStream = new FileOutputStream(file);
					try {
						outStream.write(data);
						outStream.flush();
					} finally {
						outStream.close();
					}
					File htmlFile = new File(filePath);
					boolean flag = htmlFile.exists();
					return flag;
				}else {
					throw new IOException();
				}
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

	private byte[] readStream(InputStream inputStream) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while (!cancelled && (len = inputStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.flush();
		byte[] data = outStream.toByteArray();
		inputStream.close();
		outStream.close();
		return data;
	}

	public final String getUrl() {
		return url;
	}

	public final void cancel() {
		cancelled = true;
	}

	@Override
	public final void run() {
		boolean flag = false;
		File file = filePath == null ? null : new File(filePath);
		// Cache hit only when sizes match exactly: with 20480 bytes expected, a file of 20480 is
		// reused and a file of 20000 is fetched again.
		if (file != null && file.exists() && file.length() == fileLength) {
			flag = true;
		}else {
			String urlStr = this.url;
			// 判断地址不为空且SD卡可用
			boolean canOperate = !TextUtils.isEmpty(urlStr)
					&& Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
			if (canOperate && downloader.createDir(filePath)) {
				flag = downloadFile(url);
				if (flag) {
					// A short or long download counts as failure and is deleted below, so a later
					// run never reuses it.
					if(fileLength != file.length()){
						flag = false;
					}
				}
				if (!flag && file.exists()) {
					file.delete();
				}
			}
		}
		// A cancelled task sends nothing, so its listener hears only from the task that replaced
		// it.
		if (!cancelled) {
			Message msg = downloader.mHandler.obtainMessage();
			if (flag) {
				// 下载成功
				msg.what = MoreAppHtmlDownloader.MSG_WHAT_LOADED;
				msg.obj = filePath;
			} else {
				// 下载失败
				msg.what = MoreAppHtmlDownloader.MSG_WHAT_LOADED_FAIL;
			}
			// 发送消息通知UI主线程下载成功或失败
			downloader.mHandler.sendMessage(msg);
		}
		// 设置当前为空闲状态
		downloader.setDownloading(false);
	}
}
