/*
 * Supplies rows for a list of recharge price options. Each row shows the amount with a fixed
 * suffix, the remark text, a tag badge and a selection mark. getView reuses a row and the
 * ButterKnife-bound holder stored in its view tag, then restyles the row from the item and from
 * mCheckedIndex. setCheckedIndex changes the single highlighted row and redraws the list, and
 * getCheckedIndex reads the selection back.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.RechargeInfo;

import java.util.List;

public class RechargeAmountAdapter extends BaseAdapter {
    private List<RechargeInfo.DataBean.PayPricesBean> mRechargeAmountList;
    private Context mContext;
    /**
     * -1 means no selection; positions start at 0, so no row matches until setCheckedIndex is
     * called.
     */
    private int mCheckedIndex = -1;

    public void setCheckedIndex(int position) {
        mCheckedIndex = position;
        // Redraws the rows so the previously selected row loses its highlight and the new one
        // gains it.
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return mCheckedIndex;
    }

    public RechargeAmountAdapter(Context context, List<RechargeInfo.DataBean.PayPricesBean> rechargeAmountList) {
        this.mContext = context;
        // The list is kept by reference, so later changes to it show up in the rows after
        // notifyDataSetChanged.
        this.mRechargeAmountList = rechargeAmountList;
    }

    @Override
    public int getCount() {
        return mRechargeAmountList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRechargeAmountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeAmountViewHolder rechargeAmountViewHolder;
        // A recycled row already carries its holder in its tag, so inflating and binding run only
        // for new rows.
        if (null != convertView) {
            rechargeAmountViewHolder = (RechargeAmountViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.kx_item_view_recharge_amount, parent, false);
            rechargeAmountViewHolder = new RechargeAmountViewHolder(convertView);
            convertView.setTag(rechargeAmountViewHolder);
        }
        RechargeInfo.DataBean.PayPricesBean rechargeAmount = mRechargeAmountList.get(position);
        rechargeAmountViewHolder.mRechargeNumberTv.setText(rechargeAmount.getOriginal_amount() + "开薪币");
        rechargeAmountViewHolder.mGiftAmountTv.setText(rechargeAmount.getRemark());
        // The badge shows only when tag_name is non-empty. Both branches set visibility because a
        // recycled row may still hold the state of its previous item.
        if (TextUtils.isEmpty(rechargeAmount.getTag_name())) {
            rechargeAmountViewHolder.mRechargeGroomTv.setVisibility(View.GONE);
        } else {
            rechargeAmountViewHolder.mRechargeGroomTv.setVisibility(View.VISIBLE);
        }
        //选中效果
        if (mCheckedIndex == position) {
            rechargeAmountViewHolder.recharge_select.setVisibility(View.VISIBLE);
            rechargeAmountViewHolder.mRechargeNumberTv.setTextColor(Color.parseColor("#FD7B52"));
            rechargeAmountViewHolder.itemView.setBackgroundResource(R.drawable.bg_shadow_yellow);
        } else {
            // Every style set for the selected row is reset here as well, for the same recycling
            // reason.
            rechargeAmountViewHolder.recharge_select.setVisibility(View.GONE);
            rechargeAmountViewHolder.mRechargeNumberTv.setTextColor(Color.parseColor("#999999"));
            rechargeAmountViewHolder.itemView.setBackgroundResource(R.drawable.bg_shadow_white);
        }

        return convertView;
    }

    public class RechargeAmountViewHolder {
        @BindView(R.id.item_view)
        View itemView;
        @BindView(R.id.recharge_number)
        AppCompatTextView mRechargeNumberTv;
        @BindView(R.id.recharge_groom)
        AppCompatImageView mRechargeGroomTv;
        @BindView(R.id.gift_amount)
        AppCompatTextView mGiftAmountTv;
        @BindView(R.id.recharge_select)
        ImageView recharge_select;

        public RechargeAmountViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
