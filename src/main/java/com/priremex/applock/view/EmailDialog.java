/*
 * Asks for an email address in an alert dialog that shows itself from its constructor, prefilled
 * from the "email" key of the private "applock" preferences. OK saves any non-empty text back to
 * that key and closes; empty text keeps the dialog open with an invalid-email toast. Cancel closes
 * without saving.
 */
package com.priremex.applock.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.priremex.applock.R;

public final class EmailDialog extends AlertDialog implements View.OnClickListener{
	public EmailDialog(Context context) {
		super(context);
		this.context = context;
		setTitle(R.string.email_title);
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog, null);
		setView(dialogView);
		emailEdit = (EditText)dialogView.findViewById(R.id.edit_email);
		// The empty-string default leaves the field blank when no address has been saved yet.
		emailEdit.setText(context.getSharedPreferences("applock", Context.MODE_PRIVATE).getString("email", ""));
		okButton = (Button)dialogView.findViewById(R.id.button_ok);
		cancelButton = (Button)dialogView.findViewById(R.id.cancel);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// Creating an instance is enough to display it; no separate show call is needed.
		show();
	}
    
	@Override
	public final void onClick(View v) {
		if(v.getId() == R.id.button_ok){
			int length = emailEdit.getText().toString().length();
			// Only emptiness is checked, so any non-empty text, even a single space, is saved as
			// the address.
			if(length > 0){
        		SharedPreferences.Editor editor = context.getSharedPreferences("applock", Context.MODE_PRIVATE).edit();
				editor.putString("email", emailEdit.getText().toString());
				// commit writes synchronously on the UI thread, so the value is stored before the
				// toast appears and the dialog closes.
				editor.commit();
	    		Toast.makeText(context, context.getResources().getString(R.string.email_added), Toast.LENGTH_SHORT).show();
				dismiss();
			}else{
				Toast.makeText(context, context.getResources().getString(R.string.email_invalid), Toast.LENGTH_SHORT).show();
			}
    	}else if(v.getId() == R.id.cancel){
    		dismiss();
    	}
	}
	
	private EditText emailEdit;
	private Context context;
	private Button okButton;
	private Button cancelButton;
}
