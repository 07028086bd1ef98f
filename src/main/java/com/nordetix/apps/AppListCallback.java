/*
 * Reports the result of one app list load: the list with two extra values, or a failure.
 */
package com.nordetix.apps;

import java.util.List;

public interface AppListCallback {
	void onLoaded(List appList, boolean appCountChanged, String updateUrl);

	void onLoadFailed();
}
