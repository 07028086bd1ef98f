/*
 * Redirect state tied weakly to an AdContainer: it copies the ad's adInstanceId, records a page
 * view for each http or https URL loaded, asks AdManager to close the ad by its creativeId on
 * close, and reports itself inactive once the ad's hosting Activity is finishing.
 */
package com.millennialmedia.android;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.lang.ref.WeakReference;

class ExpandedRedirection extends RedirectState {
    WeakReference ownerRef;

    public ExpandedRedirection (AdContainer ad) {
        super();
        // With a null ad, ownerRef stays unset and adInstanceId keeps whatever the superclass gave
        // it.
        if (ad != null) {
            ownerRef = new WeakReference(ad);
            adInstanceId = ad.adInstanceId;
        }
    }

    @Override
    public final void onUrlLoaded(Uri uri) {
        super.onUrlLoaded(uri);
        // Other schemes, such as tel or market, still reach the superclass handling but record no
        // page view.
        if (uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https")) {
            AdContainer ad = (AdContainer) ownerRef.get();
            if (ad != null) {
                AdTracker.trackPageView(ad);
            }
        }
    }

    @Override
    public final void onClose() {
        AdContainer ad = (AdContainer) ownerRef.get();
        if (ad != null && ad.creativeId != null) {
            AdManager.getInstance(ad.getContext()).closeAd(ad.getContext(), ad.creativeId);
        }
    }

    @Override
    public final boolean isActive() {
        // Defaults to active when the ad is gone or its context is not an Activity; only a
        // finishing Activity makes it inactive.
        boolean active = true;
        AdContainer ad = (AdContainer) ownerRef.get();
        if (ad != null) {
            Context context = ad.getContext();
            if (context != null && context instanceof Activity && ((Activity ) context).isFinishing()) {
                active = false;
            }
        }
        return active;
    }
}
