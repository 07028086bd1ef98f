// Stand-in for the GCM push registration helper (no push service here): nothing is registered.
package com.google.android.gcm;

import android.content.Context;

public final class ServerUtilities {
    public static void register(Context context) {
    }

    public static void onDestroy(Context context) {
    }
}
