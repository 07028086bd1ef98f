package com.priremex.applock.model;

/**
 * <p>
 * Callback notified when the lock timeout after too many failed attempts has
 * expired
 * </p>
 */
public interface UnlockCallback {

	/**
	 * Called when the block after too many failed attempts ends.
	 */
	public void onLockExpired();
}
