/*
 * Stores the picked delay option: it saves the position under "delaytime", maps it to milliseconds
 * for AppLockSettings and shows its label in the delay row.
 */
package com.priremex.applock.international;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.priremex.applock.config.AppLockSettings;

final class DelayTimeDialogListener implements DialogInterface.OnClickListener {
	final SettingsClickListener listener;

	DelayTimeDialogListener(SettingsClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor prefsEditor = listener.settings.prefs.edit();
		prefsEditor.putInt("delaytime", which);
		prefsEditor.commit();
		// Labels must stay in the same order as the dialog items built in SettingsClickListener,
		// because which indexes both arrays.
		String[] items = {
				this.listener.settings.getString(R.string.sound15),
				this.listener.settings.getString(R.string.sound30),
				this.listener.settings.getString(R.string.minute1),
				this.listener.settings.getString(R.string.minute2),
				this.listener.settings.getString(R.string.minute5), };
		// Maps position to milliseconds, for example which 2 gives 60000L, one minute; a position
		// above 4 throws ArrayIndexOutOfBoundsException.
		long[] delayTimes = {
				15000L,
				30000L,
				60000L,
				120000L,
				300000L };
		AppLockSettings.getInstance(this.listener.settings).setDelayTime(
				delayTimes[which]);
		// Child 1 of row 2 is the text that shows the current delay.
		TextView text = (TextView) this.listener.settings.rows[2]
				.getChildAt(1);
		text.setText(items[which]);
		dialog.dismiss();
	}
}
