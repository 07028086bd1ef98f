/*
 * Click listener that cancels the alert dialog given at construction, so any cancel listener set
 * on that dialog also runs.
 */
package com.priremex.applock.international;

import android.app.AlertDialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {

	final StartActivity activity;
	private final AlertDialog dialog;

	CancelDialogListener(StartActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}
