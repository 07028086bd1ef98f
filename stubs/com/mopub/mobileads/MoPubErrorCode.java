// Stand-in for the MoPub SDK's error code (no ad network here).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /**
     * Only NO_FILL, unlike MoPub, whose enum has more codes.
     */
    NO_FILL
}
