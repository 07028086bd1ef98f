/*
 * Adapter for the single-choice option dialogs in settings: one row per string, with a hook image
 * on the row whose position equals selectedIndex.
 */
package com.priremex.applock.international;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class OptionsAdapter extends BaseAdapter {

	final Settings settings;
	String[] items;
	int selectedIndex;

	public OptionsAdapter(Settings settings, String[] items,
			int selectedIndex) {
		super();
		this.settings = settings;
		this.items = items;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public final int getCount() {
		return this.items.length;
	}

	@Override
	public final Object getItem(int position) {
		return this.items[position];
	}

	@Override
	public final long getItemId(int position) {
		// Position doubles as the id, since items have no other identity.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(this.settings);
		RelativeLayout itemView = (RelativeLayout) inflater.inflate(
				R.layout.dialogitems, null);
		TextView textView = (TextView) itemView.findViewById(R.id.text);
		ImageView imageView = (ImageView) itemView.findViewById(R.id.hook);
		textView.setText(this.items[position]);
		if (this.selectedIndex == position) {
			imageView.setImageResource(R.drawable.dialog_hook);
		}
		return itemView;
	}
}
