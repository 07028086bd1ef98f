/*
 * Runnable that sets the given field's input type to text with the password variation, so the
 * field shows masked characters.
 */
package com.priremex.applock.international;

import android.text.InputType;
import android.widget.EditText;

final class MaskPasswordRunnable implements Runnable {
	final StartActivity activity;
	private final EditText passwordField;

	public MaskPasswordRunnable(StartActivity activity, EditText passwordField) {
		this.activity = activity;
		this.passwordField = passwordField;
	}

	@Override
	public final void run() {
		passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}
}
