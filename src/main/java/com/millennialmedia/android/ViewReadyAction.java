/*
 * Prepares an ad view controller by removing its views, attaching them again and then showing the
 * view, in that order.
 */
package com.millennialmedia.android;

final class ViewReadyAction extends AdAction {

    ViewReadyAction(AdListener adListener, RedirectState redirectState) {
        super(adListener, redirectState);
    }

    @Override
    final void prepareView(AdViewController adViewController) {
        adViewController.removeViews();
        adViewController.attachViews();
        adViewController.showView();
    }
}
