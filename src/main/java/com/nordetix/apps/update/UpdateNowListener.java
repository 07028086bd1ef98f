/*
 * Positive-button handler for the default forced-update dialog. It opens the app's store page,
 * then calls forceDismiss so the dialog's automatic dismiss after a button click leaves it open.
 */
package com.nordetix.apps.update;

import android.content.DialogInterface;

import com.nordetix.moreapp.util.RCAppUtils;

final class UpdateNowListener
implements DialogInterface.OnClickListener {
    final UpdateChecker checker;

    UpdateNowListener(UpdateChecker updateChecker) {
        this.checker = updateChecker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        RCAppUtils.searchAppInGooglePlay(this.checker.activity, this.checker.activity.getPackageName());
        // Without this call, the button press would close a dialog that is meant to stay up.
        UpdateChecker.forceDismiss(dialogInterface);
    }
}
