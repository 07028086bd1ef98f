package com.priremex.applock.util;

import android.text.InputType;
import android.text.Selection;
import android.widget.EditText;

import java.util.regex.Pattern;

public final class EditTextHelper {

	/**
	 * A text class with the visible-password variation, so the characters show; the cursor
	 * is then put back at the end.
	 */
	public static void showPassword(EditText editText) {
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		editText.requestFocus();
		Selection.setSelection(editText.getText(), editText.getText()
				.toString().length());
	}

	/**
	 * Uses "*", so an empty string also counts as alphanumeric.
	 */
	public static boolean isAlphanumeric(String input) {
		return Pattern.compile("[a-zA-Z0-9]*").matcher(input).matches();
	}

	/**
	 * A text class with the password variation, which masks the characters again.
	 */
	public static void hidePassword(EditText editText) {
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		editText.requestFocus();
		Selection.setSelection(editText.getText(), editText.getText()
				.toString().length());
	}
}
