/*
 * Toggles both password fields of the digital password screen between shown and hidden text,
 * following the checked state of the compound button this listener is attached to.
 */
package com.priremex.applock.international;

import android.widget.CompoundButton;

import com.priremex.applock.util.EditTextHelper;

final class DigitalPwdCheckedListener
implements CompoundButton.OnCheckedChangeListener
{
  final DigitalPwdActivity activity;

  DigitalPwdCheckedListener(DigitalPwdActivity digitalPwdActivity)
  {
    this.activity = digitalPwdActivity;
  }

  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    if (isChecked)
    {
      EditTextHelper.showPassword(activity.newPwdInput);

      EditTextHelper.showPassword(activity.confirmPwdInput);

      return;
    }

    // Unchecked falls through to here, masking both fields again.
    EditTextHelper.hidePassword(activity.newPwdInput);

    EditTextHelper.hidePassword(activity.confirmPwdInput);
  }
}
