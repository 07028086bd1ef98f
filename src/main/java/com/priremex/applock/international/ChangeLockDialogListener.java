/*
 * Applies the lock-type choice from the settings dialog: position 0 stores "changelock" true, and
 * any other position stores false. Picking the other type when no "picpwd" is stored opens
 * PicPwdActivity to record one and returns before the summary update. Every other path closes the
 * dialog and refreshes the settings summary.
 */
package com.priremex.applock.international;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

final class ChangeLockDialogListener implements DialogInterface.OnClickListener {
	final SettingsClickListener listener;
	private final boolean lockEnabled;

	ChangeLockDialogListener(SettingsClickListener listener, boolean lockEnabled) {
		this.listener = listener;
		this.lockEnabled = lockEnabled;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is the tapped adapter position in the two-item list built by SettingsClickListener
		// for row 6.
		if (which == 0) {
			SharedPreferences.Editor prefsEditor = listener.settings.prefs.edit();
			prefsEditor
					.putBoolean("changelock", true);
			// commit writes synchronously, so the "picpwd" read below and later readers see the
			// new flag.
			prefsEditor.commit();
		} else {
			SharedPreferences.Editor prefsEditor = listener.settings.prefs.edit();
			prefsEditor.putBoolean(
					"changelock", false);
			prefsEditor.commit();
			String tmp = listener.settings.prefs.getString("picpwd",
					null);

			if (null == tmp) {
				listener.settings.startActivity(new Intent(listener.settings,
						PicPwdActivity.class));
				// Settings.onResume names the stored type on return (the PIN while no pattern is stored).
				dialog.dismiss();
				return;
			}
		}
		dialog.dismiss();
		// The summary names the type just picked (position 0 is digital).
		listener.settings.updatePwdSummary(which == 0);
	}
}
