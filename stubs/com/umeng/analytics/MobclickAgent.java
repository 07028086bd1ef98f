// Stand-in for the Umeng analytics SDK (not available here): events are not reported anywhere.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    /**
     * Drops the event, unlike Umeng, which records it for reporting.
     */
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
