/*
 * Fills the three views of a MainOptionAdapter.MainOptionViewHolder from a row and clears them in
 * unbind, which can run only once per binding.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class MainOptionAdapter$MainOptionViewHolder_ViewBinding implements Unbinder {
  public MainOptionAdapter.MainOptionViewHolder holder;

  public MainOptionAdapter$MainOptionViewHolder_ViewBinding(MainOptionAdapter.MainOptionViewHolder holder,
      View source) {
    this.holder = holder;

    // mItemView uses the untyped lookup because the holder declares it as a plain View; the other
    // two lookups cast to TextView and ImageView and fail at once if the layout holds another
    // type.
    holder.mItemView = Utils.findRequiredView(source, R.id.item_view, "field 'mItemView'");
    holder.mOptionNameTv = Utils.findRequiredViewAsType(source, R.id.text, "field 'mOptionNameTv'", TextView.class);
    holder.mOptionCheckIv = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mOptionCheckIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainOptionAdapter.MainOptionViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mItemView = null;
    holder.mOptionNameTv = null;
    holder.mOptionCheckIv = null;
  }
}
