/*
 * An input filter for CheckPwdActivity that lets every edit through unchanged.
 */
package com.priremex.applock.international;

import android.text.InputFilter;
import android.text.Spanned;

final class CheckPwdAcceptAllInputFilter implements InputFilter {
	final CheckPwdActivity activity;

	CheckPwdAcceptAllInputFilter(CheckPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// Returning null from an InputFilter accepts the proposed text as typed.
		return null;
	}
}
