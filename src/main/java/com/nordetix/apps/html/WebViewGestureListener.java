/*
 * Starts MoreAppWebView's touch block on a double tap by setting the flag and timestamp it shares
 * with the view.
 */
package com.nordetix.apps.html;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WebViewGestureListener extends GestureDetector.SimpleOnGestureListener {

	final MoreAppWebView webView;

	WebViewGestureListener(MoreAppWebView webView) {
		this.webView = webView;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		// 阻止触摸
		webView.mPreventAction.set(true);
		webView.mPreventActionTime.set(System.currentTimeMillis());
		return true;
	}

	/**
	 * This fires again for the second tap's later events, so the timestamp ends at the last of
	 * them.
	 */
	@Override
	public final boolean onDoubleTapEvent(MotionEvent e) {
		// 阻止触摸
		webView.mPreventAction.set(true);
		webView.mPreventActionTime.set(System.currentTimeMillis());
		return true;
	}
}
