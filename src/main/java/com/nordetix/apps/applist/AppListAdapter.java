/*
 * Backs a list view of AppItem rows, each showing an icon, a name and a status label. getView
 * inflates the row layout only when no recycled view is passed in, keeps the row's child views in
 * a ViewHolder stored as the view's tag, and then binds the item at that position. getItem and the
 * casts all go through getApp, and row ids are just positions.
 */
package com.nordetix.apps.applist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.apps.R;
import com.nordetix.apps.model.AppItem;
import com.nordetix.moreapp.util.RCAppUtils;

import java.util.List;

public final class AppListAdapter extends BaseAdapter {

	private List apps;
	private ImageLoader imageLoader;
	private Context context;
	private DisplayImageOptions options;

	public AppListAdapter(ImageLoader imageLoader, List apps, Context context, DisplayImageOptions options) {
		this.imageLoader = imageLoader;
		this.apps = apps;
		this.context = context;
		this.options = options;
	}

	public AppItem getApp(int index) {
		return (AppItem) apps.get(index);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view shows nothing instead of failing.
		return apps != null ? apps.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getApp(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row already carries its ViewHolder in its tag, so lookups by id happen once
		// per inflated row.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.com_nordetix_sdk_adapter_applist, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.adapter_iv_icon);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.adapter_rt);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.adapter_tv_name);
			holder.freeView = (TextView) convertView
					.findViewById(R.id.adapter_tv_free);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AppItem app = getApp(position);
		
		// Checked on every bind, so the label text and colour follow the package's current install
		// state each time the row is shown.
		if (RCAppUtils.isApplicationInstalled(context, app.getPackageName())) {
			holder.freeView.setTextColor(context.getResources().getColor(R.color.text_color));
			holder.freeView.setText(R.string.com_nordetix_moreapp_app_item_open);
		} else {
			holder.freeView.setTextColor(context.getResources().getColor(R.color.textopen_color));
			holder.freeView.setText(R.string.com_nordetix_moreapp_app_item_free);
		}
		// Placeholders, failure images and caching come from the options passed to the
		// constructor.
		imageLoader.displayImage(app.getIconUrl(), holder.iconView,
				options);
		holder.nameView.setText(app.getName());
		return convertView;
	}

}
