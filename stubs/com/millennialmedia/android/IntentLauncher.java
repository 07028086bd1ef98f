// Stand-in for the Millennial Media ad SDK's intent launcher: starts the Intent from the given context.
package com.millennialmedia.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

final class IntentLauncher {
    static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
