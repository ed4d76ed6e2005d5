/*
 * Binds coupons into list rows: the amount, the threshold text, the remarks, and an expiry line
 * cut from end_time, then picks backgrounds from the status string. Only status 1 gets a working
 * click on item_coupon_btn. That click calls the listener given to setOnItemClickListener without
 * saying which coupon was tapped. Because the call has no null check, the listener must be set
 * before such a click.
 */
package com.elnenia.kxqd.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.Coupon;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<Coupon.DataBean, BaseViewHolder> implements LoadMoreModule {

   private OnItemClickListener onItemClickListener;

    public CouponAdapter(List<Coupon.DataBean> data) {
        super(R.layout.item_view_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Coupon.DataBean dataBean) {
        holder.setText(R.id.amount, dataBean.getCoupon_money())
                .setText(R.id.coupon_mk, "满" + dataBean.getFull_money() + "元可用");
        holder.setText(R.id.coupon_desc, dataBean.getRemarks());
        // end_time must contain '+'. The text before the first '+' is kept and its T turned into a
        // space, so a value shaped yyyy-MM-ddTHH:mm:ss+hh:mm shows as yyyy-MM-dd HH:mm:ss. With no
        // '+', indexOf gives -1 and substring throws.
        holder.setText(R.id.coupon_date, "有效期至:" + dataBean.getEnd_time().substring(0, dataBean.getEnd_time().indexOf("+")).replace("T", " "));
        // Clears any listener a recycled row got from an earlier status-1 binding, so status 2 and
        // 3 rows do not respond to the button.
        holder.getView(R.id.item_coupon_btn).setOnClickListener(null);
        // Status strings other than 1, 2 and 3 leave both backgrounds as the row last had them.
        if (TextUtils.equals("1", dataBean.getStatus())) {
            holder.setBackgroundResource(R.id.kx_item_line, R.drawable.coupon_stat_no_used_bg);
            holder.setBackgroundResource(R.id.item_coupon_btn, R.drawable.coupon_stat_no_used);
            ((ImageView)holder.findView(R.id.item_coupon_btn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick();
                }
            });
        } else if (TextUtils.equals("2", dataBean.getStatus())) {
            holder.setBackgroundResource(R.id.kx_item_line, R.drawable.coupon_stat_used_bg);
            holder.setBackgroundResource(R.id.item_coupon_btn, R.drawable.coupon_stat_used);
        } else if (TextUtils.equals("3", dataBean.getStatus())) {
            holder.setBackgroundResource(R.id.kx_item_line, R.drawable.coupon_stat_used_bg);
            holder.setBackgroundResource(R.id.item_coupon_btn, R.drawable.coupon_stat_no__can_used);
        }
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
