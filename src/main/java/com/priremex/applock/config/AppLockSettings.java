package com.priremex.applock.config;

import android.content.Context;

import com.priremex.applock.util.ScreenLockPrefs;

/**
 * <p>
 * This class holds the settings of the application, loaded from the shared
 * preferences when the instance is first created
 * </p>
 */

public final class AppLockSettings {

	/** selectable delay times, unit is ms */
	private static final long[] delayTimes = { 15000, 30000, 60000, 2 * 60000, 5 * 60000 };

	/**
	 * Created once by getInstance and never reloaded, so later preference changes only take effect
	 * through the setters.
	 */
	private static AppLockSettings instance = null;

	/** general locking system status */
	private boolean lockEnabled;

	/** whether locking is delayed */
	private boolean delayLock;

	/** the delay time used when delayLock is true */
	private long delayTime;

	/** password system */
	private boolean passwordEnabled;

	/** whether the notification is shown */
	private boolean notification;

	/** whether the app protects itself */
	private boolean protectSelf;

	/** the vibration status */
	private boolean vibrate;

	/**
	 * All values are read from the "applock" shared preferences when the singleton is first built.
	 */
	private AppLockSettings(Context context) {
		// to check if the screen lock has been activated
		this.lockEnabled = ScreenLockPrefs.isScreenLockEnabled(context);

		// check if the delaylock option has been set in the settings
		delayLock = context.getSharedPreferences("applock", Context.MODE_PRIVATE).getBoolean("delaylock", true);

		// the default value is 15s
		int delayIndex = context.getSharedPreferences("applock", Context.MODE_PRIVATE).getInt("delaytime", 0);
		// "delaytime" holds an index into delayTimes, not a time; 0 gives 15000 ms and 4 gives
		// 300000 ms. Any value outside 0 to 4 throws ArrayIndexOutOfBoundsException.
		delayTime = delayTimes[delayIndex];

		// check whether the password system is enabled
		passwordEnabled = ScreenLockPrefs.isScreenLockEnabled(context);

		// check if notification to be sent
		notification = context.getSharedPreferences("applock", Context.MODE_PRIVATE).getBoolean("notification",
				true);

		// check if protect self enabled
		protectSelf = context.getSharedPreferences("applock", Context.MODE_PRIVATE).getBoolean("protectself",
				true);

		// check if vibrate is to be used
		vibrate = context.getSharedPreferences("applock", Context.MODE_PRIVATE).getBoolean("vibrate", true);
	}

	/** get application setting instance(singleton) */
	public static synchronized AppLockSettings getInstance(Context context) {
		// The first caller's context is kept through the constructor's reads; later calls ignore
		// their context.
		if (instance == null) {
			instance = new AppLockSettings(context);
		}

		return instance;
	}

	/**
	 * Time in ms, normally one of the delayTimes values.
	 */
	public final void setDelayTime(long delayTime) {
		this.delayTime = delayTime;
	}

	public final void setLockEnabled(boolean lockEnabled) {
		this.lockEnabled = lockEnabled;
	}

	public final boolean isLockEnabled() {
		return lockEnabled;
	}

	public final void setDelayLock(boolean delayLock) {
		this.delayLock = delayLock;
	}

	public final boolean isDelayLock() {
		return delayLock;
	}

	public final long getDelayTime() {
		return delayTime;
	}

	public final void setPasswordEnabled(boolean passwordEnabled) {
		this.passwordEnabled = passwordEnabled;
	}

	public final void setNotification(boolean notification) {
		this.notification = notification;
	}

	public final boolean isProtectSelf() {
		return protectSelf;
	}

	public final void setProtectSelf(boolean protectSelf) {
		this.protectSelf = protectSelf;
	}

	public final void setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
	}
	
}
