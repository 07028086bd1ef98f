// Stand-in for the MoPub banner view (no ad network here): an empty view whose every load reports NO_FILL.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    private BannerAdListener listener;

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);
        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
        void onBannerClicked(MoPubView banner);
        void onBannerExpanded(MoPubView banner);
        void onBannerCollapsed(MoPubView banner);
    }

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAutorefreshEnabled(boolean enabled) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub always posts a NO_FILL failure; the real MoPubView requests a banner from MoPub's
     * servers.
     */
    public void loadAd() {
        post(new Runnable() {
            public void run() {
                if (listener != null) listener.onBannerFailed(MoPubView.this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
