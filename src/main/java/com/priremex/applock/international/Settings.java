/*
 * A custom settings screen built from the rows of the settings layout, where each row is a
 * RelativeLayout whose ImageView child shows an on or off switch. onCreate collects the rows in
 * layout order into a fixed array and gives them all one SettingsClickListener. Row positions
 * carry the meaning: row 0 is the close-lock switch, row 2 the delay time and row 6 the
 * password-type summary. onResume redraws every switch and text from the "applock"
 * SharedPreferences file, the same file the Setting screen writes.
 */
package com.priremex.applock.international;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priremex.applock.config.DefaultSettings;

public class Settings
        extends BaseActivity {
    /**
     * Slots follow the order of RelativeLayout children in the settings layout; the code reads
     * slots 0 to 6, 8 and 9.
     */
    RelativeLayout[] rows;
    SharedPreferences prefs;
    /**
     * Set in onCreate to 300 times the density from ProtectedActivity.getDensity, so a density of
     * 1.5 gives 450 pixels.
     */
    private int scaledWidth = 0;
    Button delayButton = null;
    TextView delayText = null;

    /**
     * Set the state the switch ("ON" or "OFF").
     *
     * @param layout  The RelativeLayout of this view.
     * @param enabled The state the switch.
     */
    public static void setSwitchState(final RelativeLayout layout, final boolean enabled) {
        // Only the first child that casts to ImageView is changed, and then the loop breaks; other
        // children throw ClassCastException, which is logged and skipped. With a TextView followed
        // by an ImageView, the first throws and the second gets the image. A row with no ImageView
        // is left unchanged.
        final int childCount = layout.getChildCount();
        ImageView view;

        for (int i = 0; i < childCount; i++) {
            try {
                view = (ImageView) layout.getChildAt(i);

                if (enabled) {
                    view.setImageResource(R.drawable.switch_on_btn);
                } else {
                    view.setImageResource(R.drawable.switch_off_btn);
                }

                break;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The text goes into the second child of row 6 as the mode label, a colon and a type label.
     * When the argument is true the digital label is shown. Otherwise the stored "picpwd" decides:
     * null shows the digital label and also commits "changelock" as true, and any other value
     * shows the picture label.
     */
    final void updatePwdSummary(boolean isPictureUsed) {
        TextView pwdTypeTextView = (TextView) rows[6].getChildAt(1);
        StringBuffer summary = new StringBuffer();

        summary.append(getString(R.string.setting_summary_mode)).append(":");

        String text;

        if (isPictureUsed) {
            text = getString(R.string.digital);
        } else {
            String pictureValue = prefs.getString("picpwd", DefaultSettings.DEFAULT_PIC_PASSWORD);
            if (pictureValue == null) {
                text = getString(R.string.digital);

                // the picture password has not been set
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("changelock", true);
                editor.commit();
            } else {
                text = getString(R.string.picture);
            }
        }
        summary.append(text);

        pwdTypeTextView.setText(summary.toString());
    }

    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState The saved state, if any.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.settings);

        delayText = (TextView) findViewById(R.id.delay_text);
        delayButton = (Button) findViewById(R.id.delay_button);
        // get the layout that contains all settings
        LinearLayout linear = (LinearLayout) findViewById(R.id.settings_layout);

        this.rows = new RelativeLayout[12];

        SettingsClickListener listener = new SettingsClickListener(this);

        int index = 0;
        RelativeLayout layout;
        int childCount = linear.getChildCount();
        // A child that is not a RelativeLayout throws on the cast and is skipped without using a
        // slot, so index counts only rows.
        for (int i = 0; i < childCount; i++) {
            try {
                layout = (RelativeLayout) linear.getChildAt(i);

                this.rows[index] = layout;
                layout.setOnClickListener(listener);

                index += 1;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        prefs = getSharedPreferences("applock", MODE_PRIVATE);

        this.scaledWidth = (int) (300 * ProtectedActivity.getDensity(this));
    }

    /**
     * Perform any final cleanup before an activity is destroyed.
     */
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called when the activity loses focus.
     */
    public void onPause() {
        super.onPause();
    }

    /**
     * Called when the activity is about to start interacting with the user.
     */
    protected void onResume() {
        super.onResume();

        TextView textView;

        // A true "closelock" means locking is off, so row 0 shows its switch off along with the
        // no-locking text.
        boolean enabled = prefs.getBoolean("closelock", false);
        setSwitchState(this.rows[0], !enabled);
        textView = (TextView) findViewById(R.id.lock_short_desc);

        if (!enabled) {
            textView.setText(R.string.lock_short_desc);
        } else {
            textView.setText(R.string.no_locking_desc);
        }

        final boolean delayLock = prefs.getBoolean("delaylock", true);
        setSwitchState(this.rows[1], delayLock);

        // With delayed locking off, row 2 is disabled and greyed, its text set to 0xFF666666, an
        // opaque grey; the stored delay label is still shown.
        if (!delayLock) {
            this.rows[2].setEnabled(false);
            this.rows[2].setBackgroundResource(R.drawable.grey_switch_selector);
            delayText.setTextColor(0xFF666666);
            delayButton.setBackgroundResource(R.drawable.select_time_off);
        } else {
            this.rows[2].setEnabled(true);
            this.rows[2].setBackgroundResource(R.drawable.button_background);
            delayText.setTextColor(Color.BLACK);
            delayButton.setBackgroundResource(R.drawable.select_time);
        }
        setSwitchState(this.rows[3], prefs.getBoolean("screenlock", true));
        // "delaytime" indexes the five labels below and must be 0 to 4; the default of 0 picks the
        // first label.
        final int pos = prefs.getInt("delaytime", 0);

        final String[] delayTimes = {getString(R.string.sound15), getString(R.string.sound30), getString(R.string.minute1),
                getString(R.string.minute2), getString(R.string.minute5)};

        ((TextView) this.rows[2].getChildAt(1)).setText(delayTimes[pos]);
        setSwitchState(this.rows[4], prefs.getBoolean("notification", true));
        setSwitchState(this.rows[5], prefs.getBoolean("protectself", true));

        boolean vibrate = prefs.getBoolean("vibrate", true);
        setSwitchState(this.rows[9], vibrate);

        // The default is true here, and the value is passed straight to updatePwdSummary.
        boolean isPictureUsed = prefs.getBoolean("changelock", true);
        updatePwdSummary(isPictureUsed);

        //set switch state of show pattern
        boolean showpPath = prefs.getBoolean("pathvisiable", true);
        setSwitchState(this.rows[8], showpPath);
    }
}
