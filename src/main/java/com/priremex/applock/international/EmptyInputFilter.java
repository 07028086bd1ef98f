/*
 * Input filter that blocks all edits: an insertion becomes "", and a deletion (empty source)
 * returns the removed range of dest, which puts it back.
 */
package com.priremex.applock.international;

import android.text.InputFilter;
import android.text.Spanned;

final class EmptyInputFilter implements InputFilter {
	final AppLockActivity activity;

	EmptyInputFilter(AppLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		if (source.length() > 0) {
			return "";
		}
		return dest.subSequence(dstart, dend);
	}
}
