/*
 * Delivers image download results on the main thread to every listener registered with the image
 * loader, calling onImageLoaded for code 1000 and onImageLoadFailed for code 1001.
 */
package com.nordetix.apps.html;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Set;

final class ImageLoaderHandler extends Handler{

	final MoreAppImageLoader loader;
	
	ImageLoaderHandler(MoreAppImageLoader loader){
		// The main looper is passed explicitly so listeners run on the UI thread, whichever thread
		// builds the handler.
		super(Looper.getMainLooper());
		this.loader = loader;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (loader.mListeners.size() > 0) {
			switch (msg.what) {
			// 加载成功
			case 1000:
				ImageResult result = (ImageResult) msg.obj;
				for (MoreAppImageLoader.ImageLoadingListener listener : (Set<MoreAppImageLoader.ImageLoadingListener>) loader.mListeners) {
					listener.onImageLoaded(result.url, result.filePath);
				}
				break;
			// 加载失败
			case 1001:
				ImageResult result2 = (ImageResult) msg.obj;
				for (MoreAppImageLoader.ImageLoadingListener listener : (Set<MoreAppImageLoader.ImageLoadingListener>) loader.mListeners) {
					listener.onImageLoadFailed(result2.url);
				}
				break;
			default:
				break;
			}
		}
	}
}
