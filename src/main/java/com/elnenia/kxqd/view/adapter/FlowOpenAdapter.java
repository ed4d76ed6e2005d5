/*
 * Lists cities with their province, name and remaining count, and lets the user confirm one for
 * opening. The constructor passes no list, so rows appear only once data is given through the base
 * adapter.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.base.utils.ToastUtil;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FlowCityBean;

public class FlowOpenAdapter extends BaseQuickAdapter<FlowCityBean.DataBean.ListBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public FlowOpenAdapter() {
        super(R.layout.item_flow_open);
    }

    @Override
    protected void convert(BaseViewHolder holder, FlowCityBean.DataBean.ListBean dataBean) {

        holder.setText(R.id.item_flow_city_province, dataBean.getProvince_name())
              .setText(R.id.item_flow_city_city, dataBean.getCity_name())
              .setText(R.id.item_flow_city_num, dataBean.getSurplus_count() + "");
        // The "可开通" label depends on surplus_count, the same count the confirm click checks.
        if (dataBean.getSurplus_count() > 0) {
            holder.setText(R.id.item_flow_city_can_open, "可开通");
        } else {
            holder.setText(R.id.item_flow_city_can_open, "不可开通");
        }
        // The listener captures this row's dataBean and is replaced on every binding. With a
        // positive count it passes the row's id to onConfirmClick, which needs
        // setOnItemClickListener to have been called first; otherwise it only shows a toast.
        holder.getView(R.id.item_flow_open_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.getSurplus_count() > 0) {
                    onItemClickListener.onConfirmClick(dataBean.getId());
                } else {
                    ToastUtil.showToast(getContext(), "剩余数量不足！");
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onConfirmClick(String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
