/*
 * An input filter that keeps the field's text from changing at all.
 */
package com.priremex.applock.international;

import android.text.InputFilter;
import android.text.Spanned;

final class CheckPwdInputFilter implements InputFilter {
	final CheckPwdActivity activity;

	CheckPwdInputFilter(CheckPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// A deletion (empty source) is answered with the replaced range itself, so it stays; any
		// insertion becomes "", so it is dropped.
		if (source.length() <= 0)
			return dest.subSequence(dstart, dend);
		else
			return "";
	}
}
