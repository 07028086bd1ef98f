// Stand-in for the Millennial Media ad SDK's redirect state: the URL to open and where it comes from.
package com.millennialmedia.android;

import android.net.Uri;

import java.lang.ref.WeakReference;

class RedirectState {
    String url;
    Uri uri;
    WeakReference contextRef;
    long adInstanceId;
    String adImplId;

    RedirectState() {
    }

    void onUrlLoaded(Uri uri) {
    }

    void onClose() {
    }

    boolean isActive() {
        return true;
    }

    boolean handlesUri(Uri uri) {
        return false;
    }

    OverlaySettings getOverlaySettings() {
        return new OverlaySettings();
    }
}
