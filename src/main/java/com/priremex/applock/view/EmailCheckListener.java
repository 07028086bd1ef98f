package com.priremex.applock.view;

/**
 * Called by SetPasswordDialog once the new password is stored, so the screen can ask for a
 * recovery e-mail address.
 */
public interface EmailCheckListener {
	/**
	 * Runs after the dialog is dismissed, on the thread that handled the click.
	 */
	void onEmailCheck();
}
