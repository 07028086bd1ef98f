/*
 * Holds one AppListAdapter row's child views so a recycled row can be rebound without repeated
 * lookups by id.
 */
package com.nordetix.apps.applist;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
	final AppListAdapter adapter;

	ImageView iconView;
	ImageView badgeView;
	TextView nameView;
	TextView freeView;

	public ViewHolder(AppListAdapter adapter) {
		this.adapter = adapter;
	}
}
