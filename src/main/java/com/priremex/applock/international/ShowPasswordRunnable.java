package com.priremex.applock.international;

import android.widget.EditText;

/**
 * Posted to restore a masked password input type on the field after it was shown in plain text.
 */
final class ShowPasswordRunnable implements Runnable {
	final StartActivity activity;
	private final EditText passwordField;

	public ShowPasswordRunnable(StartActivity activity, EditText passwordField) {
		this.activity = activity;
		this.passwordField = passwordField;
	}

	@Override
	public final void run() {
		// text input with password variation
		passwordField.setInputType(129);
	}
}
