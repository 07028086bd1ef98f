/*
 * Ties a checkbox to the old-password field: checked shows the password, unchecked hides it, both
 * through EditTextHelper.
 */
package com.priremex.applock.international;

import android.widget.CompoundButton;

import com.priremex.applock.util.EditTextHelper;

final class OldPwdCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	final DigitalPwdActivity activity;

	OldPwdCheckedListener(DigitalPwdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			EditTextHelper.showPassword(this.activity.oldPwdInput);
		} else {
			EditTextHelper.hidePassword(this.activity.oldPwdInput);
		}
	}
}
