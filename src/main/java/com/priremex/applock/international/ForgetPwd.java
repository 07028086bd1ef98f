/*
 * Recovers access through the stored security question. The question shown is
 * security_ques[safeques], and the typed answer must equal "safeans" exactly, case included. A
 * correct answer clears the recorded failures. It then opens either the PIN-setting screen or the
 * picture-password screen, chosen by whether this activity was started with extras.
 */
package com.priremex.applock.international;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.priremex.applock.model.PasswordAttemptTracker;

public class ForgetPwd extends BaseActivity implements OnClickListener {

	private String safeAnswer = "";

	private EditText questionText;
	private EditText answerInput;
	private Button submitButton;
	private boolean fromPicPwd = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.forget_pass);
		questionText = (EditText) findViewById(R.id.question);
		answerInput = (EditText) findViewById(R.id.answer);
		submitButton = (Button) findViewById(R.id.submit);

		SharedPreferences prefs = getSharedPreferences("applock",
				Context.MODE_PRIVATE);
		safeAnswer = prefs.getString("safeans", "");

		// Index into security_ques; 0 when no question was saved.
		int questionId = prefs.getInt("safeques", 0);

		String[] questions = getResources().getStringArray(
				R.array.security_ques);

		questionText.setText(questions[questionId]);

		submitButton.setOnClickListener(this);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			fromPicPwd = true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back returns to StartActivity before closing.
			startActivity(new Intent(this, StartActivity.class));
			super.finish();

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {

		String newSafeAns = answerInput.getText().toString();

		if (!safeAnswer.equals(newSafeAns)) {
			Toast.makeText(this, R.string.answer_wrong, Toast.LENGTH_SHORT)
					.show();

		}
		else {
			// A fresh tracker is created only to clear the recorded failures.
			PasswordAttemptTracker lockChecker = new PasswordAttemptTracker(this);
			lockChecker.resetFailures();
			if(!fromPicPwd) {
				// Started without extras, so ChangePwd asks for a new PIN directly instead of
				// checking the old one first.
				startActivity(new Intent(this, ChangePwd.class));
			} else {				
				Intent intent = new Intent(this, PicPwdActivity.class);
				// Intent.putExtras with even an empty Bundle makes getExtras() non-null on the
				// receiving side, which is the same kind of check this class uses to set
				// fromPicPwd.
				Bundle bundle = new Bundle();
				intent.putExtras(bundle);						
				startActivity(intent);
			}
			finish();
		}

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();

	}

}
