// Stand-in for the Millennial Media ad SDK's ad view: an empty container registered under its id.
package com.millennialmedia.android;

import android.content.Context;
import android.widget.FrameLayout;

class AdContainer extends FrameLayout {
    AdViewController viewController;
    long adInstanceId;
    String creativeId;
    boolean pageLoaded;

    AdContainer(Context context, long adInstanceId) {
        super(context);
        this.adInstanceId = adInstanceId;
        AdRegistry.ads.put(adInstanceId, this);
    }

    void setPageLoaded(boolean pageLoaded) {
        this.pageLoaded = pageLoaded;
    }
}
