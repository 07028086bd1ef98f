package com.nordetix.apps.update;

import android.content.Context;
import android.content.DialogInterface;

import com.nordetix.moreapp.util.RCAppUtils;

final class AttentionListener
implements DialogInterface.OnClickListener {
    final UpdateChecker checker;
    private Context context;
    private int version;

    public AttentionListener(UpdateChecker updateChecker, Context context, int n) {
        this.checker = updateChecker;
        this.context = context;
        this.version = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (n) {
            default: break;
            case -2: {
                UpdateDelayStore.saveDelay(this.context, this.version, System.currentTimeMillis());
                break;
            }
            case -1: {
                RCAppUtils.searchAppInGooglePlay(this.context, this.context.getPackageName());
            }
        }
        dialogInterface.dismiss();
    }
}
