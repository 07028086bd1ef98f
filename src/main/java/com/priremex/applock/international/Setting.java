/*
 * A preference screen for the lock settings, backed by the "applock" SharedPreferences file that
 * the Settings screen also reads. Checking a box saves straight to that file, while unchecking
 * close-lock or protect-app hands over to CheckPwdActivity, and onResume then redraws every
 * preference from the stored values. Clicks open the password editors or the email dialog, or
 * render a numbered picture of the picture password to external storage and offer it through a
 * send chooser. A PasswordAttemptTracker saves and restores its state across pause and resume,
 * decides whether the change-password entry is enabled, and reports back through onLockExpired.
 */
package com.priremex.applock.international;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.provider.MediaStore;
import android.widget.Toast;

import com.priremex.applock.config.DefaultSettings;
import com.priremex.applock.model.PasswordAttemptTracker;
import com.priremex.applock.model.UnlockCallback;
import com.priremex.applock.view.EmailDialog;
import com.priremex.applock.view.PicPwdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The activity is its own change, click and unlock listener, and each callback tells preferences
 * apart by comparing keys.
 */
public class Setting extends PreferenceActivity implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener, UnlockCallback {
    private CheckBoxPreference closeLockPref, changeLockPref, protectAppPref;
    Preference changePwdPref;
    private Preference setEmailPref, restoreEmailPref;
    private PasswordAttemptTracker lockManager;
    /**
     * The editor and the reader point at the same "applock" file, so a value committed through the
     * editor is seen by prefs at once.
     */
    private SharedPreferences.Editor prefEditor;
    private SharedPreferences prefs;
    private EmailDialog emailDialog;
    /**
     * Created at field initialisation with this activity; onLockExpired only posts message 0 to
     * it.
     */
    private Handler handler = new SettingsHandler(this);

    /**
     * The body lists the stored "pwd" value and then the picture password, with each character
     * followed by '>' and the last '>' removed, so "352" becomes "3>5>2". A null picture value
     * gets a fixed resource line instead. The recipient is the stored "email" value, empty when
     * unset. A missing string resource shows a toast, and any other failure is only logged.
     */
    private void sendPicPwdByEmail(Uri pictureFileUri) {
        try {
            StringBuffer sb;
            String[] tos = new String[1];

            tos[0] = prefs.getString("email", "");
            String subject = getResources().getString(R.string.forget_pic_subject);
            sb = new StringBuffer();
            sb.append(getResources().getString(R.string.forget_pic_pwd_info1)).append(": ").append(prefs.getString("pwd", ""));
            sb.append("\n");
            sb.append(getResources().getString(R.string.forget_pic_pwd_info2)).append(": ");
            String text = prefs.getString("picpwd", DefaultSettings.DEFAULT_PIC_PASSWORD);

            if (text != null) {
                // substring(i, i + 1) takes one character at a time; deleteCharAt below trims the
                // separator left after the last one.
                for (int i = 0; i < text.length(); i++) {
                    sb.append(text.substring(i, i + 1)).append('>');
                }
                sb.deleteCharAt(sb.length() - 1);
            } else {
                sb.append(getResources().getString(R.string.forget_pic_pwd_info3));
            }

            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("application/octet-stream");
            intent.putExtra(android.content.Intent.EXTRA_EMAIL, tos);
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(android.content.Intent.EXTRA_TEXT, sb.toString());
            intent.putExtra(android.content.Intent.EXTRA_STREAM, pictureFileUri);
            // The chooser lets the user pick the sending app and is given an empty title.
            startActivity(Intent.createChooser(intent, ""));
        } catch (Resources.NotFoundException nfe) {
            Toast.makeText(this, R.string.send_email_fail, Toast.LENGTH_SHORT).show();
            nfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value must be a Boolean or the casts throw; commit writes synchronously, so the value is
     * stored before the next read.
     */
    private void saveCheckBoxPref(CheckBoxPreference pref, String key, Object preference) {
        pref.setChecked((Boolean) preference);
        prefEditor.putBoolean(key, (Boolean) preference);
        prefEditor.commit();
    }

    /**
     * Renders the picture password through PicPwdView, writes it as AppLock/Temp.png on external
     * storage and registers it with MediaStore. It returns the file Uri, or null after a toast
     * when anything fails, including running out of memory while rendering, and callers send mail
     * only on a non-null result.
     */
    private Uri saveTempPicImage() {
        FileOutputStream outStream = null;
        Bitmap secretBitmap;
        File newFile;

        Uri uri = null;

        try {
            secretBitmap = new PicPwdView(Setting.this).renderNumberedBitmap();
            File dir = new File(Environment.getExternalStorageDirectory().toString() + "/AppLock");

            if (!dir.exists()) {
                dir.mkdirs();
            }
            newFile = new File(Environment.getExternalStorageDirectory().toString() + "/AppLock/" + "Temp.png");

            // first delete  the picture with the same name
            getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[] { newFile.getPath() });
            // delete file if exists
            if (newFile.exists()) {
                newFile.delete();
            }

            newFile.createNewFile();
            outStream = new FileOutputStream(newFile);
            // PNG is lossless, so the quality value does not change the output; the bitmap is
            // recycled right after because only the file is used from here on.
            secretBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            secretBitmap.recycle();

            // Save the name and description of a image into the database
            final ContentValues values = new ContentValues(7);
            values.put(MediaStore.Images.Media.TITLE, "Temp.png");
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "Temp.png");
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.DATA, newFile.getPath());
            // Insert the record into the database
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // send a broadcast so the media databases get updated
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));
            // The Uri is assigned last, so any exception before this point makes the method return
            // null.
            uri = Uri.fromFile(newFile);
        } catch (OutOfMemoryError oome) {
            Toast.makeText(Setting.this, R.string.send_image_email_fail, Toast.LENGTH_SHORT).show();

            oome.printStackTrace();
        } catch (FileNotFoundException fnfe) {
            Toast.makeText(Setting.this, R.string.send_image_email_fail, Toast.LENGTH_SHORT).show();
            fnfe.printStackTrace();
        } catch (IOException ioe) {
            Toast.makeText(Setting.this, R.string.send_image_email_fail, Toast.LENGTH_SHORT).show();
            ioe.printStackTrace();
        } catch (Exception e) {
            Toast.makeText(Setting.this, R.string.send_image_email_fail, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } finally {
            // This runs on success and on failure, so the output stream is closed whenever it was
            // opened.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return uri;
    }

    @Override
    public final void onLockExpired() {
        // No work happens here; message 0 goes to the SettingsHandler, which decides what follows.
        handler.sendEmptyMessage(0);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settingspref);

        prefEditor = getSharedPreferences("applock", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("applock", MODE_PRIVATE);

        // Each key must match one in settingspref; a missing key yields null, and the listener
        // calls below would then throw.
        closeLockPref = (CheckBoxPreference) findPreference("closelock");
        changeLockPref = (CheckBoxPreference) findPreference("changelock");
        protectAppPref = (CheckBoxPreference) findPreference("protectapp");
        changePwdPref = (Preference) findPreference("changepwd");
        setEmailPref = (Preference) findPreference("setemail");
        restoreEmailPref = (Preference) findPreference("restoreemail");

        closeLockPref.setOnPreferenceChangeListener(this);
        changeLockPref.setOnPreferenceChangeListener(this);
        changePwdPref.setOnPreferenceClickListener(this);
        protectAppPref.setOnPreferenceChangeListener(this);
        setEmailPref.setOnPreferenceClickListener(this);
        restoreEmailPref.setOnPreferenceClickListener(this);

        // Registering this activity as the listener is how the tracker reaches onLockExpired.
        lockManager = new PasswordAttemptTracker(this);
        lockManager.setListener(this);
    }

    /**
     * Called when the activity loses focus.
     */
    protected void onPause() {
        super.onPause();
        // Paired with restoreState in onResume so the tracker's state lasts across a pause.
        lockManager.saveState();
        if (emailDialog != null && emailDialog.isShowing()) {
            emailDialog.dismiss();
            // Dropping the reference lets a later click on the email entry build a fresh dialog.
            emailDialog = null;
        }
    }

    /**
     * Called when a Preference has been changed by the user.
     *
     * @param preference The changed Preference.
     * @param newValue   The new value of the Preference.
     * @return Always true.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference.getKey().equals(closeLockPref.getKey())) {
            // Unchecking saves nothing here: CheckPwdActivity gets this class name and the key,
            // and onResume later resets the box from the stored value.
            if (!(Boolean) newValue) {
                Intent intent = new Intent(Setting.this, CheckPwdActivity.class);
                intent.putExtra("name", Setting.class.toString());
                intent.putExtra("key", "closelock");
                startActivity(intent);
            } else {
                closeLockPref.setChecked((Boolean) newValue);
                // The value is stored inverted: a checked box means locking is on, so "closelock"
                // is saved as false, and onResume reads it back negated. Turning it on also
                // re-enables the protect-app option and starts AppLockService.
                prefEditor.putBoolean("closelock", !((Boolean) newValue).booleanValue());
                prefEditor.commit();
                protectAppPref.setEnabled(true);
                startService(new Intent(Setting.this, AppLockService.class));
            }
        } else if (preference.getKey().equals(changeLockPref.getKey())) {
            // Turning picture mode on while "isfirstpic" is still true only opens PicPwdActivity
            // and saves nothing; onResume recomputes the box afterwards. Every other case swaps
            // the title and summary and saves the value.
            if (((Boolean) newValue).booleanValue() && prefs.getBoolean("isfirstpic", DefaultSettings.DEFAULT_ENABLED)) {
                startActivity(new Intent(Setting.this, PicPwdActivity.class));
            } else {
                // onPreferenceClick later reads this title to choose which editor to open.
                changePwdPref.setTitle(((Boolean) newValue).booleanValue() ? R.string.settings_summary_pic_pwd : R.string.settings_summary_digital_pwd);
                changePwdPref.setSummary(((Boolean) newValue).booleanValue() ? "" : getResources().getString(R.string.settings_pwd_hint));
                saveCheckBoxPref(changeLockPref, "changelock", newValue);
            }
        } else if (preference.getKey().equals(protectAppPref.getKey())) {
            // The same pattern as closelock: turning it off goes through CheckPwdActivity, and
            // turning it on saves directly.
            if (!(Boolean) newValue) {
                Intent intent = new Intent(Setting.this, CheckPwdActivity.class);
                intent.putExtra("name", Setting.class.toString());
                intent.putExtra("key", "protectapp");
                startActivity(intent);
            } else {
                saveCheckBoxPref(protectAppPref, "protectapp", newValue);
            }
        }

        // Returning true lets the checkbox take the new value even on the password paths; onResume
        // sets it again from the stored values when the user comes back.
        return true;
    }

    /**
     * Called when a Preference has been clicked.
     *
     * @param preference The Preference that was clicked.
     * @return Always true.
     */
    public boolean onPreferenceClick(Preference preference) {
        if (preference.getKey().equals(changePwdPref.getKey())) {
            // The title doubles as the mode flag: it matches one of the two resource strings
            // chosen from changeLockPref, and a title that matches neither opens nothing.
            if (getResources().getString(R.string.settings_summary_digital_pwd).equals(changePwdPref.getTitle().toString())) {
                startActivity(new Intent(Setting.this, DigitalPwdActivity.class));
            } else if (getResources().getString(R.string.settings_summary_pic_pwd).equals(changePwdPref.getTitle().toString())) {
                startActivity(new Intent(Setting.this, PicPwdActivity.class));
            }
        } else if (preference.getKey().equals(setEmailPref.getKey()))
            emailDialog = new EmailDialog(this);
        else if (preference.getKey().equals(restoreEmailPref.getKey())) {

            // The picture goes to external storage, so it is built only when that storage is
            // mounted; otherwise a toast reports the error.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // save the password picture to SD card
                Uri uri = saveTempPicImage();

                if (uri != null) {
                    sendPicPwdByEmail(uri);
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.sdcard_error), Toast.LENGTH_SHORT).show();
            }
        }

        return true;
    }

    /**
     * Called when the activity is about to start interacting with the user.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The recovery picture is only for the mail: once the user is back, it leaves shared storage
        // and the media index.
        File picFile = new File(Environment.getExternalStorageDirectory().toString() + "/AppLock/" + "Temp.png");
        if (picFile.exists()) {
            // The MediaStore row is removed by the same path match that saveTempPicImage uses
            // before the file itself is deleted.
            getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[] { picFile.getPath() });
            picFile.delete();
        }

        // The tracker is restored before isUnlockAllowed decides, at the end, whether the
        // change-password entry is enabled.
        lockManager.restoreState();

        // Because "closelock" is stored inverted, a missing value means locking is on and the box
        // is checked.
        closeLockPref.setChecked(!prefs.getBoolean("closelock", false));
        boolean isFirstPic = prefs.getBoolean("isfirstpic", DefaultSettings.DEFAULT_ENABLED.booleanValue());
        // While "isfirstpic" holds, the mode box shows the opposite of DEFAULT_ENABLED whatever
        // "changelock" holds.
        if (isFirstPic)
            changeLockPref.setChecked(!DefaultSettings.DEFAULT_ENABLED.booleanValue());
        else
            changeLockPref.setChecked(prefs.getBoolean("changelock", false));

        changePwdPref.setTitle(changeLockPref.isChecked() ? R.string.settings_summary_pic_pwd : R.string.settings_summary_digital_pwd);
        changePwdPref.setSummary(changeLockPref.isChecked() ? "" : getResources().getString(R.string.settings_pwd_hint));
        protectAppPref.setChecked(prefs.getBoolean("protectapp", true));
        // The protect-app option can only be used while locking is on.
        protectAppPref.setEnabled(!prefs.getBoolean("closelock", false));
        changePwdPref.setEnabled(lockManager.isUnlockAllowed());
    }
}
