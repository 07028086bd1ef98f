// Stand-in for the Millennial Media ad SDK's view controller (no ad content here): logs its steps.
package com.millennialmedia.android;

class AdViewController {
    MMActivity activity;

    void removeViews() {
        MMLog.v("AdViewController", "removeViews");
    }

    void attachViews() {
        MMLog.v("AdViewController", "attachViews");
    }

    void showView() {
        MMLog.v("AdViewController", "showView");
    }
}
