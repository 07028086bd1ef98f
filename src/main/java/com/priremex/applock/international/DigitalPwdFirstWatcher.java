/*
 * Watches the old-password field and removes a non-alphanumeric character as soon as it is the
 * last one in the text.
 */
package com.priremex.applock.international;

import android.text.Editable;
import android.text.TextWatcher;

import com.priremex.applock.util.EditTextHelper;

final class DigitalPwdFirstWatcher implements TextWatcher {
	final DigitalPwdActivity activity;

	DigitalPwdFirstWatcher(DigitalPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			// Only the last character is checked. The delete fires this watcher again, so "a#$"
			// loses "$", then "#", and stops at "a".
			final String textWatcher = s.toString().substring(s.length() - 1,
					s.length());

			if (!EditTextHelper.isAlphanumeric(textWatcher)) {
				s.delete(s.length() - 1, s.length());
				// After the delete, the cursor moves to the end of the shortened text.
				this.activity.oldPwdInput.setSelection(s.length());
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
