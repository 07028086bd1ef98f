/*
 * Holds the current password, the last package name and an unlocked flag for the whole process,
 * reached through getApplication. The password and the flag are read and written under the
 * instance lock, while the last package is not. onCreate loads the saved background and sets up
 * the image loader before any activity or service of the app is created.
 */
package com.priremex.applock.international;

import android.app.Application;
import android.os.Environment;

import com.priremex.applock.model.BackgroundCache;
import com.priremex.applock.util.BackgroundHelper;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

public class AppLockApplication extends Application {
	private String password = "";
	private String lastPackage = "";
	private boolean unlocked = false;

	public final String getPassword() {
		synchronized (this) {
			return password;
		}
	}

	public final void setPassword(String str) {
		synchronized (this) {
			this.password = str;
		}
	}

	public final void setUnlocked(boolean flag) {
		synchronized (this) {
			unlocked = flag;
		}
	}

	public final void setLastPackage(String packageName) {
		lastPackage = packageName;
	}

	public final boolean isUnlocked() {
		synchronized (this) {
			return unlocked;
		}
	}

	public final String getLastPackage() {
		return lastPackage;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		BackgroundCache.loadBackground(BackgroundHelper.getBackground(this));
		// The image disc cache lives in a hidden folder on external storage. mkdirs just returns
		// false if the folder already exists, and UnlimitedDiscCache puts no size cap on it.
		File imageCache = new File(Environment.getExternalStorageDirectory(),
				".examplesoft/imageCache");
		imageCache.mkdirs();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).discCache(new UnlimitedDiscCache(imageCache))
				.build();
		ImageLoader.getInstance().init(config);
	}
}
