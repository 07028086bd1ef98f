/*
 * Dispatches clicks on the settings rows by comparing the view with settings.rows, indices 0 to
 * 11. Most rows flip a boolean preference, commit it, update the row's switch and pass the new
 * value to the AppLockSettings singleton. The delay-time and lock-type rows open option dialogs
 * whose listeners finish the work, and the remaining rows open screens or show the saved security
 * question. A view matching no row is ignored.
 */
package com.priremex.applock.international;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priremex.applock.config.AppLockSettings;
import com.nordetix.moreapp.util.RCAppUtils;
import com.umeng.analytics.MobclickAgent;

final class SettingsClickListener implements View.OnClickListener {
	final Settings settings;

	SettingsClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(View v) {
		// Fetched once per click; each toggle branch pushes its new value into it after the
		// preference commit.
		AppLockSettings settings2 = AppLockSettings.getInstance(settings);
		// Rows are compared by reference, so the order of settings.rows decides which action each
		// row triggers.
		if (v == settings.rows[0]) {
			// Child 2 of row 0 is its on/off label.
			TextView textView = (TextView) settings.rows[0].getChildAt(2);
			// closelock true means locking is switched off; a missing value defaults to locking
			// on.
			boolean tmp = settings.prefs.getBoolean("closelock", false);

			if (false == tmp) {
				SharedPreferences.Editor prefsEditor = settings.prefs.edit();
				prefsEditor.putBoolean("closelock",
						true);
				prefsEditor.commit();
				settings.setSwitchState(settings.rows[0], false);
				textView.setText(R.string.off);
				settings.stopService(new Intent(settings,
						AppLockService.class));
			} else {
				SharedPreferences.Editor prefsEditor = settings.prefs.edit();
				prefsEditor.putBoolean("closelock",
						false);
				prefsEditor.commit();
				settings.startService(new Intent(settings,
						AppLockService.class));
				settings.setSwitchState(settings.rows[0], true);
				textView.setText(R.string.on);
				settings.startService(new Intent(settings,
						AppLockService.class));
			}
			// tmp is the old closelock value, which equals the new lock-enabled state: if old
			// closelock was false, closelock is now true, locking is off and false is passed.
			settings2.setLockEnabled(tmp);
		} else if (v == settings.rows[1]) {
			// delaylock defaults to true when nothing is stored.
			boolean delayEnabled = settings.prefs
					.getBoolean("delaylock", true);
			if (delayEnabled) {
				SharedPreferences.Editor prefsEditor = settings.prefs.edit();
				prefsEditor
						.putBoolean("delaylock", false);
				prefsEditor.commit();
				settings.setSwitchState(settings.rows[1], false);
				// Turning delay off also disables and greys out row 2 and the delay button, so no
				// interval can be picked while delay is off.
				settings.rows[2].setEnabled(false);
				settings.rows[2]
						.setBackgroundResource(R.drawable.grey_switch_selector);
				settings.delayButton.setEnabled(false);
				settings.delayButton
						.setBackgroundResource(R.drawable.select_time_off);
				// Grey #666666 marks the text as disabled; the other branch restores black.
				settings.delayText.setTextColor(Color.parseColor("#666666"));
			} else {
				SharedPreferences.Editor prefsEditor = settings.prefs.edit();
				prefsEditor.putBoolean("delaylock", true);
				prefsEditor.commit();
				settings.setSwitchState(settings.rows[1], true);
				settings.rows[2].setEnabled(true);
				settings.rows[2]
						.setBackgroundResource(R.drawable.button_background);
				settings.delayButton.setEnabled(true);
				settings.delayButton.setBackgroundResource(R.drawable.select_time);
				settings.delayText
						.setTextColor(Color.BLACK);
			}
			// Passes the new state, the inverse of the value read.
			settings2.setDelayLock(!delayEnabled);
		} else if (v == settings.rows[2]) {
			// The saved position, 0 to 4 as written by DelayTimeDialogListener (default 0),
			// becomes the checked item.
			int itemIndex = settings.prefs.getInt("delaytime", 0);
			// The order must match delayTimes in DelayTimeDialogListener, which turns the chosen
			// position into milliseconds.
			String[] items = { settings.getString(R.string.sound15),
					settings.getString(R.string.sound30),
					settings.getString(R.string.minute1),
					settings.getString(R.string.minute2),
					settings.getString(R.string.minute5), };
			BaseAdapter adapter = new OptionsAdapter(settings, items,
					itemIndex);
			AlertDialog.Builder builder = RCAppUtils
					.getAlertDialogBuilder(settings);
			// DelayTimeDialogListener saves the choice and dismisses the dialog itself.
			AlertDialog dialog = builder.setAdapter(adapter,
					new DelayTimeDialogListener(this)).create();
			dialog.show();
		} else if (v == settings.rows[3]) {
			// screenlock defaults to true; the new, inverted value goes to setPasswordEnabled.
			boolean lockOnResume = this.settings.prefs.getBoolean(
					"screenlock", true);
			if (lockOnResume) {
				SharedPreferences.Editor prefsEditor = this.settings.prefs.edit();
				prefsEditor.putBoolean("screenlock", false);
				prefsEditor.commit();
				this.settings.setSwitchState(this.settings.rows[3], false);
			} else {
				SharedPreferences.Editor prefsEditor = this.settings.prefs.edit();
				prefsEditor.putBoolean("screenlock", true);
				prefsEditor.commit();
				this.settings.setSwitchState(this.settings.rows[3], true);
			}
			settings2.setPasswordEnabled(!lockOnResume);
		} else if (v == settings.rows[4]) {
			// notification defaults to true; as with the other toggles, the switch and
			// AppLockSettings get the inverse of the value read.
			boolean notification = this.settings.prefs.getBoolean(
					"notification", true);

			if (notification) {
				SharedPreferences.Editor prefsEditor = this.settings.prefs.edit();
				prefsEditor.putBoolean("notification", false);
				prefsEditor.commit();
				this.settings.setSwitchState(this.settings.rows[4], false);
			} else {
				SharedPreferences.Editor prefsEditor = this.settings.prefs.edit();
				prefsEditor.putBoolean("notification", true);
				prefsEditor.commit();
				this.settings.setSwitchState(this.settings.rows[4], true);
			}
			settings2.setNotification(!notification);
		} else if (v == settings.rows[5]) {

			// protectself defaults to true and follows the same flip, commit, switch and settings
			// pattern.
			boolean protectSelf = this.settings.prefs.getBoolean(
					"protectself", true);

			if (protectSelf) {
				SharedPreferences.Editor prefsEditor = this.settings.prefs.edit();
				prefsEditor.putBoolean("protectself", false);
				prefsEditor.commit();
				this.settings.setSwitchState(this.settings.rows[5], false);
			} else {
				SharedPreferences.Editor prefsEditor = this.settings.prefs.edit();
				prefsEditor.putBoolean("protectself", true);
				prefsEditor.commit();
				this.settings.setSwitchState(this.settings.rows[5], true);
			}

			settings2.setProtectSelf(!protectSelf);
		} else if (v == settings.rows[6]) {
			String[] items = {
					this.settings.getString(R.string.digital_lock),
					this.settings.getString(R.string.pic_lock) };
			int tag = 0;
			// changelock defaults to true here, so with nothing saved position 0 (digital) is
			// checked, and false checks the picture option; AppLockHandler reads this key with
			// default false.
			boolean phonelockmodel = this.settings.prefs.getBoolean(
					"changelock", true);
			if (!phonelockmodel) {
				tag = 1;
			} else {
				tag = 0;
			}

			BaseAdapter adapter = new OptionsAdapter(this.settings, items, tag);
			AlertDialog.Builder builder = RCAppUtils
					.getAlertDialogBuilder(this.settings);
			AlertDialog dialog = builder.setAdapter(adapter,
					new ChangeLockDialogListener(this, phonelockmodel))
					.create();
			dialog.show();
		} else if (v == settings.rows[7]) {
			// A true flag opens ChangePwd, and false opens PicPwdActivity to set a new pattern.
			boolean tmpLockModel = this.settings.prefs.getBoolean(
					"changelock", true);

			if (tmpLockModel) {
				Bundle bundle = new Bundle();
				Intent intent = new Intent(this.settings, ChangePwd.class);
				intent.putExtras(bundle);
				this.settings.startActivity(intent);
			} else {
				this.settings.startActivity(new Intent(this.settings,
						PicPwdActivity.class));
			}
		}

		else if (v == settings.rows[8]) {

			// This toggle only updates the preference and the switch; no AppLockSettings setter is
			// called.
			boolean visiable = this.settings.prefs.getBoolean(
					"pathvisiable", true);
			if (visiable) {
				SharedPreferences.Editor prefsEditor = this.settings.prefs.edit();
				prefsEditor.putBoolean("pathvisiable", false);
				prefsEditor.commit();
			} else {
				SharedPreferences.Editor prefsEditor = this.settings.prefs.edit();
				prefsEditor.putBoolean("pathvisiable", true);
				prefsEditor.commit();
			}
			// The switch shows the new value, the inverse of the one read.
			this.settings.setSwitchState(this.settings.rows[8], !visiable);
		}

		else if (v == settings.rows[9]) {
			boolean visiable = this.settings.prefs.getBoolean(
					"vibrate", true);
			if (visiable) {
				SharedPreferences.Editor prefsEditor = this.settings.prefs.edit();
				prefsEditor.putBoolean("vibrate", false);
				prefsEditor.commit();
				this.settings.setSwitchState(this.settings.rows[9], false);
			} else {
				SharedPreferences.Editor prefsEditor = this.settings.prefs.edit();
				prefsEditor.putBoolean("vibrate", true);
				prefsEditor.commit();
				this.settings.setSwitchState(this.settings.rows[9], true);
			}
			settings2.setVibrate(!visiable);
		} else if (v == settings.rows[10]) {

			LayoutInflater inflater = LayoutInflater.from(this.settings);
			RelativeLayout itemView = (RelativeLayout) inflater.inflate(
					R.layout.ansdialog, null);

			TextView questionText = (TextView) itemView
					.findViewById(R.id.question);
			TextView answerText = (TextView) itemView
					.findViewById(R.id.answer);

			String[] questions = this.settings.getResources()
					.getStringArray(R.array.security_ques);
			// The question index and answer come from the "applock" preferences file, with
			// defaults 0 and an empty string.
			SharedPreferences prefs = this.settings.getSharedPreferences(
					"applock", 0);
			int safeQuestion = prefs.getInt("safeques", 0);
			String answer = prefs.getString("safeans", "");

			// safeques indexes the security_ques array; a stored index outside that array throws.
			questionText.setText(questions[safeQuestion]);
			answerText.setText(answer);

			AlertDialog.Builder builder = RCAppUtils
					.getAlertDialogBuilder(this.settings);
			AlertDialog dialog = builder.setView(itemView)
					.setPositiveButton(R.string.isee, null).create();
			dialog.show();
		} else if (v == settings.rows[11]) {

			// The analytics event is logged before the background chooser opens.
			MobclickAgent.onEvent(settings.getApplicationContext(), "am_background");
			settings.startActivity(new Intent(settings,
					LockBackgroundChooseActivity.class));
		}
	}
}
