// Stand-in for the AdMob (Google Mobile Ads) banner size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
