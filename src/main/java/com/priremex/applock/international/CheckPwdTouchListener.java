/*
 * Passes touches to the password field without changing its input type for good, and keeps the
 * cursor at the end.
 */
package com.priremex.applock.international;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class CheckPwdTouchListener implements View.OnTouchListener {
	final CheckPwdActivity activity;

	CheckPwdTouchListener(CheckPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		final int inputType = this.activity.pwdInput.getInputType();
		// The touch is handled while the field has TYPE_NULL. The saved type is then restored, so
		// typing still works.
		this.activity.pwdInput.setInputType(InputType.TYPE_NULL);
		this.activity.pwdInput.onTouchEvent(event);
		this.activity.pwdInput.setInputType(inputType);
		this.activity.pwdInput.setSelection(this.activity.pwdInput.getText()
				.length());

		// Returning true consumes the touch, so no other handler sees it.
		return true;
	}
}
