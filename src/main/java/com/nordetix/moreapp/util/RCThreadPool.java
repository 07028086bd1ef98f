/*
 * Hands runnables to one process-wide pool, built when the class loads, whose three core threads
 * run queued tasks; addTask only submits and never waits.
 */
package com.nordetix.moreapp.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class RCThreadPool {
	private ThreadPoolExecutor mPool;
	private static final RCThreadPool instance = new RCThreadPool();

	private RCThreadPool() {
		mPool = (ThreadPoolExecutor) Executors.newScheduledThreadPool(3);
	}

	public static synchronized RCThreadPool getInstance() {
		return instance;
	}

	public synchronized void addTask(Runnable runnable) {
		mPool.execute(runnable);
	}

}
