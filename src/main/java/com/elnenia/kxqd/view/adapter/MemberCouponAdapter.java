/*
 * Supplies three identical coupon rows to a classic adapter view using the item_member_coupon
 * layout. Each row is filled from one VIP remark object with its remark text and its amount in
 * yuan. Nothing shows until setData stores the object and notifies the view.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.VipRemarkBean;

public class MemberCouponAdapter extends BaseAdapter{
    private Context context;
    private VipRemarkBean.DataBean vipRemarkBean;
    public MemberCouponAdapter(Context context) {
        this.context = context;
    }

    public void setData(VipRemarkBean.DataBean dataBean){
        this.vipRemarkBean = dataBean;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Three is fixed and not derived from the bean. A null bean gives zero rows, which keeps
        // getView from dereferencing it.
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
        if (convertView == null){
            // The holder is built once per inflated view and stored in its tag, so reused views
            // skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_member_coupon,null);
            holder = new ViewHolder();
            holder.item_member_coupon_price = convertView.findViewById(R.id.item_member_coupon_price);
            holder.item_member_coupon_remark = convertView.findViewById(R.id.item_member_coupon_remark);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with an empty string turns a null remark into the text "null" instead of
        // throwing.
        holder.item_member_coupon_remark.setText(""+vipRemarkBean.getCoupon_remark());
        holder.item_member_coupon_price.setText(vipRemarkBean.getCoupon_money()+"元");

        return convertView;
    }

    class ViewHolder{
        TextView item_member_coupon_remark,item_member_coupon_price;
    }
}
