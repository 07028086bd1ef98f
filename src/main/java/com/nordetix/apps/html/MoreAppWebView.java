/*
 * WebView that withholds touch events from the page for a short time after a double tap.
 * WebViewGestureListener sets the flag and timestamp held in the two atomic fields. onTouchEvent
 * feeds first-pointer events to the detector and forwards them only when not blocked.
 */
package com.nordetix.apps.html;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 更多应用WebView
 */
public class MoreAppWebView extends WebView {
	
	private GestureDetector gestureDetector;
	
	AtomicBoolean mPreventAction = new AtomicBoolean(false);
	AtomicLong mPreventActionTime = new AtomicLong(0);

	public MoreAppWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gestureDetector = new GestureDetector(context, new WebViewGestureListener(this));
	}

	public MoreAppWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new WebViewGestureListener(this));
	}

	public MoreAppWebView(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new WebViewGestureListener(this));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handle = true;
		// Extracts the index of the pointer that changed; ACTION_POINTER_DOWN for index 1 gives 1.
		// Events for any pointer id other than 0 are consumed without effect.
		int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		int id = event.getPointerId(pointerIndex);
		if (id == 0) {
			gestureDetector.onTouchEvent(event);
			if (mPreventAction.get()) {
				long currentTime = System.currentTimeMillis();
				long thresholdTime = mPreventActionTime.get();
				// Blocking ends at the first event more than the double-tap timeout after the last
				// double-tap event. With 300 ms and a tap at 1000, an event at 1200 is dropped and
				// one at 1350 passes.
				if ((currentTime - thresholdTime) > ViewConfiguration.getDoubleTapTimeout()) {
					mPreventAction.set(false);
					handle = super.onTouchEvent(event);
				}
			}else{
				handle = super.onTouchEvent(event);
			}
		}
		return handle;
	}
}
