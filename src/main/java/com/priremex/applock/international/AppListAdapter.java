/*
 * Binds each AppInfoHolder to a cell, loading the icon and label from its ResolveInfo through the
 * package manager whenever a cell is shown. It reads the passed list directly, so changes to that
 * list appear after notifyDataSetChanged.
 */
package com.priremex.applock.international;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priremex.applock.model.AppInfoHolder;

import java.util.List;

/**
 * Grid cells of SelectAppActivity: the icon and label of each app in the list.
 */
final class AppListAdapter extends BaseAdapter {
	private final Context context;
	private final List apps;

	AppListAdapter(Context context, List apps) {
		this.context = context;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids change when items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching it, so the cell keeps the size
			// parameters of its layout; the grid adds it itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.selectapp_item, parent, false);
		}
		// Any entry that is not an AppInfoHolder throws ClassCastException here.
		ResolveInfo info = ((AppInfoHolder) apps.get(position)).getResolveInfo();
		PackageManager pm = context.getPackageManager();
		((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(info.loadIcon(pm));
		((TextView) convertView.findViewById(R.id.app_name)).setText(info.loadLabel(pm));
		return convertView;
	}
}
