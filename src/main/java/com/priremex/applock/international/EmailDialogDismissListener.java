/*
 * Finishes the setup activity when the email dialog closes, reaching that activity through the
 * callback that installed this listener.
 */
package com.priremex.applock.international;

import android.content.DialogInterface;

final class EmailDialogDismissListener
implements DialogInterface.OnDismissListener
{
  final FirstSetPwdCallback owner;

  EmailDialogDismissListener(FirstSetPwdCallback firstSetPwdCallback)
  {
    this.owner = firstSetPwdCallback;
  }

  public final void onDismiss(DialogInterface dialog)
  {
    owner.activity.finish();
  }
}
