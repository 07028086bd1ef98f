/*
 * Process-wide singleton that tracks one current task, started on its own thread, and one listener
 * that receives results through DownloaderHandler. A busy flag, set when a task starts and cleared
 * when any task's run ends, decides whether startDownload replaces the current task.
 */
package com.nordetix.apps.html;

import android.os.Handler;

import com.nordetix.apps.model.HtmlFileInfo;

import java.io.File;

/**
 * 
 *more apps html下载器
 */
public class MoreAppHtmlDownloader {
	/**
	 * 连接超时(ms)
	 */
	static final int CONN_TIME_OUT = 10000;
	
	static final int MSG_WHAT_LOADED = 1000;
	static final int MSG_WHAT_LOADED_FAIL = 1001;
	
	
	/**正在下载*/
	private boolean isDownloading = false;
	
	Handler mHandler = new DownloaderHandler(this);
	
	interface HtmlDownloadingListener {
		void onDownloadSucceed (String filePath);
		void onDownloadFailed ();
	}
	
	
	private static MoreAppHtmlDownloader mInstance;
	
	private MoreAppHtmlDownloader(){}
	
	/**
	 * 创建File的父目录(如果目录不存在则创建)
	 */
	final synchronized boolean createDir(String path){
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent.exists() && parent.isDirectory()) {
			return true;
		}
		return parent.mkdirs();
	}
	

	
	public static final synchronized MoreAppHtmlDownloader getInstance(){
		if (mInstance == null) {
			mInstance = new MoreAppHtmlDownloader();
		}
		return mInstance;
	}
	
	private HtmlDownloadTask mTask;
	
	private void runTask(HtmlDownloadTask task) {
		mTask = task;
		Thread pthread = new Thread(mTask);
		pthread.start();
		setDownloading(true);
	}
	
	final synchronized void setDownloading(boolean isDownloading){
		this.isDownloading = isDownloading;
	}
	
	public synchronized boolean isDownloading(){
		return isDownloading;
	}
	
	HtmlDownloadingListener mListener;
	
	public synchronized void removeHtmlDownloadingListener(){
		mListener = null;
	}
	
	/**
	 * The listener is replaced on every call. While busy, a different non-null URL cancels the
	 * current task and starts a new one; the same URL only redirects the running task's result to
	 * the new listener.
	 */
	public synchronized void startDownload(HtmlFileInfo htmlInfo, HtmlDownloadingListener listener){
		mListener = listener;
		String url = htmlInfo.getUrl();
		long fileLength = htmlInfo.getFileLength();
		if (isDownloading()) {
			if(url != null && !url.equals(mTask.getUrl())){
				mTask.cancel();
				runTask(new HtmlDownloadTask(this, url, fileLength));
			}
		}else{
			runTask(new HtmlDownloadTask(this, url, fileLength));
		}
	}
	
}
