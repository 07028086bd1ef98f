/*
 * Step machine for changing the pattern: onPatternComplete moves step forward based on the pattern
 * the view reports, and onClick saves newPattern. The Done button is enabled only at step 3, after
 * both new entries match, so onClick always has a pattern to store.
 */
package com.priremex.applock.international;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.priremex.applock.config.DefaultSettings;
import com.priremex.applock.model.PasswordAttemptTracker;
import com.priremex.applock.view.PicPwdListener;
import com.priremex.applock.view.PicPwdView;

import java.util.ArrayList;

/**
 * Sets the pattern password: the current pattern first (unless none is stored or the screen
 * comes from ForgetPwd with extras), then the new one twice, then Done stores it as "picpwd".
 */
public class PicPwdActivity extends BaseActivity implements PicPwdListener, View.OnClickListener {
    PicPwdView picPwdView;
    TextView tipText;
    Button doneButton;
    SharedPreferences prefs;
    /** 0 current pattern, 1 new pattern, 2 new pattern again, 3 confirmed */
    int step;
    String newPattern;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picpwd);

        prefs = getSharedPreferences("applock", MODE_PRIVATE);
        tipText = (TextView) findViewById(R.id.tv_pic);
        doneButton = (Button) findViewById(R.id.btn_pic);
        doneButton.setOnClickListener(this);
        doneButton.setEnabled(false);
        picPwdView = (PicPwdView) findViewById(R.id.pic_view);
        picPwdView.setListener(this);
        // Vibration follows the stored "vibrate" setting and is on when that setting is absent.
        picPwdView.setVibrateEnabled(prefs.getBoolean("vibrate", true));

        // stored depends on the default: when DEFAULT_PIC_PASSWORD is non-null, stored is true
        // even before any pattern has been saved.
        boolean stored = prefs.getString("picpwd", DefaultSettings.DEFAULT_PIC_PASSWORD) != null;
        // Example: a stored pattern and no extras give step 0; no stored pattern or any extras
        // give step 1.
        step = (stored && getIntent().getExtras() == null) ? 0 : 1;
        tipText.setText(step == 0 ? R.string.old_photo : R.string.first_photo);
    }

    public void onPatternComplete() {
        StringBuilder builder = new StringBuilder();
        // The pattern is the string forms of the elements joined together, e.g. elements 1, 5 and
        // 9 give "159".
        ArrayList list = picPwdView.getPassword();
        for (int i = 0; i < list.size(); i++)
            builder.append(list.get(i));
        String pattern = builder.toString();

        if (step == 0) {
            // A wrong entry keeps step 0, so the user tries again; the tracker's result alone
            // decides.
            if (new PasswordAttemptTracker(this).checkPicturePassword(pattern)) {
                step = 1;
                tipText.setText(R.string.first_photo);
            } else {
                picPwdView.showError();
                tipText.setText(R.string.pass_input_wrong);
            }
        } else if (step == 1) {
            newPattern = pattern;
            step = 2;
            tipText.setText(R.string.second_photo);
        } else if (step == 2 && pattern.equals(newPattern)) {
            step = 3;
            tipText.setText(R.string.photo_confirmed);
            picPwdView.setTouchEnabled(false);
            doneButton.setEnabled(true);
        } else if (step == 2) {
            picPwdView.showError();
            // A mismatch goes back to the first new entry, where newPattern is overwritten.
            step = 1;
            tipText.setText(R.string.pwdnotequal);
        }
    }

    public void onClick(View view) {
        SharedPreferences.Editor editor = prefs.edit();
        // Stores the joined pattern text exactly as it was built in onPatternComplete.
        editor.putString("picpwd", newPattern);
        editor.putBoolean("isfirstpic", false);
        editor.commit();
        Toast.makeText(this, R.string.photo_success, Toast.LENGTH_SHORT).show();
        finish();
    }
}
