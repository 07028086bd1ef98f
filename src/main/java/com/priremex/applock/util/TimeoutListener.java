package com.priremex.applock.util;

/**
 * Callback that LockTimeoutThread invokes, on its own thread, once the timeout passes.
 */
public interface TimeoutListener {

	void onTimeout();
}
