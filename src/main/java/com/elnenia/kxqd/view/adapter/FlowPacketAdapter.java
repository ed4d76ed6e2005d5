/*
 * Renders each flow-package entry into an item_flow_packet row and hands confirm taps to a
 * listener the host registers. convert fills five text views from the bean. It adds "*24小时" after
 * the time length and "单" after the limit, then wires the confirm button. The listener sits in one
 * field that setOnItemClickListener fills, so it has to be set before any confirm button is
 * tapped.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FlowListBean;

public class FlowPacketAdapter extends BaseQuickAdapter<FlowListBean.DataBean, BaseViewHolder> {

    public FlowPacketAdapter() {
        super(R.layout.item_flow_packet);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowListBean.DataBean dataBean) {
        helper.setText(R.id.item_flow_name, dataBean.getFlow_name())
                .setText(R.id.item_flow_time, dataBean.getFlow_time_length() + "*24小时")
                .setText(R.id.item_flow_bd_num, dataBean.getFlow_limit() + "单")
                .setText(R.id.item_flow_price, dataBean.getFlow_price())
                .setText(R.id.item_flow_describe, "描述:" + dataBean.getDescribe());

        // The tap builds one summary string from the name, time length, limit and price, then
        // passes it on with the raw name and id; a time length of 3 yields "有效期3*24小时".
        helper.getView(R.id.item_flow_confirm).setOnClickListener(v -> {
            onItemClickListener.onConfirmClick("流量包说明：" + dataBean.getFlow_name() + "群体，有效期" + dataBean.getFlow_time_length() + "*24小时保底" + dataBean.getFlow_limit() + "单，"+"总价" + dataBean.getFlow_price(), dataBean.getFlow_name(), dataBean.getId());
        });
    }

    // ================= 点击事件回调 =================
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the composed description text, the package name and the package id.
     */
    public interface OnItemClickListener {
        void onConfirmClick(String tip, String name, String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
