/*
 * Saves which version the user postponed and when, under keys that UpdateChecker.onPostExecute
 * reads to apply the three-day delay.
 */
package com.nordetix.apps.update;

import android.content.Context;

public final class UpdateDelayStore {
    public static void saveDelay(Context context, int versionCode, long time) {
        context.getSharedPreferences("appupdate", Context.MODE_PRIVATE).edit().putInt("delayversion", versionCode).putLong("delaytime", time).commit();
    }
}
