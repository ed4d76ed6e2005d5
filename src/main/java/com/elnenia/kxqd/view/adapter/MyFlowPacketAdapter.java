/*
 * Binds flow-package records into item_my_flow_packet rows. Each row gets its name, region,
 * counts, duration and remaining time, then colours and state markers chosen by open_status. The
 * adapter is built with no data, so items are supplied later through the base class, and it has no
 * load-more module. Confirm taps go to the single listener from setOnItemClickListener with a
 * built description, the zhima id and the city.
 */
package com.elnenia.kxqd.view.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FlowOpenBean;

import org.jetbrains.annotations.NotNull;

public class MyFlowPacketAdapter extends BaseQuickAdapter<FlowOpenBean.DataBean, BaseViewHolder> {
    /**
     * Shared by all rows and only replaced through setOnItemClickListener; the click handler calls
     * it without checking, so it is expected to be set before rows are shown.
     */
    private OnItemClickListener onItemClickListener;
    public MyFlowPacketAdapter() {
        super(R.layout.item_my_flow_packet);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FlowOpenBean.DataBean dataBean) {
        // The row title numbers from 1 by adapter position, e.g. position 2 shows the prefix
        // followed by 3. Limits, counts and duration are raw bean values with unit text appended.
        holder.setText(R.id.item_my_flow_name, "流量包" + (holder.getAdapterPosition() + 1))
                .setText(R.id.item_my_flow_city, dataBean.getProvince() + "-" + dataBean.getCity())
                .setText(R.id.item_my_flow_qt, dataBean.getFlow_name())
                .setText(R.id.item_my_flow_bd_num, dataBean.getFlow_limit() + "单")
                .setText(R.id.item_my_flow_hk_num, dataBean.getNum() + "单")
                .setText(R.id.item_my_flow_date, dataBean.getFlow_time_length() + "*24小时")
                .setText(R.id.item_my_flow_qt, dataBean.getFlow_name())
                .setText(R.id.item_my_flow_time, dataBean.getSurplus_time());
        // Status 1 gets the highlight colour with the state view shown; anything else gets grey
        // with the finished view shown. Every view is set in both branches because rows are
        // recycled.
        if (dataBean.getOpen_status() == 1) {
            holder.setTextColor(R.id.item_my_flow_city,Color.parseColor("#FF5F58"))
                    .setTextColor(R.id.item_my_flow_qt, Color.parseColor("#FF5F58"))
                    .setTextColor(R.id.item_my_flow_bd_num, Color.parseColor("#FF5F58"))
                    .setTextColor(R.id.item_my_flow_hk_num, Color.parseColor("#FF5F58"))
                    .setTextColor(R.id.item_my_flow_date, Color.parseColor("#FF5F58"))
                    .setTextColor(R.id.item_my_flow_time, Color.parseColor("#FF5F58"));
            holder.setGone(R.id.item_my_flow_state, false);
            holder.setGone(R.id.item_my_flow_state_finish, true);

        } else {
            holder.setTextColor(R.id.item_my_flow_city,Color.parseColor("#666666"))
                    .setTextColor(R.id.item_my_flow_qt, Color.parseColor("#666666"))
                    .setTextColor(R.id.item_my_flow_bd_num, Color.parseColor("#666666"))
                    .setTextColor(R.id.item_my_flow_hk_num, Color.parseColor("#666666"))
                    .setTextColor(R.id.item_my_flow_date, Color.parseColor("#666666"))
                    .setTextColor(R.id.item_my_flow_time, Color.parseColor("#666666"));
            holder.setGone(R.id.item_my_flow_state, true);
            holder.setGone(R.id.item_my_flow_state_finish, false);
        }
        // Rebinding replaces the click listener so the description is always built from the bean
        // bound right now.
        holder.getView(R.id.item_my_flow_packet_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a duration of 3 and a limit of 10 put "3*24小时" and "保底10单" into the
                // description ahead of the total price.
                onItemClickListener.onConfirmClick("流量包说明：" + dataBean.getFlow_name() + "群体，有效期" + dataBean.getFlow_time_length() + "*24小时保底" + dataBean.getFlow_limit() + "单，总价" + dataBean.getFlow_price(), dataBean.getZhima_id(), dataBean.getCity());
            }
        });

    }

    /**
     * info is the readable description; zhimaId and flowCity let the receiver act on the chosen
     * package and its city.
     */
    public interface OnItemClickListener {
        void onConfirmClick(String info, String zhimaId, String flowCity);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
