/*
 * Lets the lock screen password field take touches without raising the soft keyboard, and keeps
 * the cursor at the end of the text.
 */
package com.priremex.applock.international;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class PasswordTouchListener implements View.OnTouchListener {
	final AppLockActivity activity;

	PasswordTouchListener(AppLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// handle the touch with input type 0 so no soft keyboard pops up
		int type = activity.passwordInput.getInputType();
		activity.passwordInput.setInputType(InputType.TYPE_NULL);
		activity.passwordInput.onTouchEvent(event);
		// The saved type is restored right after, so the field keeps its own input type once the
		// touch is handled.
		activity.passwordInput.setInputType(type);
		// Taps cannot place the cursor mid-text, and returning true consumes the event.
		activity.passwordInput.setSelection(activity.passwordInput
				.getText().length());
		return true;
	}
}
