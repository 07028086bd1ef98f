/*
 * Relays ad listener events back to an AdContainer held weakly: dismissal clears its page-loaded
 * flag, and a page load sets it, then resumes or pauses playback depending on whether the
 * controller's activity has window focus.
 */
package com.millennialmedia.android;

import java.lang.ref.WeakReference;

class ExpandedCallback extends AdListener {
    WeakReference ownerRef;

    ExpandedCallback (AdContainer owner) {
        ownerRef = new WeakReference(owner);
    }

    @Override
    final void onDismissed() {
        AdContainer ad = (AdContainer) ownerRef.get();
        if (ad != null) {
            ad.setPageLoaded(false);
        }
    }

    @Override
    public void onPageLoaded(String url) {
        AdContainer ad = (AdContainer) ownerRef.get();
        if (ad != null) {
            ad.setPageLoaded(true);

            if (ad.viewController != null && ad.viewController.activity != null) {
                // Holds the activity's monitor across the focus check and the playback call, so
                // other code synchronizing on that activity cannot run between them.
                synchronized (ad.viewController.activity) {
                    if (ad.viewController.activity.hasWindowFocus()) {
                        ad.viewController.activity.resumePlayback();
                    } else {
                        ad.viewController.activity.pausePlayback();
                    }
                }
            }
        }
    }
}
