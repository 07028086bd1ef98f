package com.nordetix.apps.update;

import android.content.Context;

public final class UpdateDelayStore {
    public static void saveDelay(Context context, int n, long l) {
        context.getSharedPreferences("appupdate", 0).edit().putInt("delayversion", n).putLong("delaytime", l).commit();
    }
}
