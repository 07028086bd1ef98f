/*
 * Screen that lists apps. onCreate sets a title-less layout, records that the apps were shown,
 * wires the back view, builds image options with memory and disc caching, RGB_565 bitmaps and
 * transparent placeholders, and starts AppLoadTask on a new thread. Its fields are package-private
 * so the loader, handler and listeners can use them, and adapter stays null until LoadHandler gets
 * a non-empty list.
 */
package com.nordetix.apps.applist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.apps.AppListPrefs;
import com.nordetix.apps.R;

public final class RCAppListActivity extends Activity {
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader = ImageLoader.getInstance();
	AppListAdapter adapter;
	ListView listView;
	/**
	 * Created while the activity is constructed, so messages from the loader thread are handled on
	 * that thread's looper.
	 */
	Handler handler = new LoadHandler(this);

	public RCAppListActivity() {
		super();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// layout
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window feature request comes before setContentView, because it must be made before
		// content is added.
		setContentView(R.layout.com_nordetix_sdk_activity_ptr_list);
		AppListPrefs.markAppsShown(getApplicationContext());

		listView = (ListView) findViewById(R.id.pull_refresh_list);
		findViewById(R.id.iv_main_back).setOnClickListener(
				new BackClickListener(this));

		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageForEmptyUri(android.R.color.transparent)
				.showImageOnFail(android.R.color.transparent)
				.showImageOnLoading(android.R.color.transparent).build();

		new Thread(new AppLoadTask(this)).start();

		listView.setOnItemClickListener(new ItemClickListener(this));

	}
}
