/*
 * Adapter for app rows showing an icon, a detail image, a name and a description. The constructor
 * copies the given items into its own list. Optional text appearances and background are applied
 * only when a row is first inflated, while the title colour is chosen on every bind, per position
 * from titleColors or else the default. Icons and detail images are cached on disc, and detail
 * images use BoundDisplayer.
 */
package com.nordetix.apps.item;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.nordetix.moreapp.util.BoundDisplayer;

import java.util.ArrayList;
import java.util.List;

public final class AppItemAdapter extends BaseAdapter {
	/**
	 * Indexed by row position; positions past its end use defaultColor.
	 */
	private int[] titleColors;
	private LayoutInflater inflater;
	/**
	 * Zero for this and the next two fields means the layout's own style is kept.
	 */
	private int titleAppearance;
	private int descAppearance;
	private int itemBackground;
	private int defaultColor;
	private Context context;
	private List items = new ArrayList();
	private DisplayImageOptions iconOptions = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(android.R.color.transparent)
			.showImageOnFail(android.R.color.transparent)
			.showImageForEmptyUri(android.R.color.transparent)
			.cacheOnDisc(true).build();
	private DisplayImageOptions detailOptions = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(android.R.color.transparent)
			.showImageOnFail(android.R.color.transparent)
			.showImageForEmptyUri(android.R.color.transparent)
			.displayer(new BoundDisplayer()).cacheOnDisc(true).build();
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public AppItemAdapter(Context context, List items) {
		super();
		inflater = LayoutInflater.from(context);
		// The caller's list is copied, so later changes to it don't reach the adapter; it must not
		// be null because addAll is called on it.
		this.items.addAll(items);
		this.context = context;
		defaultColor = context.getResources().getColor(
				R.color.com_nordetix_sdk_app_name_default);
	}

	public AppItem getApp(int index) {
		return (AppItem) items.get(index);
	}

	/**
	 * Call before rows are created, since styles are applied only on first inflation and rows that
	 * already exist keep their old style.
	 */
	public void setTextAppearances(int titleAppearance, int descAppearance, int itemBackground) {
		this.descAppearance = descAppearance;
		this.titleAppearance = titleAppearance;
		this.itemBackground = itemBackground;
	}

	public void setTitleColors(int[] titleColors) {
		this.titleColors = titleColors;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getApp(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids come from the AppItem, not the position.
		return getApp(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		boolean needInitStyle = false;
		if (convertView == null) {
			// Inflating against the parent without attaching gives the row the parent's layout
			// params.
			convertView = inflater.inflate(R.layout.com_nordetix_sdk_listitem_android_app, parent, false);
			needInitStyle = true;
		}
		AppItem app = getApp(position);
		ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
		ImageView detailImage = (ImageView) convertView.findViewById(R.id.iv_detail);
		TextView nameView = (TextView) convertView.findViewById(R.id.tv_app_name);
		TextView infoView = (TextView) convertView.findViewById(R.id.tv_app_desc);
		
		// A recycled row already has its style, so this runs only for newly inflated rows.
		if (needInitStyle) {
			if (titleAppearance != 0) {
				nameView.setTextAppearance(context, titleAppearance);
			}
			
			if (descAppearance != 0) {
				infoView.setTextAppearance(context, descAppearance);
			}
			
			if (itemBackground != 0) {
				convertView.setBackgroundResource(itemBackground);
			}
		}
		
		imageLoader.displayImage(app.getIconUrl(), iconView, iconOptions);
		imageLoader.displayImage(app.getDetailImageUrl(), detailImage, detailOptions);
		nameView.setText(app.getName());
		// The colour is set on every bind because a recycled row may still hold another position's
		// colour; with three colours, position 4 gets defaultColor.
		if (titleColors != null && titleColors.length > position) {
			nameView.setTextColor(titleColors[position]);
		} else {
			nameView.setTextColor(defaultColor);
		}
		infoView.setText(app.getDescription());
		
		return convertView;
	}
}
