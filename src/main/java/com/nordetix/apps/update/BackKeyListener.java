/*
 * Key handler for the forced-update dialog, which is not cancelable. Back finishes the owning
 * activity instead of closing the dialog and reports the key as consumed. Every other key returns
 * false and passes on.
 */
package com.nordetix.apps.update;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener
implements DialogInterface.OnKeyListener {
    final UpdateChecker checker;

    BackKeyListener(UpdateChecker updateChecker) {
        this.checker = updateChecker;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean bl = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.checker.activity.finish();
            bl = true;
        }
        return bl;
    }
}
