/*
 * Checks once a second and calls the listener once more than 180000 ms (three minutes) have passed
 * since the "lft" time read in the constructor. With nothing stored, 0 makes the first check fire.
 * running starts false, so setRunning(true) must come before start().
 */
package com.priremex.applock.util;

import android.content.Context;

public final class LockTimeoutThread extends Thread {

	private long lockTime = 0L;
	private volatile boolean running;
	private TimeoutListener listener;

	public LockTimeoutThread(Context context) {
		this.running = false;
		this.lockTime = context.getSharedPreferences("applock", Context.MODE_PRIVATE).getLong("lft", 0L);
	}

	public final void setListener(TimeoutListener listener) {
		this.listener = listener;
	}

	public final void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public final void run() {
		while (running) {
			if (System.currentTimeMillis() - lockTime > 180000L) {
				running = false;
				listener.onTimeout();
			}

			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
