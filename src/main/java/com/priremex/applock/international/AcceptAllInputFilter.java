/*
 * Input filter that accepts every edit unchanged: returning null from filter tells the framework
 * to keep the proposed text as is.
 */
package com.priremex.applock.international;

import android.text.InputFilter;
import android.text.Spanned;

final class AcceptAllInputFilter implements InputFilter {
	final AppLockActivity activity;

	AcceptAllInputFilter(AppLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		return null;
	}
}
