// Stand-in for the Millennial Media ad SDK's cached video ads (no ad server here): logs the request.
package com.millennialmedia.android;

import android.content.Context;

final class VideoAd {
    static void play(Context context, String adId, RedirectState state) {
        MMLog.v("VideoAd", "play " + adId);
    }
}
