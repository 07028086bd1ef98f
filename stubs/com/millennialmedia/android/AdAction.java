// Stand-in for the Millennial Media ad SDK's ad action: holds its listener and redirect state.
package com.millennialmedia.android;

abstract class AdAction {
    AdListener adListener;
    RedirectState redirectState;

    AdAction(AdListener adListener, RedirectState redirectState) {
        this.adListener = adListener;
        this.redirectState = redirectState;
    }

    abstract void prepareView(AdViewController adViewController);
}
