/*
 * Binds one row per AppInfoHolder, loading the icon and label from its ResolveInfo through the
 * package manager each time a row is shown. Because the caller's list is read directly, the count
 * follows any change at once, but visible rows refresh only after notifyDataSetChanged.
 */
package com.priremex.applock.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priremex.applock.R;
import com.priremex.applock.model.AppInfoHolder;

import java.util.List;

/**
 * Rows of launcher apps, icon and label, over a list of AppInfoHolder that the caller shares and
 * changes; getItem returns the list entry itself.
 */
public final class AppListAdapter extends BaseAdapter {
	private final Context context;
	private final List apps;

	public AppListAdapter(Context context, List apps) {
		this.context = context;
		this.apps = apps;
	}

	@Override
	public final int getCount() {
		return apps.size();
	}

	@Override
	public final Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions serve as ids, so an id does not stay with an item when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as it is; both views are overwritten below, so no old
			// values remain.
			convertView = LayoutInflater.from(context).inflate(R.layout.lockapp_adapter, null);
		}
		PackageManager pm = context.getPackageManager();
		// The list must hold only AppInfoHolder entries, since any other type throws
		// ClassCastException here; icon and label load on the calling thread for every bind.
		ResolveInfo info = ((AppInfoHolder) apps.get(position)).getResolveInfo();
		((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(info.loadIcon(pm));
		((TextView) convertView.findViewById(R.id.app_name)).setText(info.loadLabel(pm));
		return convertView;
	}
}
