// Stand-in for the AdMob (Google Mobile Ads) ad request.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
