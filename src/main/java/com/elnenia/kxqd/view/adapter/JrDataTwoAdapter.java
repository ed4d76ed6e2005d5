/*
 * Binds sales list entries to item_jr_data_two rows and supports load-more, copying name, count
 * and ad money into three text views unchanged.
 */
package com.elnenia.kxqd.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.SalesListBean;

import java.util.List;

public class JrDataTwoAdapter extends BaseQuickAdapter<SalesListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public JrDataTwoAdapter(List<SalesListBean.DataBean> data) {
        // The first rows come from the constructor list; later pages join them through the
        // load-more support, and every row uses this layout.
        super(R.layout.item_jr_data_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesListBean.DataBean dataBean) {
        helper.setText(R.id.item_jr_two_name, dataBean.getName())
                .setText(R.id.item_jr_two_one, dataBean.getNum())
                .setText(R.id.item_jr_two_two, dataBean.getAd_money());
    }
}
