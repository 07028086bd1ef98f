/*
 * Two-button menu that opens the app selection grid or the settings screen, and stays on the back
 * stack beneath either one.
 */
package com.priremex.applock.international;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The menu that AppLockActivity opens after the right password: app selection and settings.
 */
public class MainMenuActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		findViewById(R.id.btn_selectapp).setOnClickListener(this);
		findViewById(R.id.btn_setting).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id; any other view does nothing.
		if (v.getId() == R.id.btn_selectapp) {
			startActivity(new Intent(this, SelectAppActivity.class));
		} else if (v.getId() == R.id.btn_setting) {
			startActivity(new Intent(this, Setting.class));
		}
	}
}
