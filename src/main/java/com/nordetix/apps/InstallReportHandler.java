/*
 * One-method contract that hands an activity to an implementation.
 */
package com.nordetix.apps;

import android.app.Activity;

public interface InstallReportHandler {
	void handle(Activity activity);
}
