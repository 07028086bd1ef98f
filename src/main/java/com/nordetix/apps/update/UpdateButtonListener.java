/*
 * Click handler shared by the two buttons of a custom update layout, telling them apart by view
 * id. "Update now" opens the store page. "Next time" stores a delay record like the default
 * dialog's "later" button and then dismisses.
 */
package com.nordetix.apps.update;

import android.app.Dialog;
import android.view.View;

import com.nordetix.apps.R;
import com.nordetix.moreapp.util.RCAppUtils;

final class UpdateButtonListener
implements View.OnClickListener {
    private final UpdateInfo updateInfo;
    final UpdateChecker checker;
    private final Dialog dialog;

    UpdateButtonListener(UpdateChecker updateChecker, UpdateInfo updateInfo, Dialog dialog) {
        this.checker = updateChecker;
        this.updateInfo = updateInfo;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_rc_update_rightnow) {
            RCAppUtils.searchAppInGooglePlay(this.checker.activity, this.checker.activity.getPackageName());
            // A forced update leaves the dialog open, so the user cannot get past it from here.
            if (this.updateInfo.isForced()) return;
            this.dialog.dismiss();
            return;
        }
        // Any other view id is ignored.
        if (id != R.id.button_rc_update_nexttime) return;
        UpdateDelayStore.saveDelay(this.checker.activity, this.updateInfo.getVersionCode(), System.currentTimeMillis());
        this.dialog.dismiss();
    }
}
