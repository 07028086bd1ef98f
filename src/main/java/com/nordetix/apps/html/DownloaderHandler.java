package com.nordetix.apps.html;

import android.os.Handler;
import android.os.Message;

final class DownloaderHandler extends Handler {

	final MoreAppHtmlDownloader downloader;

	DownloaderHandler(MoreAppHtmlDownloader downloader) {
		super();
		this.downloader = downloader;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 下载成功
		case 1000:
			String filePath = (String) msg.obj;
			if (downloader.mListener != null) {
				downloader.mListener.onDownloadSucceed(filePath);
			}
			break;
		// 下载失败
		case 1001:
			if (downloader.mListener != null) {
				downloader.mListener.onDownloadFailed();
			}
			break;

		default:
			break;
		}
	}
}
