package com.nordetix.apps.html;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WebViewGestureListener extends GestureDetector.SimpleOnGestureListener {

	final MoreAppWebView webView;

	private WebViewGestureListener(MoreAppWebView webView) {
		this.webView = webView;
	}

	WebViewGestureListener(MoreAppWebView webView, byte b) {
		this(webView);
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		// 阻止触摸
		webView.mPreventAction.set(true);
		webView.mPreventActionTime.set(System.currentTimeMillis());
		return true;
	}

	@Override
	public final boolean onDoubleTapEvent(MotionEvent e) {
		// 阻止触摸
		webView.mPreventAction.set(true);
		webView.mPreventActionTime.set(System.currentTimeMillis());
		return true;
	}
}
