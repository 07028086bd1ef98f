/*
 * Reports confirmed single taps on an MMActivity to AdTracker, finding the ad through AdRegistry
 * by the activity's creatorAdImplInternalId.
 */
package com.millennialmedia.android;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

/**
 * Tracks single taps on the ad shown in an MMActivity.
 */
final class AdTapListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Held weakly so the listener does not keep a finished activity alive; once the reference is
     * cleared, taps are simply dropped.
     */
    WeakReference activityRef;

    public AdTapListener(MMActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        MMActivity activity = (MMActivity) activityRef.get();
        if (activity != null) {
            AdTracker.trackTap(AdRegistry.findAd(activity.creatorAdImplInternalId));
        }
        return false;
    }
}
