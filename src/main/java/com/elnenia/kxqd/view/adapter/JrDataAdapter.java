/*
 * Binds JrDataBean entries to item_jr_data rows and supports load-more. Each row shows a name,
 * five numeric counters as text and a status badge. Status 1 paints the badge with color_1890FF
 * and the text "投放消耗中"; any other status uses textColor999 and "已关闭投放".
 */
package com.elnenia.kxqd.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.JrDataBean;

import java.util.List;

public class JrDataAdapter extends BaseQuickAdapter<JrDataBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public JrDataAdapter(List<JrDataBean.DataBean> data) {
        super(R.layout.item_jr_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JrDataBean.DataBean dataBean) {
        // Appending "" turns each value into a String, so setText always receives text.
        helper.setText(R.id.item_jr_data_name, dataBean.getShow_name())
                .setText(R.id.item_jr_data_one, dataBean.getExposure_num() + "")
                .setText(R.id.item_jr_data_two, dataBean.getAd_money() + "")
                .setText(R.id.item_jr_data_three, dataBean.getClick_num() + "")
                .setText(R.id.item_jr_data_four, dataBean.getTotal_price() + "")
                .setText(R.id.item_jr_data_five, dataBean.getNum() + "");

        // Both branches set background and text because a recycled row still shows the badge of
        // the entry bound before it.
        if (dataBean.getStatus() == 1) {
            helper.setBackgroundResource(R.id.item_jr_data_status, R.color.color_1890FF);
            helper.setText(R.id.item_jr_data_status, "投放消耗中");
        } else {
            helper.setBackgroundResource(R.id.item_jr_data_status, R.color.textColor999);
            helper.setText(R.id.item_jr_data_status, "已关闭投放");
        }

    }
}
