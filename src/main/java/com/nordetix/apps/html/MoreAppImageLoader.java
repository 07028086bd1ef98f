/*
 * Process-wide holder of the cache folder, the file naming, the handler and the listener set that
 * each ImageDownloadTask is given. loadImage only queues a task on the shared thread pool and
 * returns at once.
 */
package com.nordetix.apps.html;

import android.os.Environment;
import android.os.Handler;

import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.RCThreadPool;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Downloads the images of the more-apps page into the external storage and tells the listeners
 * on the main thread.
 */
public class MoreAppImageLoader {

	interface ImageLoadingListener {
		void onImageLoaded(String url, String filePath);

		void onImageLoadFailed(String url);
	}

	/**
	 * Names a cached image after its URL.
	 */
	static final class NameCover {
		String getCoveredName(String url) {
			return RCAppUtils.md5(url);
		}
	}

	private static MoreAppImageLoader mInstance;

	String mCacheDir = ".nordetix" + File.separator + ".images";
	NameCover mNameCover = new NameCover();
	Handler mHandler = new ImageLoaderHandler(this);
	/**
	 * A copy-on-write set lets listeners be added or removed while another thread iterates over
	 * it; a listener added twice is kept once.
	 */
	Set mListeners = new CopyOnWriteArraySet();

	private MoreAppImageLoader() {
	}

	public static synchronized MoreAppImageLoader getInstance() {
		if (mInstance == null) {
			mInstance = new MoreAppImageLoader();
		}
		return mInstance;
	}

	public void addImageLoadingListener(ImageLoadingListener listener) {
		mListeners.add(listener);
	}

	public void removeImageLoadingListener(ImageLoadingListener listener) {
		mListeners.remove(listener);
	}

	public void loadImage(String url) {
		RCThreadPool.getInstance().addTask(new ImageDownloadTask(this, url));
	}

	/**
	 * Synchronized so that concurrent tasks do not both try mkdirs; true when the folder already
	 * exists or was just made.
	 */
	final synchronized boolean createDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), mCacheDir);
		return dir.isDirectory() || dir.mkdirs();
	}
}
