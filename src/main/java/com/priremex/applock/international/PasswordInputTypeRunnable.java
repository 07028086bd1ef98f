/*
 * Switches the given field to a masked text password type when run. It can be posted to run later
 * rather than called at once.
 */
package com.priremex.applock.international;

import android.text.InputType;
import android.widget.EditText;

final class PasswordInputTypeRunnable implements Runnable {
	final ChangePwd activity;

	/**
	 * The field is kept so that run() can change its input type at the later time.
	 */
	public PasswordInputTypeRunnable(ChangePwd activity, EditText editText) {
		this.activity = activity;
		this.passwordField = editText;
	}

	@Override
	public final void run() {
		// A text password type hides the typed characters.
		this.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}
	
	private EditText passwordField;
}
