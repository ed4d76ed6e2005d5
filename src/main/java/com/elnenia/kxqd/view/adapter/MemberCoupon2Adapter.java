/*
 * Feeds a classic list or grid with three identical rows, each inflated from item_member_hb and
 * showing the coupon remark and amount from one VIP detail object. The view stays empty until
 * setData supplies that object, which also triggers the redraw.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.VipDetailBean;

public class MemberCoupon2Adapter extends BaseAdapter{
    private Context context;
    private VipDetailBean.DataBean vipRemarkBean;
    public MemberCoupon2Adapter(Context context) {
        this.context = context;
    }

    public void setData(VipDetailBean.DataBean dataBean){
        this.vipRemarkBean = dataBean;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count does not come from the data. Any non-null bean gives exactly three rows, and
        // null gives none, so getView never reads a missing bean.
        return vipRemarkBean == null ? 0 : 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view carries its holder in the tag, so the lookups happen only on first
        // inflation.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_member_hb,null);
            holder = new ViewHolder();
            holder.item_member_coupon_price = convertView.findViewById(R.id.item_member_coupon_price);
            holder.item_member_coupon_remark = convertView.findViewById(R.id.item_member_coupon_remark);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position is ignored, so every row shows the same bean's fields.
        holder.item_member_coupon_remark.setText(""+vipRemarkBean.getCoupon_remark());
        holder.item_member_coupon_price.setText(vipRemarkBean.getCoupon_money()+"元");

        return convertView;
    }

    class ViewHolder{
        TextView item_member_coupon_remark,item_member_coupon_price;
    }
}
