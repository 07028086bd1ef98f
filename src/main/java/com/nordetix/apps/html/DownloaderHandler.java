/*
 * Passes the HTML downloader's worker-thread results to its current listener, calling the success
 * callback with the file path or the failure callback.
 */
package com.nordetix.apps.html;

import android.os.Handler;
import android.os.Message;

final class DownloaderHandler extends Handler {

	final MoreAppHtmlDownloader downloader;

	DownloaderHandler(MoreAppHtmlDownloader downloader) {
		// Handler() binds to the looper of the constructing thread, so callbacks arrive on the
		// thread that first built the downloader.
		super();
		this.downloader = downloader;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 下载成功
		case MoreAppHtmlDownloader.MSG_WHAT_LOADED:
			String filePath = (String) msg.obj;
			if (downloader.mListener != null) {
				downloader.mListener.onDownloadSucceed(filePath);
			}
			break;
		// 下载失败
		case MoreAppHtmlDownloader.MSG_WHAT_LOADED_FAIL:
			if (downloader.mListener != null) {
				downloader.mListener.onDownloadFailed();
			}
			break;

		default:
			break;
		}
	}
}
