package com.priremex.applock.international;

import android.widget.EditText;

final class PasswordInputTypeRunnable implements Runnable {
	final ChangePwd activity;

	public PasswordInputTypeRunnable(ChangePwd activity, EditText editText) {
		this.activity = activity;
		this.passwordField = editText;
	}

	@Override
	public final void run() {
		// 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (1 | 128), which hides the typed
		// characters.
		this.passwordField.setInputType(129);
	}
	
	private EditText passwordField;
}
