/*
 * Binds flow-package records into item_more_flow rows for a list that can page in more data
 * through LoadMoreModule. convert fills each row's text fields from the bean. It then picks
 * colours and shows one of two state views according to open_status. Last, it wires the row's
 * confirm button to the listener stored by setOnItemClickListener. That listener is called
 * directly from the click handler, so it is expected to be set before any row can be tapped. The
 * click passes out a built description, the bean's zhima id and its city.
 */
package com.elnenia.kxqd.view.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FlowOpenBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MoreFlowAdapter extends BaseQuickAdapter<FlowOpenBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Single receiver for confirm clicks from every row; each call to setOnItemClickListener
     * replaces it.
     */
    private OnItemClickListener onItemClickListener;
    public MoreFlowAdapter(@Nullable List<FlowOpenBean.DataBean> data) {
        super(R.layout.item_more_flow, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FlowOpenBean.DataBean dataBean) {
        // The title is a fixed prefix followed by the 1-based adapter position, so the row at
        // position 0 shows the prefix with 1; numbering follows row order, not any id in the bean.
        // Count and duration fields get unit suffixes appended to the raw values.
        holder.setText(R.id.item_more_flow_name, "流量包" + (holder.getAdapterPosition() + 1))
                .setText(R.id.item_more_flow_city, dataBean.getProvince() + "-" + dataBean.getCity())
                .setText(R.id.item_more_flow_qt, dataBean.getFlow_name())
                .setText(R.id.item_more_flow_bd_num, dataBean.getFlow_limit() + "单")
                .setText(R.id.item_more_flow_hk_num, dataBean.getNum() + "单")
                .setText(R.id.item_more_flow_date, dataBean.getFlow_time_length() + "*24小时")
                .setText(R.id.item_more_flow_qt, dataBean.getFlow_name())
                .setText(R.id.item_more_flow_time, dataBean.getSurplus_time());
        // open_status 1 selects the highlight colour and shows item_more_flow_state while hiding
        // the finished marker. Any other value, including 0, selects grey and shows the finished
        // marker instead. Both branches set all six colours and both visibilities because a
        // recycled holder keeps whatever the previous row set.
        if (dataBean.getOpen_status() == 1) {
            holder.setTextColor(R.id.item_more_flow_city,Color.parseColor("#FF5F58"))
                    .setTextColor(R.id.item_more_flow_qt, Color.parseColor("#FF5F58"))
                    .setTextColor(R.id.item_more_flow_bd_num, Color.parseColor("#FF5F58"))
                    .setTextColor(R.id.item_more_flow_hk_num, Color.parseColor("#FF5F58"))
                    .setTextColor(R.id.item_more_flow_date, Color.parseColor("#FF5F58"))
                    .setTextColor(R.id.item_more_flow_time, Color.parseColor("#FF5F58"));
            holder.setGone(R.id.item_more_flow_state, false);
            holder.setGone(R.id.item_more_flow_state_finish, true);

        } else {
            holder.setTextColor(R.id.item_more_flow_city,Color.parseColor("#666666"))
                    .setTextColor(R.id.item_more_flow_qt, Color.parseColor("#666666"))
                    .setTextColor(R.id.item_more_flow_bd_num, Color.parseColor("#666666"))
                    .setTextColor(R.id.item_more_flow_hk_num, Color.parseColor("#666666"))
                    .setTextColor(R.id.item_more_flow_date, Color.parseColor("#666666"))
                    .setTextColor(R.id.item_more_flow_time, Color.parseColor("#666666"));
            holder.setGone(R.id.item_more_flow_state, true);
            holder.setGone(R.id.item_more_flow_state_finish, false);
        }
        // A new listener is attached on every bind so the click reads the bean of the row now
        // shown, not that of an earlier row that used this recycled view.
        holder.getView(R.id.item_more_flow_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info text joins flow name, duration, minimum order count and total price
                // into one description; the city is passed separately so the receiver need not
                // parse it back out of the text.
                onItemClickListener.onConfirmClick("流量包说明：" + dataBean.getFlow_name() + "群体，有效期" + dataBean.getFlow_time_length() + "*24小时保底" + dataBean.getFlow_limit() + "单，总价" + dataBean.getFlow_price(), dataBean.getZhima_id(), dataBean.getCity());
            }
        });
    }

    /**
     * Callback for the confirm button: info is the assembled description, while zhimaId and
     * flowCity come straight from the bean.
     */
    public interface OnItemClickListener {
        void onConfirmClick(String info, String zhimaId, String flowCity);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
