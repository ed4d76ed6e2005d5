/*
 * Shows each filter option as a text cell whose background marks whether it is selected. Selection
 * lives in the item's isSelect flag, so to change the highlight a caller updates the item and has
 * the adapter rebind that row.
 */
package com.elnenia.kxqd.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FilterBean;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterBean.DataBean.ValueBean, BaseViewHolder> {

    public FilterAdapter(List<FilterBean.DataBean.ValueBean> data) {
        super(R.layout.kx_item_view_main_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean.DataBean.ValueBean item) {
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.item_option_tv, R.drawable.bg_gra_three_two);
        } else {
            helper.setBackgroundResource(R.id.item_option_tv, R.drawable.bg_gra_three);
        }
        helper.setText(R.id.item_option_tv, item.getName());
    }
}
