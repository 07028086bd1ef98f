/*
 * Finishes the list activity when clicked; the activity attaches it to its back view.
 */
package com.nordetix.apps.applist;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final RCAppListActivity activity;

	BackClickListener(RCAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
