package com.priremex.applock.international;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.priremex.applock.util.ToastHelper;

/**
 * Last step of setting the first PIN: the user picks a security question and types its answer.
 * The PIN from StartActivity ("password") is stored together with them; with "islock" the screen
 * only closes, so the locked app shows again, otherwise home opens.
 */
public class SafeQuestions extends BaseActivity implements OnClickListener {

	private Spinner questionSpinner;
	private EditText answerInput;
	private String password;
	private boolean fromLock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_start_safeques);
		questionSpinner = (Spinner) findViewById(R.id.safe_ques_spinners);
		answerInput = (EditText) findViewById(R.id.activity_start_safe_ansinput);
		Button okButton = (Button) findViewById(R.id.activity_start_safe_ok);
		okButton.setOnClickListener(this);

		// Extras are required: without them getExtras() returns null and this throws. A missing
		// "islock" reads as false.
		Bundle extras = getIntent().getExtras();
		password = extras.getString("password");
		fromLock = extras.getBoolean("islock");
	}

	@Override
	public void onClick(View view) {
		String answer = answerInput.getText().toString();
		// Only an empty answer is refused; an answer of spaces is stored as typed.
		if (answer.equals("")) {
			ToastHelper.showToast(this, R.string.safe_ans_empty);
			return;
		}

		SharedPreferences.Editor editor = getSharedPreferences("applock",
				Context.MODE_PRIVATE).edit();
		// The PIN from StartActivity is written only here, so leaving before OK stores no PIN.
		editor.putString("pwd", password);
		// The spinner position is stored, not the question text; reordering the question list
		// changes what stored positions mean.
		editor.putInt("safeques", questionSpinner.getSelectedItemPosition());
		editor.putString("safeans", answer);
		editor.commit();

		// From the lock screen the activity only finishes, which uncovers the locked app.
		if (!fromLock) {
			startActivity(new Intent(this, HomeActivity.class));
		}
		finish();
	}
}
