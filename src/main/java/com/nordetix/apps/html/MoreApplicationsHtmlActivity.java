/*
 * Shows the more-apps page: it finds the page URL and expected size, has the shared HTML
 * downloader fetch or reuse the file, then opens it in a WebView with a JavaScript bridge. A URL
 * cached in the more_apps preferences is used first, and HtmlUrlFetchTask asks the server when
 * none is saved; both paths end in loadHtml. A download failure triggers one fresh URL fetch
 * before giving up with a toast.
 */
package com.nordetix.apps.html;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.nordetix.apps.AppListPrefs;
import com.nordetix.apps.R;
import com.nordetix.apps.html.MoreAppHtmlDownloader.HtmlDownloadingListener;
import com.nordetix.apps.model.HtmlFileInfo;

/**
 * 更多応用Html展示
 */
public class MoreApplicationsHtmlActivity extends Activity implements HtmlDownloadingListener{
	
	//js接口命名
	private static final String JS_INTERFACE_NAME = "more_js_inf";
	
	/**
	 * With 2, the first failure refetches the URL and the second shows the failure toast.
	 */
	private static final int MAX_FAILED_TIME = 2;
	
	private WebView mWebView;
	private ProgressDialog mLoadingDialog;
	private HtmlUrlFetchTask loadTask;
	
	private MoreAppsJSInterface mJSInterface;
	
	/**
	 * 失败的次数
	 */
	private int failedTime = 0;
	
	final void dismissLoadingDialog(){
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}
	
	private void initHtml(){
		HtmlFileInfo htmlInfo = null;
		SharedPreferences preferences = getApplicationContext().getSharedPreferences("more_apps", Context.MODE_PRIVATE);
		String url = preferences.getString("html", null);
		long fileLength = preferences.getLong("html_file_length", 0);
		// A stored length of 0 counts as no cached entry, like a missing URL.
		if (!TextUtils.isEmpty(url) && fileLength != 0) {
			htmlInfo = new HtmlFileInfo(url, fileLength);
		}
		
		if (htmlInfo == null) {
			showLoadingDialog();
			startLoadMoreAppHtmlUrl();
		}else {
			loadHtml(htmlInfo);
		}
	}
	
	
	@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled" })
	private void initView(){
		mWebView = (WebView) findViewById(R.id.wb_moreapp);
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setSaveFormData(false);
		settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setHapticFeedbackEnabled(false);
	}
	
	final void loadHtml(HtmlFileInfo htmlInfo){
		showLoadingDialog();
		//加载更多应用的html
		MoreAppHtmlDownloader.getInstance().startDownload(htmlInfo, this);
	}
	
	/**
	 * 加载html页面
	 */
	private void loadHtmlPage(String filePath){
		StringBuilder sb = new StringBuilder();
		sb.append("file://").append(filePath);
		// The client and bridge are installed before loadUrl so the page's scripts can call
		// more_js_inf once it loads.
		mWebView.setWebViewClient(new ActivityWebViewClient(this));
		mJSInterface = new MoreAppsJSInterface(this, mWebView);
		mWebView.addJavascriptInterface(mJSInterface, JS_INTERFACE_NAME);
		mWebView.loadUrl(sb.toString());
	}
	
	private void showLoadingDialog(){
		if (mLoadingDialog == null) {
			mLoadingDialog = new ProgressDialog(this);
			mLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}
		if (!mLoadingDialog.isShowing()) {
			mLoadingDialog.show();
			// Set after show() so the custom layout replaces the content the dialog builds when
			// first shown.
			mLoadingDialog.setContentView(R.layout.com_nordetix_sdk_loading_dialog);
		}
	}
	
	/**
	 * 获取html地址
	 */
	private void startLoadMoreAppHtmlUrl(){
		loadTask = new HtmlUrlFetchTask(this);
		loadTask.execute(new Void[0]);
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_nordetix_sdk_more_apps_html);
		initView();
		initHtml();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Only a still-running fetch is cancelled; a finished one has already delivered its
			// result.
			if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
				loadTask.cancel(true);
			}
			mWebView.stopLoading();
			// The downloader is a singleton that outlives this activity, so the listener is
			// cleared to keep callbacks from reaching the activity after destruction.
			MoreAppHtmlDownloader.getInstance().removeHtmlDownloadingListener();
			if(mJSInterface != null){
				mJSInterface.recycle();
			}
			mWebView.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDownloadSucceed(String filePath) {
		dismissLoadingDialog();
		//标记已加载过更多应用
		AppListPrefs.markAppsShown(getApplicationContext());
		StringBuilder builder = new StringBuilder(String.valueOf(filePath)).append("?ver=2.1");
		loadHtmlPage(builder.toString());
	}

	@Override
	public void onDownloadFailed() {
		// Failures from a cached URL also count, so a saved URL that fails is followed by a fresh
		// fetch, which saves its own result.
		failedTime ++;
		if (failedTime < MAX_FAILED_TIME) {
			startLoadMoreAppHtmlUrl();
		}else{
			dismissLoadingDialog();
			Toast.makeText(getApplicationContext(),R.string.rc_apps_more_app_load_fail, Toast.LENGTH_SHORT).show();
		}
	}
}
