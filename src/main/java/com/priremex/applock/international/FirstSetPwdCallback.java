package com.priremex.applock.international;

import android.content.Intent;

import com.priremex.applock.view.EmailCheckListener;
import com.priremex.applock.view.EmailDialog;

/**
 * Starts the lock service once setup is done. If no email is saved, it opens the email dialog and
 * finishes the activity when that dialog is dismissed; otherwise it finishes the activity at once.
 */
final class FirstSetPwdCallback
implements EmailCheckListener
{
  final FirstSetPwdActivity activity;

  FirstSetPwdCallback(FirstSetPwdActivity firstSetPwdActivity)
  {
    this.activity = firstSetPwdActivity;
  }

  public final void onEmailCheck()
  {
    activity.startService(new Intent(activity, AppLockService.class));
    if (activity.prefs.getString("email", "").equals(""))
    {
      activity.secondDialog = new EmailDialog(activity);
      activity.secondDialog.setOnDismissListener(new EmailDialogDismissListener(this));
    }
    else
      activity.finish();
  }
}
