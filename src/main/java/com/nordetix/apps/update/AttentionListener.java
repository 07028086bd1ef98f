/*
 * Handles both buttons of the default optional-update dialog built by
 * UpdateChecker.showUpdateDialog. "Later" records this version and the current time. "Update now"
 * opens the app's store page. Every button then dismisses the dialog.
 */
package com.nordetix.apps.update;

import android.content.Context;
import android.content.DialogInterface;

import com.nordetix.moreapp.util.RCAppUtils;

final class AttentionListener
implements DialogInterface.OnClickListener {
    final UpdateChecker checker;
    private Context context;
    private int version;

    public AttentionListener(UpdateChecker updateChecker, Context context, int version) {
        this.checker = updateChecker;
        this.context = context;
        this.version = version;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            default: break;
            case DialogInterface.BUTTON_NEGATIVE: {
                // UpdateChecker.onPostExecute reads this record in AUTO mode and suppresses the
                // dialog for this version until three days have passed.
                UpdateDelayStore.saveDelay(this.context, this.version, System.currentTimeMillis());
                break;
            }
            case DialogInterface.BUTTON_POSITIVE: {
                // Falls through to the shared dismiss below.
                RCAppUtils.searchAppInGooglePlay(this.context, this.context.getPackageName());
            }
        }
        dialogInterface.dismiss();
    }
}
