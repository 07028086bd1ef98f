// Stand-in for the Flurry analytics SDK (not available here): sessions are not reported anywhere.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }
}
