/*
 * Supplies the three home menu rows, each pairing the icon and the label at the same index of its
 * two arrays, and recycles row views through a ViewHolder kept in the view's tag.
 */
package com.priremex.applock.international;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class HomeMenuAdapter extends BaseAdapter
{
  final HomeActivity homeActivity;
  /**
   * iconIds and labelIds must keep the same length and order; getCount uses iconIds alone, so a
   * shorter labelIds would index out of range.
   */
  private int[] iconIds = { R.drawable.app_option_locked, R.drawable.app_option_all, R.drawable.app_option_settings };
  private int[] labelIds = { R.string.locked_app, R.string.all_app, R.string.setting };

  public HomeMenuAdapter(HomeActivity homeActivity1)
  {
    this.homeActivity = homeActivity1;
  }

  public final int getCount()
  {
    return this.iconIds.length;
  }

  /**
   * Items and ids carry no data; callers work from the position.
   */
  public final Object getItem(int paramInt)
  {
    return null;
  }

  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder localViewHolder;
    // A recycled view already holds its ViewHolder in its tag, so only a freshly inflated row
    // looks up its child views.
    if (paramView == null)
    {
      localViewHolder = new ViewHolder();
      paramView = homeActivity.getLayoutInflater().inflate(R.layout.home_option_list_item, null);
      localViewHolder.title = ((TextView)paramView.findViewById(R.id.item_title));
      localViewHolder.icon = ((ImageView)paramView.findViewById(R.id.item_icon));
      paramView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (ViewHolder)paramView.getTag();
    }

    localViewHolder.icon.setImageResource(iconIds[paramInt]);
    localViewHolder.title.setText(labelIds[paramInt]);
    return paramView;
  }
}
