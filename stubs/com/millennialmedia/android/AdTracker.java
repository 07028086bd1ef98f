// Stand-in for the Millennial Media ad SDK's tracker (no ad server here): logs what it would report.
package com.millennialmedia.android;

import android.content.Context;

final class AdTracker {
    static void trackEvent(Context context, String event, long adInstanceId) {
        MMLog.v("AdTracker", "event " + event + " " + adInstanceId);
    }

    static void trackPageView(AdContainer ad) {
        MMLog.v("AdTracker", "page view " + ad.adInstanceId);
    }

    static void trackTap(AdContainer ad) {
        MMLog.v("AdTracker", "tap " + (ad != null ? ad.adInstanceId : "unknown"));
    }
}
