/*
 * Binds each entry of the personal-page list to an item_mine row, putting its title and subtitle
 * into the two text views. No other state or click handling lives here.
 */
package com.elnenia.kxqd.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FunInfo;

public class MineAdapter extends BaseQuickAdapter<FunInfo.DataBean.MyListBean, BaseViewHolder> {
    public MineAdapter() {
        super(R.layout.item_mine);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunInfo.DataBean.MyListBean item) {
        helper.setText(R.id.item_mine_name,item.getTitle()).setText(R.id.item_mine_content,item.getSubtitle());
    }
}
