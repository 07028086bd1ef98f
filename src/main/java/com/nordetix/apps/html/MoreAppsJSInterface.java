/*
 * Exposes native calls to the more-apps page under the more_js_inf bridge: loading images,
 * checking installed packages, and opening or searching for apps. Methods called from JavaScript
 * answer asynchronously by posting InstalledNotifyTask or ShowImageTask to the UI thread, which
 * run script functions in the page. mImageDivs links each requested image URL to its page element
 * until the image loader reports back. recycle detaches from the loader and drops the activity and
 * WebView.
 */
package com.nordetix.apps.html;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.nordetix.apps.adclick.ClickLogTask;
import com.nordetix.apps.html.MoreAppImageLoader.ImageLoadingListener;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.RCThreadPool;

import java.util.HashMap;
import java.util.Map;

public class MoreAppsJSInterface implements ImageLoadingListener{
	
	private PackageManager mPackageManager;
	/**
	 * Maps each image URL to its div name; a repeated URL keeps only the last div.
	 */
	Map mImageDivs = new HashMap();
	WebView mWebView;
	private String mGAMoreAppParams;
	
	private Activity mContext;
	
	public MoreAppsJSInterface(Activity context, WebView webView){
		this.mContext = context;
		mPackageManager = context.getPackageManager();
		mWebView = webView;
		
		try {
			Bundle data = this.mContext.getPackageManager().getApplicationInfo(this.mContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// The ga_googleplay_params meta-data is optional; without it the store calls receive
			// null.
			if(data != null && data.containsKey("ga_googleplay_params")){
				mGAMoreAppParams = data.getString("ga_googleplay_params");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Installed means getApplicationInfo succeeds; GET_UNINSTALLED_PACKAGES also matches packages
	 * removed with their data kept.
	 */
	private boolean checkAppInstalled(String pkg){
		boolean installed = false;
		try {
			ApplicationInfo pi = mPackageManager.getApplicationInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
			if(pi != null){
				installed = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return installed;
	}
	
	/**
	 * 加载图片，完成后通知js显示
	 * @param urls 图片地址 多个地址组成的字符串以"|"符号隔开
	 * @param divs 在js中显示图片的div，为上面地址对应的名称
	 */
	@JavascriptInterface
	public void getImagePath(String urls, String divs){
		Log.e("jsinterface", "js call java");
		// Both strings are split on a literal pipe. divs must have at least as many entries as
		// urls, or indexing divArr throws.
		String[] downloadUrls = urls.split("\\|");
		String[] divArr = divs.split("\\|");
		MoreAppImageLoader loader = MoreAppImageLoader.getInstance();
		loader.addImageLoadingListener(this);
		for(int i = 0, length = downloadUrls.length; i < length; i++){
			String iUrl = downloadUrls[i];
			mImageDivs.put(iUrl, divArr[i]);
			loader.loadImage(iUrl);
		}
	}
	
	@Override
	public void onImageLoaded(String url, String filePath) {
		Log.e("jsinterface", "java call js");
		try {
			if(mContext != null){
				// The WebView must be used on the UI thread, so the script call is posted there.
				mContext.runOnUiThread(new ShowImageTask(this, url, filePath));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	

	@Override
	public void onImageLoadFailed(String url) {
		
	}
	
	/**
	 * 释放
	 */
	public void recycle(){
		MoreAppImageLoader loader = MoreAppImageLoader.getInstance();
		loader.removeImageLoadingListener(this);
		mContext = null;
		mWebView = null;
	}
	
	/**
	 * 检测应用是否已安装
	 * @param packageName 包名 多个包名组成的字符串以"|"符号隔开
	 * @param names 在js中的获取名称，为上面包名对应的数组名
	 */
	@JavascriptInterface
	public void isApplicationInstalled(final String packageName, final String names){
		String[] packs = packageName.split("\\|");
		String[] paramsNames = names.split("\\|");
		for(int i = 0, length = packs.length; i < length; i++){
			String pack = packs[i];
			if(checkAppInstalled(pack)){
				String name = paramsNames[i];
				// Only installed packages are reported; names are paired by index with packs.
				mContext.runOnUiThread(new InstalledNotifyTask(this, name));
			}
		}
	}
	
	/**
	 * 有相应包名的应用启动应用，否则打开Googleplay
	 */
	@JavascriptInterface
	public void startApplication(String packageName){
		RCAppUtils.startApplication(this.mContext, packageName, mGAMoreAppParams);
	}
	
	@JavascriptInterface
	public void startApplication(String packageName, String id){
		// An id that is not a number stays -1 and is logged that way with the click.
		int localId = -1;
		try {
			localId = Integer.parseInt(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent = mPackageManager.getLaunchIntentForPackage(packageName);
		// Launches only when the package is installed and has a launcher intent; otherwise opens
		// the store search and logs a click on the thread pool.
		if(checkAppInstalled(packageName) && intent != null){
			mContext.startActivity(intent);
		}else{
			RCAppUtils.searchAppInGooglePlay(this.mContext,  packageName, mGAMoreAppParams);
			//增加广告点击数
			RCThreadPool.getInstance().addTask(new ClickLogTask(mContext, localId));
		}
	}
	
}
