/*
 * The dialog checks that the first field is not empty and that both fields match. It then commits
 * the password, dismisses itself and calls the EmailCheckListener. Because show() runs inside the
 * constructor, a caller sets the callback right after construction, before the user can press OK.
 */
package com.priremex.applock.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.priremex.applock.R;

/**
 * Shows itself as soon as it is constructed, as EmailDialog does. The new password is typed twice,
 * stored under "pwd" in the "applock" preferences, and then the callback is called.
 */
public final class SetPasswordDialog extends AlertDialog implements View.OnClickListener {
	public SetPasswordDialog(Context context) {
		super(context);
		this.context = context;
		setTitle(R.string.set_pwd_first);
		View dialogView = LayoutInflater.from(context).inflate(R.layout.setdigitalpwd, null);
		setView(dialogView);
		pwdEdit = (EditText) dialogView.findViewById(R.id.et_new_pwd);
		pwdAgainEdit = (EditText) dialogView.findViewById(R.id.et_new_pwd_again);
		dialogView.findViewById(R.id.btn_ok).setOnClickListener(this);
		// The dialog is already on screen when the constructor returns.
		show();
	}

	/**
	 * This must be called before OK succeeds, because onClick calls the callback with no null
	 * check.
	 */
	public final void setCallback(EmailCheckListener callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		String pwd = pwdEdit.getText().toString();
		// An empty first field is rejected before the comparison, so two empty fields get the
		// input_pwd message and not pwdnotequal.
		if (pwd.length() == 0) {
			Toast.makeText(context, R.string.input_pwd, Toast.LENGTH_SHORT).show();
		} else if (!pwd.equals(pwdAgainEdit.getText().toString())) {
			Toast.makeText(context, R.string.pwdnotequal, Toast.LENGTH_SHORT).show();
		} else {
			SharedPreferences.Editor editor = context.getSharedPreferences("applock", Context.MODE_PRIVATE).edit();
			editor.putString("pwd", pwd);
			// commit writes synchronously, so "pwd" is stored before the callback runs.
			editor.commit();
			Toast.makeText(context, R.string.pwd_set_success, Toast.LENGTH_SHORT).show();
			dismiss();
			// The callback runs only after a successful save and after the dialog is dismissed.
			callback.onEmailCheck();
		}
	}

	private Context context;
	private EditText pwdEdit;
	private EditText pwdAgainEdit;
	private EmailCheckListener callback;
}
