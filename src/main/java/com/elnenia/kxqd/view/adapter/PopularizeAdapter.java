/*
 * RecyclerView form of the selectable title strip. TagListBean.DataBean titles go into
 * item_pop_title rows. The row whose adapter position equals currentPosition gets the selected
 * text style and a visible indicator. setCheckedIndex stores the new position and rebinds all rows
 * so the old highlight is cleared.
 */
package com.elnenia.kxqd.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.TagListBean;

import org.jetbrains.annotations.NotNull;

public class PopularizeAdapter extends BaseQuickAdapter<TagListBean.DataBean, BaseViewHolder> {
    private int currentPosition=0;

    public PopularizeAdapter() {
        super(R.layout.item_pop_title);
    }

    public void setCheckedIndex(int position){
        currentPosition=position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(@NotNull BaseViewHolder holder, TagListBean.DataBean dataBean) {
        TextView item_pop_title_name = holder.getView(R.id.item_pop_title_name);
        item_pop_title_name.setText(dataBean.getTitle());
        // Selection is matched by adapter position, so if items are inserted or removed the
        // highlight moves with the position, not with the item, until setCheckedIndex is called
        // again.
        if (currentPosition == holder.getAdapterPosition()) {
            item_pop_title_name.setTextAppearance(getContext(), R.style.select_pop_title_true);
            holder.setGone(R.id.item_pop_title_view, false);
        }else{
            item_pop_title_name.setTextAppearance(getContext(), R.style.select_pop_title_false);
            holder.setGone(R.id.item_pop_title_view, true);
        }
    }
}
