/*
 * Lists invited users with their phone number, a shortened registration time and yes/no marks for
 * member and deposit status. A status of 0 reads 否 and any other value reads 是.
 */
package com.elnenia.kxqd.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.MemberYqBean;

public class MemberYqAdapter extends BaseQuickAdapter<MemberYqBean.DataBean.ListBean, BaseViewHolder> {

    public MemberYqAdapter() {
        super(R.layout.item_member_open_yq);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberYqBean.DataBean.ListBean item) {
        // Drops the first five characters of the registration time; a string shorter than five
        // characters throws.
        String time = item.getRegister_time().substring(5, item.getRegister_time().length());
        helper.setText(R.id.item_yq_phone, item.getMobile()).setText(R.id.item_yq_time, time);
        helper.setText(R.id.item_yq_member_status,item.getMember_status() == 0 ? "否" : "是");
        helper.setText(R.id.item_yq_recharge_status,item.getDeposit_status() == 0 ? "否" : "是");
    }
}
