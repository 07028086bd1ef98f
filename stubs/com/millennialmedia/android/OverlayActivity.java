// Stand-in for the Millennial Media ad SDK's overlay activity (no ad content here).
package com.millennialmedia.android;

import android.app.Activity;

public class OverlayActivity extends Activity {
}
