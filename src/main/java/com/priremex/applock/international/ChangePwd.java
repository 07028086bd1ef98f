/*
 * Collects a four-digit PIN from an on-screen keypad, typed twice, and stores it under "pwd" in
 * the "applock" preferences. When the activity is started with any extras, it first asks for the
 * current PIN and only switches to set-new mode once that matches. Each digit press in onClick
 * writes into pinFields[pinIndex % 4] and advances pinIndex. The fourth press triggers
 * verification or collects the first half, and the eighth enables the confirm button with all
 * eight digits in pin. confirmPassword compares the two halves, and reset returns everything to
 * the first field.
 */
package com.priremex.applock.international;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.priremex.applock.model.BackgroundCache;
import com.priremex.applock.util.ToastHelper;
import com.flurry.android.FlurryAgent;

public class ChangePwd extends BaseActivity implements OnClickListener {

	private EditText[] pinFields;

	private Button[] numberButtons;

	private ImageButton clearButton;

	private ImageButton backspaceButton;

	private Button confirmButton;

	private Button forgetButton;

	private TextView tipText;

	/**
	 * Counts digits pressed since the last reset: 0 to 3 fill the first entry and 4 to 7 the
	 * confirmation, and onClick always writes to the field at pinIndex % 4.
	 */
	private int pinIndex = 0;

	private int spareCount = 0;

	/**
	 * True while the current PIN must be checked before a new one can be set; it comes from the
	 * presence of extras and is cleared once the stored PIN is matched.
	 */
	private boolean resetMode = false;

	/**
	 * Holds the digits gathered by collectInput: four characters after the first entry and eight
	 * after the confirmation.
	 */
	String pin = "";

	/**
	 * Keeps the fact that extras were present even after resetMode is cleared, so confirmPassword
	 * knows whether to open StartActivity.
	 */
	boolean launchedWithExtras;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.password_input_panel);

		// Any non-null extras bundle selects the verify-first mode, whatever it contains.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			resetMode = true;
			launchedWithExtras = true;
		}

		numberButtons = new Button[10];
		numberButtons[0] = (Button) findViewById(R.id.num0);

		numberButtons[1] = (Button) findViewById(R.id.num1);

		numberButtons[2] = (Button) findViewById(R.id.num2);
		numberButtons[3] = (Button) findViewById(R.id.num3);
		numberButtons[4] = (Button) findViewById(R.id.num4);
		numberButtons[5] = (Button) findViewById(R.id.num5);
		numberButtons[6] = (Button) findViewById(R.id.num6);
		numberButtons[7] = (Button) findViewById(R.id.num7);
		numberButtons[8] = (Button) findViewById(R.id.num8);
		numberButtons[9] = (Button) findViewById(R.id.num9);

		pinFields = new EditText[4];
		pinFields[0] = (EditText) findViewById(R.id.pin1);
		pinFields[1] = (EditText) findViewById(R.id.pin2);
		pinFields[2] = (EditText) findViewById(R.id.pin3);
		pinFields[3] = (EditText) findViewById(R.id.pin4);

		int len = pinFields.length;
		// TYPE_NULL keeps the system keyboard from taking input, so digits arrive only through the
		// keypad buttons; fields after the first stay disabled until onClick reaches them.
		for (int i = 0; i < len; i++) {
			pinFields[i].setInputType(InputType.TYPE_NULL);
			if (i > 0)
				pinFields[i].setEnabled(false);
		}

		len = numberButtons.length;
		for (int i = 0; i < len; i++) {
			numberButtons[i].setOnClickListener(this);
		}

		clearButton = (ImageButton) findViewById(R.id.clear);
		backspaceButton = (ImageButton) findViewById(R.id.backspace);
		confirmButton = (Button) findViewById(R.id.confirm);
		forgetButton = (Button) findViewById(R.id.forget);

		tipText = (TextView) findViewById(R.id.setpass);
		// Each of the four control buttons gets its own ChangePwdClickListener, because this
		// activity's onClick only handles digits.
		clearButton.setOnClickListener(new ChangePwdClickListener(this));
		backspaceButton.setOnClickListener(new ChangePwdClickListener(this));
		confirmButton.setOnClickListener(new ChangePwdClickListener(this));
		forgetButton.setOnClickListener(new ChangePwdClickListener(this));
		tipText.setText(R.string.set_pass);

		// Confirm stays disabled until eight digits have been entered.
		confirmButton.setEnabled(false);

		if (resetMode) {
			tipText.setText(R.string.input_pass);
		}

		Bitmap bitmap = BackgroundCache.getBackground();
		// A recycled bitmap cannot be drawn, so the cached background is applied only while it is
		// still live.
		if (bitmap != null && !bitmap.isRecycled()) {
			findViewById(R.id.bg_layout).setBackgroundDrawable(
					new BitmapDrawable(bitmap));
		}
	}

	/**
	 * Appends the text of all four fields to pin without clearing it first; one call per round
	 * builds the eight-digit string that confirmPassword splits.
	 */
	private void collectInput() {
		// collect the raw input
		int len = pinFields.length;
		for (int i = 0; i < len; i++) {
			Editable text = pinFields[i].getText();
			pin += text;
		}
	}

	// Saves the new PIN when both entered halves match.
	final void confirmPassword() {
		// With entries 1234 and 1234, pin is "12341234", so substring(0, 4) and substring(4) are
		// both "1234", and "1234" is what gets stored.
		if (pin.substring(0, 4).equals(pin.substring(4))) {
			ToastHelper.showToast(this, R.string.pwd_pass);
			// When the screen was opened without extras, StartActivity is launched before this
			// screen finishes.
			if (!launchedWithExtras) {
				startActivity(new Intent(this, StartActivity.class));
			}
			ToastHelper.showToast(this, R.string.complete);
			SharedPreferences.Editor editor = getSharedPreferences("applock",
					Context.MODE_PRIVATE).edit();
			editor.putString("pwd", pin.substring(0, 4));
			editor.commit();
			finish();
		} else {
			ToastHelper.showToast(this, R.string.pass_not_match);
			reset();
		}
	}

	/**
	 * Empties every field and disables all but the first, matching the state set in onCreate.
	 */
	private void clearInputs() {
		int len = pinFields.length;
		for (int i = 0; i < len; i++) {
			pinFields[i].setText("");
			if (i > 0)
				pinFields[i].setEnabled(false);
		}
	}

	/**
	 * Restarts entry from scratch: pin becomes empty, pinIndex goes back to zero, focus returns to
	 * the first field and confirm is disabled again.
	 */
	final void reset() {
		clearInputs();
		pin = "";
		pinIndex = 0;
		pinFields[0].requestFocus();
		maskInput();
		confirmButton.setEnabled(false);
	}

	private void maskInput() {
		int len = pinFields.length;
		for (int i = 0; i < len; i++) {
			pinFields[i].setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.num0:
			pinFields[pinIndex % 4].setText("0");

			break;
		case R.id.num1:
			pinFields[pinIndex % 4].setText("1");

			break;
		case R.id.num2:
			pinFields[pinIndex % 4].setText("2");

			break;
		case R.id.num3:
			pinFields[pinIndex % 4].setText("3");

			break;
		case R.id.num4:
			pinFields[pinIndex % 4].setText("4");

			break;
		case R.id.num5:
			pinFields[pinIndex % 4].setText("5");

			break;
		case R.id.num6:
			pinFields[pinIndex % 4].setText("6");

			break;
		case R.id.num7:
			pinFields[pinIndex % 4].setText("7");

			break;
		case R.id.num8:
			pinFields[pinIndex % 4].setText("8");

			break;
		case R.id.num9:
			pinFields[pinIndex % 4].setText("9");

			break;
		}
		// Schedules a PasswordInputTypeRunnable one second later for the field just written; the
		// index is read before pinIndex++, so it targets that field.
		Handler handler = new Handler();
		handler.postDelayed(
				new PasswordInputTypeRunnable(this, pinFields[pinIndex % 4]),
				1000);
		pinIndex++;

		// The fourth digit completes the first entry.
		if (pinIndex == 4) {
			if (resetMode) {
				SharedPreferences sharedPrefs = getSharedPreferences("applock",
						Context.MODE_PRIVATE);
				// Reads the stored PIN, or an empty string when none is saved.
				String key = sharedPrefs.getString("pwd", "");

				collectInput();
				if (pin.equals(key)) {
					resetMode = false;
					tipText.setText(R.string.set_pass);
				} else {
					Toast.makeText(ChangePwd.this, R.string.pass_input_wrong, Toast.LENGTH_SHORT)
							.show();
				}
				// Whether or not the old PIN matched, the fields are cleared and pinIndex returns
				// to 0, so the next four digits start a fresh entry.
				reset();
				pin = "";

				return;
			}
			// In normal mode, the first four digits are kept in pin and the fields are cleared for
			// the confirmation round.
			collectInput();
			clearInputs();
			maskInput();
			tipText.setText(R.string.tips_confirm_pass);
		}

		// At eight digits, the second collectInput appends the confirmation, so pin holds both
		// entries.
		if (pinIndex == 8) {
			confirmButton.setEnabled(true);
			collectInput();

		}
		// Enables and focuses the next field while more digits are expected.
		if (pinIndex <= 7) {

			pinFields[pinIndex % 4].setEnabled(true);
			pinFields[pinIndex % 4].requestFocus();
		}
	}

	private static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

	@Override
	protected void onStart() {
		super.onStart();

		// A Flurry analytics session runs from onStart to onStop, matching the activity's visible
		// lifetime.
		FlurryAgent.onStartSession(this, FLURRY_API_KEY);

	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
