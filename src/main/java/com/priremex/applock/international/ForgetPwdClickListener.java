/*
 * Click listener that opens the ForgetPwd screen from the start activity with an empty extras
 * bundle; unlike the keypad reset, it leaves the start activity open.
 */
package com.priremex.applock.international;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class ForgetPwdClickListener implements View.OnClickListener {
	final StartActivity activity;

	ForgetPwdClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, ForgetPwd.class);
		activity.startActivity(intent.putExtras(bundle));
	}
}
