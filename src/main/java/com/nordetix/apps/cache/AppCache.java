/*
 * Keeps one process-wide copy of the server's app list, fetched with a protobuf request that is
 * built from descriptors at runtime. getInstance keeps the application context. getApps runs the
 * network load under the instance lock, so concurrent callers wait for a single fetch, and
 * getMaxId blocks while it runs. Each successful load records the highest app id and recomputes
 * the "more_apps" flag that says whether this id passes the last one recorded as shown.
 */
package com.nordetix.apps.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.nordetix.apps.model.AppItem;
import com.nordetix.moreapp.proto.MoreAppProto;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.SendProtocolBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app list of the server, loaded once (AppRequest sent, AppRespone read) and shared.
 */
public final class AppCache {
	static final String APPS_URL = "http://moreapp.api.example/pbweb/moreapps/apps.do";
	private static final int APP_COUNT = 50;
	/**
	 * Created lazily by getInstance, which holds the class lock.
	 */
	private static AppCache instance;

	private final Context context;
	private List apps;
	private int maxId;

	private AppCache(Context context) {
		this.context = context;
	}

	public static synchronized AppCache getInstance(Context context) {
		if (instance == null) {
			// The singleton keeps the application context, so an activity passed in is not held
			// past its life.
			instance = new AppCache(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Loads the list on the first call (off the main thread); null when the load fails, and the
	 * next call tries again.
	 */
	public synchronized List getApps() {
		// A successful list, even an empty one, is cached; only a null result makes the next call
		// fetch again.
		if (apps == null) {
			apps = load();
		}
		return apps;
	}

	/**
	 * The highest app id of the loaded list, 0 before a load.
	 */
	public synchronized int getMaxId() {
		return maxId;
	}

	private List load() {
		try {
			Descriptors.FileDescriptor file = MoreAppProto.getDescriptor();
			Descriptors.Descriptor requestType = file.findMessageTypeByName("AppRequest");
			Descriptors.Descriptor responseType = file.findMessageTypeByName("AppRespone");
			Descriptors.Descriptor adInfoType = responseType.findNestedTypeByName("AdInfo");
			// Sends APP_COUNT (50) as num, together with this app's id, package and language.
			DynamicMessage request = DynamicMessage.newBuilder(requestType)
					.setField(requestType.findFieldByName("id"), RCAppUtils.getRCAdId(context))
					.setField(requestType.findFieldByName("pack"), context.getPackageName())
					.setField(requestType.findFieldByName("lang"), RCAppUtils.getLanguage())
					.setField(requestType.findFieldByName("num"), APP_COUNT)
					.setField(requestType.findFieldByName("type"), 1).build();
			byte[] reply = SendProtocolBuffer.httpSend(APPS_URL, request.toByteArray());
			if (reply == null) {
				return null;
			}
			DynamicMessage response = DynamicMessage.parseFrom(responseType, reply);
			// Any status other than 10000 returns null before maxId or the stored flag is touched.
			if (((Integer) response.getField(responseType.findFieldByName("status"))).intValue() != 10000) {
				return null;
			}
			List list = new ArrayList();
			int max = 0;
			for (Object o : (List) response.getField(responseType.findFieldByName("adInfoes"))) {
				DynamicMessage info = (DynamicMessage) o;
				int id = ((Integer) info.getField(adInfoType.findFieldByName("id"))).intValue();
				// Detail image and description are null, price is "0" and type is 0, so every item
				// reads as a free entry of type 0.
				list.add(new AppItem(id, (String) info.getField(adInfoType.findFieldByName("name")),
						(String) info.getField(adInfoType.findFieldByName("pack")),
						(String) info.getField(adInfoType.findFieldByName("icon")), null, null, "0", 0));
				// Example: ids 3, 9 and 5 give max 9; an empty list keeps 0.
				max = Math.max(max, id);
			}
			maxId = max;
			SharedPreferences prefs = context.getSharedPreferences("more_apps", Context.MODE_PRIVATE);
			// Recomputed on every load: with showed_max_id 7, a max of 9 sets true and a max of 7
			// sets false; markAppsShown later raises showed_max_id and clears the flag.
			prefs.edit().putBoolean("is_app_count_change", max > prefs.getInt("showed_max_id", 0)).commit();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
