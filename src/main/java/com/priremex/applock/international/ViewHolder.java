/*
 * Caches a home menu row's icon and title views so getView skips repeated lookups.
 */
package com.priremex.applock.international;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
  public ImageView icon;
  public TextView title;
}
