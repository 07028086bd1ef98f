package com.priremex.applock.util;

import android.text.Selection;
import android.widget.EditText;

import java.util.regex.Pattern;

public final class EditTextHelper {

	/**
	 * 0x90 is a text class with the visible-password variation, so the characters show; the cursor
	 * is then put back at the end.
	 */
	public static void showPassword(EditText editText) {
		editText.setInputType(0x91);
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
	 * 0x81 is a text class with the password variation, which masks the characters again.
	 */
	public static void hidePassword(EditText editText) {
		editText.setInputType(0x81);
		editText.requestFocus();
		Selection.setSelection(editText.getText(), editText.getText()
				.toString().length());
	}
}
