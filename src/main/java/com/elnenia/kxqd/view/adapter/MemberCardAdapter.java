/*
 * Binds membership price plans into selectable cards showing the name, final price, savings,
 * struck-through original price and an optional tag. The card whose adapter position equals the
 * checked index is highlighted with white text and a background chosen by member type. Callers
 * change the selection or type through the two setters, and each setter rebinds the whole list.
 */
package com.elnenia.kxqd.view.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.MemberPriceBean;

public class MemberCardAdapter extends BaseQuickAdapter<MemberPriceBean.DataBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted card; the first card is highlighted until
     * setCheckedIndex is called.
     */
    private int currentPosition = 0;
    /**
     * 0 selects the default highlight background; any other value selects the alternate one.
     */
    private int memberType = 0;

    public MemberCardAdapter() {
        super(R.layout.item_member_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberPriceBean.DataBean item) {
        helper.setText(R.id.item_member_card_name, item.getName())
                .setText(R.id.item_member_card_price, item.getFinal_amount())
                .setText(R.id.item_member_card_s, "立省" + item.getDiscount_amount() + "元");
        TextView item_member_card_money = helper.getView(R.id.item_member_card_money);
        TextView item_member_card_tj = helper.getView(R.id.item_member_card_tj);
        // setFlags replaces every paint flag, so anti-aliasing is set again alongside the
        // strike-through.
        item_member_card_money.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        item_member_card_money.setText("￥" + item.getOriginal_amount());
        if (!TextUtils.isEmpty(item.getTag_name())) {
            item_member_card_tj.setVisibility(View.VISIBLE);
            item_member_card_tj.setText(item.getTag_name());
        } else {
            item_member_card_tj.setVisibility(View.GONE);
        }
        // Both branches set the background and all four text colours, so a recycled card never
        // keeps the highlight from another position.
        if(currentPosition == helper.getAdapterPosition()){
            if (memberType == 0) {
                helper.setBackgroundResource(R.id.item_member_card, R.drawable.bg_member_card_bj);
            } else {
                helper.setBackgroundResource(R.id.item_member_card, R.drawable.bg_member_card_bj_three);
            }
            helper.setTextColor(R.id.item_member_card_name, Color.parseColor("#ffffff"))
                    .setTextColor(R.id.item_member_card_price_fh, Color.parseColor("#ffffff"))
                    .setTextColor(R.id.item_member_card_price, Color.parseColor("#ffffff"))
                    .setTextColor(R.id.item_member_card_money,  Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundResource(R.id.item_member_card,R.drawable.bg_member_card_bj_two);
            helper.setTextColor(R.id.item_member_card_name, Color.parseColor("#999999"))
                    .setTextColor(R.id.item_member_card_price_fh, Color.parseColor("#333333"))
                    .setTextColor(R.id.item_member_card_price,  Color.parseColor("#333333"))
                    .setTextColor(R.id.item_member_card_money,  Color.parseColor("#999999"));
        }
    }

    /**
     * The full refresh redraws the highlighted card with the background for the new type.
     */
    public void setMemberType(int memberType ) {
        this.memberType = memberType;
        notifyDataSetChanged();
    }

    /**
     * An index that matches no adapter position leaves every card unhighlighted.
     */
    public void setCheckedIndex(int index) {
        this.currentPosition = index;
        notifyDataSetChanged();
    }
}
