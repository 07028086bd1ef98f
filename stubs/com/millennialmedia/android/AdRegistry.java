// Stand-in for the Millennial Media ad SDK's registry of live ads, by internal id.
package com.millennialmedia.android;

import java.util.HashMap;

final class AdRegistry {
    static final HashMap<Long, AdContainer> ads = new HashMap<Long, AdContainer>();

    static AdContainer findAd(long internalId) {
        return ads.get(internalId);
    }
}
