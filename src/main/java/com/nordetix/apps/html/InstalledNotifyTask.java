/*
 * Tells the page that an app is installed by calling its installed() script function with the
 * given name, provided the WebView has not been cleared.
 */
package com.nordetix.apps.html;

final class InstalledNotifyTask implements Runnable{

	final MoreAppsJSInterface jsInterface;
	private final String packageName;
	
	InstalledNotifyTask(MoreAppsJSInterface jsInterface, String packageName){
		this.jsInterface = jsInterface;
		this.packageName = packageName;
	}
	
	@Override
	public final void run() {
		if (jsInterface.mWebView != null) {
			jsInterface.mWebView.loadUrl("javascript:installed('" + packageName + "')"); 
		}
	}
}
