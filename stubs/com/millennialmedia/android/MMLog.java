// Stand-in for the Millennial Media ad SDK's logger: writes to android.util.Log.
package com.millennialmedia.android;

import android.util.Log;

final class MMLog {
    static void v(String tag, String message) {
        Log.v(tag, message);
    }

    static void e(String tag, String message) {
        Log.e(tag, message);
    }

    static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
