/*
 * Keeps every link the page opens inside the same WebView by loading each requested URL into the
 * view that asked for it.
 */
package com.nordetix.apps.html;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ActivityWebViewClient extends WebViewClient{
	
	final MoreApplicationsHtmlActivity activity;
	
	ActivityWebViewClient(MoreApplicationsHtmlActivity activity){
		this.activity  = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
	
}
