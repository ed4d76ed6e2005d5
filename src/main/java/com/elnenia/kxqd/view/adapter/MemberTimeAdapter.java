/*
 * Shows AA items as time slots, each with a title and a status badge, and highlights the slot at
 * the checked adapter position. The status depends only on position: the first slot reads 可领取 on a
 * drawable background, and every later slot reads 待开放 on a transparent one. Selection changes only
 * the colours and which drawable the first slot uses.
 */
package com.elnenia.kxqd.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AA;

public class MemberTimeAdapter extends BaseQuickAdapter<AA, BaseViewHolder> {

    /**
     * Adapter position of the highlighted slot; 0 until setCheckedIndex is called.
     */
    private int currentPosition = 0;

    public MemberTimeAdapter() {
        super(R.layout.item_member_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, AA item) {
        helper.setText(R.id.item_member_time, item.getTitle());
        // Both branches set text, colour and background, so a recycled row never keeps another
        // slot's look. For example, with index 0 checked, row 0 gets bg_member_time while row 1
        // shows 待开放 in #FFF16125.
        if (currentPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.item_member_time, Color.parseColor("#FFF16125"));
            if (helper.getAdapterPosition() == 0) {
                helper.setText(R.id.item_member_time_status, "可领取");
                helper.setBackgroundResource(R.id.item_member_time_status, R.drawable.bg_member_time);
                helper.setTextColor(R.id.item_member_time_status, Color.parseColor("#ffffff"));
            } else {
                helper.setText(R.id.item_member_time_status, "待开放");
                helper.setBackgroundResource(R.id.item_member_time_status, R.color.transparent);
                helper.setTextColor(R.id.item_member_time_status, Color.parseColor("#FFF16125"));
            }
        } else {
            // Unselected rows set the status text, colours and background.
            helper.setTextColor(R.id.item_member_time, Color.parseColor("#FF666666"));
            if (helper.getAdapterPosition() == 0) {
                helper.setText(R.id.item_member_time_status, "可领取");
                helper.setTextColor(R.id.item_member_time_status, Color.parseColor("#FFFFFFFF"));
                helper.setBackgroundResource(R.id.item_member_time_status, R.drawable.bg_member_time_false);
            } else {
                helper.setText(R.id.item_member_time_status, "待开放");
                helper.setTextColor(R.id.item_member_time_status, Color.parseColor("#FF999999"));
                helper.setBackgroundResource(R.id.item_member_time_status, R.color.transparent);
            }
        }
    }

    /**
     * Any index is stored as given, including one past the list, and the full refresh restyles
     * every slot.
     */
    public void setCheckedIndex(int index) {
        this.currentPosition = index;
        notifyDataSetChanged();
    }
}
