/*
 * Asks the more-apps service, off the main thread, for the current HTML URL and its expected byte
 * length, then hands the result to the activity. The request is a serialized AppStatus and the
 * reply an AppDetail. On success the pair is saved to the more_apps preferences and the download
 * starts; otherwise the loading dialog is closed and a failure toast is shown.
 */
package com.nordetix.apps.html;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.nordetix.apps.R;
import com.nordetix.apps.model.HtmlFileInfo;
import com.nordetix.moreapp.proto.AppDetail;
import com.nordetix.moreapp.proto.AppStatus;
import com.nordetix.moreapp.proto.AppStatusBuilder;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.SendProtocolBuffer;

final class HtmlUrlFetchTask extends AsyncTask {
	
	final MoreApplicationsHtmlActivity activity;
	
	HtmlUrlFetchTask(MoreApplicationsHtmlActivity activity){
		this.activity = activity;
	}

	private HtmlFileInfo fetchHtmlInfo() {
		HtmlFileInfo htmlInfo = null;
		try {
			AppStatusBuilder sBuilder = AppStatus.newBuilder();
			// The ad id, language and app version code travel in the count, name and limit fields.
			AppDetail detail = AppDetail.parseFrom(SendProtocolBuffer.httpSend(
					"http://moreapp.api.example/pbweb/moreapps/url.do",
					sBuilder.setCount(RCAppUtils.getRCAdId(activity.getApplicationContext()))
					.setName(RCAppUtils.getLanguage())
					.setOffset(1)
					.setLimit(RCAppUtils.getApplicationVersionCode(activity.getApplicationContext()))
					.setFlags(1)
					.build().toByteArray()));
			// Only a reply with code 10000 yields a result. The summary holds the URL and the
			// content holds the length as a decimal string; if that string fails to parse, the
			// result is also null.
			if (detail.getCode() == 10000) {
				String url = detail.getSummary();
				long fileLength = Long.parseLong(detail.getContent());
				htmlInfo = new HtmlFileInfo(url, fileLength);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return htmlInfo;
	}

	@Override
	protected  final Object doInBackground(Object... params) {
		return fetchHtmlInfo();
	}
	
	@Override
	protected final void onPostExecute(Object result2) {
		HtmlFileInfo result = (HtmlFileInfo) result2;
		super.onPostExecute(result);
		if (result != null) {
			// 刷新本地
			SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("more_apps", Context.MODE_PRIVATE);
			sharedPreferences.edit().putString("html", result.getUrl()).putLong("html_file_length", result.getFileLength()).commit();
			activity.loadHtml(result);
		} else {
			activity.dismissLoadingDialog();
			Toast.makeText(activity.getApplicationContext(), R.string.rc_apps_more_app_load_fail, Toast.LENGTH_SHORT).show();
		}
	}

}
