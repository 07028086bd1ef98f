/*
 * Runs as a background thread that finds which app comes to the foreground and asks AppLockService
 * to show its lock screen. On SDK 14 and later it polls the top task every 200 ms. On older levels
 * it reads activity events from a logcat process and parses the package name out of each line.
 * Both paths compare that package with the service's package watcher, which holds the last package
 * and its unlocked state. The logcat path also applies the self-protection and delayed-lock
 * settings through the shared packageCache of pause times. The loop runs while service.alive, and
 * the logcat process is destroyed when run() exits.
 */
package com.priremex.applock.international;

import android.app.ActivityManager;
import android.content.Context;

import com.priremex.applock.config.AppLockSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

final class AppSwitchWatcher extends Thread {
	ActivityManager activityManager;

	final AppLockService service;

	/**
	 * Starts logcat at construction whatever the SDK level, so the logcat branch of run() has a
	 * process to read on its first pass.
	 */
	public AppSwitchWatcher(AppLockService service) {
		this.service = service;
		activityManager = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
		startLogcat();
	}

	/** Starts the logcat process that run() reads, on a cleared events buffer. */
	private void startLogcat() {
		try {
			Runtime.getRuntime().exec("logcat -c -b events");
			// -b events selects the event log buffer, and -s keeps only lines with the listed
			// activity tags, which are the lines run() parses.
			logcatProcess = Runtime
					.getRuntime()
					.exec("logcat -b events -s am_restart_activity am_resume_activity am_create_activity am_pause_activity am_stop_activity am_destory_activity");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The initializer runs before the constructor body, so startLogcat() sets this field
	 * afterwards. It is replaced after each read pass in run() and destroyed when run() exits.
	 */
	private Process logcatProcess = null;

	@Override
	public final void run() {
		try {
			while (service.alive) {
				// At level 14 and above the top task is polled; older levels read logcat instead.
				if (service.sdkVersion >= 14) {
					List<ActivityManager.RunningTaskInfo> localRunningTaskInfos = activityManager
							.getRunningTasks(1);
					// Takes the top activity of the single most recent task; an empty list (no task
					// this app may see) gives "", which names no locked app.
					String packageName = localRunningTaskInfos.isEmpty() ? "" : localRunningTaskInfos.get(0).topActivity
							.getPackageName();

					// Reduces to: lock unless this package is both the last package and already
					// unlocked, so staying in an unlocked app does not call launchLockIfNeeded
					// every 200 ms.
					if (!packageName.equals(AppLockService.getPackageWatcher(service).getLastPackage())
							|| (packageName.equals(AppLockService.getPackageWatcher(service).getLastPackage())
									&& !AppLockService.getPackageWatcher(service).isUnlocked())) {
						service.launchLockIfNeeded(packageName);
					}
					try {
						// The 200 ms pause bounds how often getRunningTasks is called; an
						// interrupt only cuts the pause short.
						sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					BufferedReader bufReader = null;
					try {
						bufReader = new BufferedReader(new InputStreamReader(
								logcatProcess.getInputStream()), 1024);
						String line = null;

						// Ends at end of stream or once service.watching is false. The finally
						// block then starts a new logcat, and the outer loop checks alive.
						while ((line = bufReader.readLine()) != null && service.watching) {
							String tempLine = null;

							if (line.contains("am_resume_activity")
									|| line.contains("am_restart_activity")
									|| line.contains("am_create_activity")) {

								try {
									// Takes the text before the last '/' and then the part after
									// the last ',' in it. For a line ending
									// "[0,1234,5,com.example.app/.Main]" this gives
									// "com.example.app". If the line has no '/', substring throws
									// and the catch takes over.
									tempLine = line.substring(
											0,
											line.lastIndexOf("/"))
											.substring(
													line.substring(0,
															line.lastIndexOf("/"))
															.lastIndexOf(",") + 1,
													line.substring(0,
															line.lastIndexOf("/"))
															.length());
								} catch (Exception e) {
									// If the parse fails again here, the line is skipped.
									try {
										e.printStackTrace();
										tempLine = line.substring(
												0,
												line.lastIndexOf("/"))
												.substring(line.substring(0,
														line.lastIndexOf("/"))
														.lastIndexOf(",") + 1,
														line.substring(0,
																line.lastIndexOf("/"))
																.length());

									} catch (Exception exp) {
										exp.printStackTrace();
										continue;
									}

								}

							} else if (line.contains("am_pause_activity")
									|| line.contains("am_stop_activity")
									|| line.contains("am_destory_activity")) {
								if (!AppLockSettings.getInstance(service).isDelayLock()) {
									// With delayed locking off, any pause clears every cached
									// pause time, so no package gets a grace period.
									AppLockService.packageCache.clear();
									continue;
								}

								String s = null;

								try {
									s = line.substring(
											0,
											line.lastIndexOf("/"))
											.substring(
													line.substring(0,
															line.lastIndexOf("/"))
															.lastIndexOf(",") + 1,
													line.substring(0,
															line.lastIndexOf("/"))
															.length());
								} catch (Exception exp) {
									exp.printStackTrace();
									try {
										s = line.substring(
												0,
												line.lastIndexOf("/"))
												.substring(line.substring(0,
														line.lastIndexOf("/"))
														.lastIndexOf(",") + 1,
														line.substring(0,
																line.lastIndexOf("/"))
																.length());

									} catch (Exception exp2) {
										exp2.printStackTrace();
									}
								}

								// A line whose parse failed twice is skipped.
								if (s == null)
									continue;

								if (AppLockService.getPackageWatcher(service).getPassword() == null)
									continue;

								// Only a package equal to the watcher's getPassword() value gets
								// its pause time recorded, in milliseconds, for the delay check
								// below.
								if (s.equals(AppLockService.getPackageWatcher(service).getPassword())) {
									AppLockService.packageCache.put(s, System.currentTimeMillis());
								}
								// Pause, stop and unmatched events never reach the lock logic
								// below.
								continue;
							} else {
								continue;
							}

							if (tempLine != null)
								System.out.println("--------s is:" + tempLine);

							System.out.println("-------last line is:" + line);

							// With locking turned off, start events are still read, but nothing is
							// locked.
							if (!AppLockSettings.getInstance(service).isLockEnabled()) {
								continue;
							}

							// The service's own package is never locked.
							if (tempLine.equals(service.packageName)) {
								continue;
							}

							// A start of the home screen only records it as the last package; no
							// lock is shown for the launcher.
							if (line.contains("android.intent.category.HOME")) {
								AppLockService.getPackageWatcher(service).setLastPackage(tempLine);
								continue;
							}

							if (tempLine.equals(AppLockService.getPackageWatcher(service).getLastPackage())
									&& AppLockService.getPackageWatcher(service).isUnlocked()) {
								continue;
							}

							// With self-protection on, every start of the app details,
							// sub-settings or app-manager screens shows the lock for the settings
							// package. This happens whether or not the line names this app or a
							// locked app.
							if (AppLockSettings.getInstance(service).isProtectSelf()) {
								if ((line.contains("InstalledAppDetails") || line
										.contains("SubSettings"))
										&& line.contains(service.getPackageName())) {
									service.startActivity(service.buildLockIntent(tempLine));
									continue;
								} else if (line.contains("InstalledAppDetails")
										|| line.contains("SubSettings")) {
									if (AppLockService.isLockedAppSettings(line)) {
										service.startActivity(service.buildLockIntent(tempLine));
										continue;
									}

								}
								if (line.contains("InstalledAppDetails")
										|| line.contains("SubSettings")
										|| line.contains("ManageApplicationsActivity")) {

									service.startActivity(service.buildLockIntent(tempLine));
									continue;
								}
							}
							// skip the Play Store while the current package is this app or empty
							if (tempLine.equals("com.android.vending")
									&& (AppLockService.getPackageWatcher(service).getLastPackage().equals(service.packageName) || AppLockService.getPackageWatcher(service)
											.getLastPackage().equals("")))
								continue;

							// Example: a pause recorded at 10000 ms with a delay of 5000 ms. A
							// start at 13000 ms (3000 elapsed) is skipped and the entry is kept. A
							// start at 16000 ms (6000 elapsed) removes the entry and may lock.
							if (AppLockSettings.getInstance(service).isDelayLock()) {
								if (AppLockService.packageCache.containsKey(tempLine)) {

									if (System.currentTimeMillis() - (Long) AppLockService.packageCache.get(tempLine) >= AppLockSettings
											.getInstance(service).getDelayTime()) {
										// Once the entry is removed, the next start of this
										// package gets no grace period unless a new pause is
										// recorded.
										AppLockService.packageCache.remove(tempLine);

										if (!tempLine.equals(AppLockService.getPackageWatcher(service).getLastPackage())
												|| (tempLine.equals(AppLockService.getPackageWatcher(service).getLastPackage()) && !AppLockService.getPackageWatcher(service)
														.isUnlocked()))
											service.launchLockIfNeeded(tempLine);
									}
									// A cached package never falls through to the plain lock
									// below, whether or not its delay has run out.
									continue;
								}
							}

							// Reduces to: skip when this package is the last package and is
							// unlocked.
							if (tempLine.equals(AppLockService.getPackageWatcher(service).getLastPackage())
									&& (!tempLine.equals(AppLockService.getPackageWatcher(service).getLastPackage()) || AppLockService.getPackageWatcher(service)
											.isUnlocked())) {
								continue;
							}

							// All other starts go to the service, which decides whether the
							// package needs locking.
							service.launchLockIfNeeded(tempLine);
						}
					} catch (IOException ex) {
						ex.printStackTrace();
					} finally {
						if (bufReader != null)
							try {
								bufReader.close();
							} catch (IOException ex) {
							}
						// The closed stream can't be read again, so the next pass reads a new logcat
						// process.
						logcatProcess.destroy();
						startLogcat();
					}

				}

			}
		} finally {
			// Stops the logcat child process on any exit from run(), including an exception.
			if (logcatProcess != null) {
				logcatProcess.destroy();
				logcatProcess = null;
			}
		}

	}

}
