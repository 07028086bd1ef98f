/*
 * Draws the home-screen widget from the "closelock" preference each time an update is requested;
 * the other callbacks only defer to the base class. AppLockService also pushes widget views when
 * it is created and destroyed, using the same two images.
 */
package com.priremex.applock.international;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

public class AppLockWidget extends AppWidgetProvider {

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		SharedPreferences prefs = context.getSharedPreferences("applock",
				Context.MODE_PRIVATE);
		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.applock_widget);
		// true shows displaylock and opens FirstSetPwdActivity; false or unset shows disabledlock
		// and opens CheckPwdActivity tagged with this class name in "name". The same views go to
		// every given widget id.
		if (prefs.getBoolean("closelock", false)) {
			views.setImageViewResource(R.id.appwidget_img,
					R.drawable.widget_displaylock);
			views.setOnClickPendingIntent(
					R.id.appwidget_img,
					PendingIntent.getActivity(context, 0,
							new Intent(context, FirstSetPwdActivity.class),
							PendingIntent.FLAG_CANCEL_CURRENT));
		} else {
			views.setImageViewResource(R.id.appwidget_img,
					R.drawable.widget_disabledlock);
			Intent intent = new Intent(context, CheckPwdActivity.class);
			intent.putExtra("name", AppLockWidget.class.toString());
			views.setOnClickPendingIntent(R.id.appwidget_img,
					PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
		}
		appWidgetManager.updateAppWidget(appWidgetIds, views);
	}
}
