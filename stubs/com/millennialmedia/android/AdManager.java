// Stand-in for the Millennial Media ad SDK's ad manager (no ad server here): logs closed ads.
package com.millennialmedia.android;

import android.content.Context;

final class AdManager {
    private static AdManager instance;

    static synchronized AdManager getInstance(Context context) {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    void closeAd(Context context, String creativeId) {
        MMLog.v("AdManager", "close " + creativeId);
    }
}
