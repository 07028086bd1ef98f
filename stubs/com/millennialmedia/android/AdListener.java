// Stand-in for the Millennial Media ad SDK's ad listener: ignores every callback.
package com.millennialmedia.android;

class AdListener {
    void onDismissed() {
    }

    public void onPageLoaded(String url) {
    }
}
