// Stand-in for the Millennial Media ad SDK's full-screen activity (no ad content or player here).
package com.millennialmedia.android;

import android.app.Activity;

public class MMActivity extends Activity {
    long creatorAdImplInternalId;

    void resumePlayback() {
        MMLog.v("MMActivity", "resumePlayback");
    }

    void pausePlayback() {
        MMLog.v("MMActivity", "pausePlayback");
    }
}
