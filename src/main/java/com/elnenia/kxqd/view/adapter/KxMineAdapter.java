/*
 * Binds mine-list entries to item_mine rows; convert sets no views, so each row shows the layout
 * as inflated.
 */
package com.elnenia.kxqd.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FunInfo;

public class KxMineAdapter extends BaseQuickAdapter<FunInfo.DataBean.MyListBean, BaseViewHolder> {
    public KxMineAdapter() {
        super(R.layout.item_mine);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunInfo.DataBean.MyListBean item) {

    }
}
