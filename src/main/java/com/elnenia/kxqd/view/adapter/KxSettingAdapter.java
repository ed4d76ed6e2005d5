/*
 * Binds each settings entry's title into an item_setting row. The cache-size text given to the
 * constructor is shown only on the row titled 清除缓存, and every other row hides that view.
 */
package com.elnenia.kxqd.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FunInfo;

public class KxSettingAdapter extends BaseQuickAdapter<FunInfo.DataBean.SetListBean, BaseViewHolder> {
    private String cache_size;
    public KxSettingAdapter(String cache_size) {
        super(R.layout.item_setting);
        this.cache_size = cache_size;
    }

    @Override
    protected void convert(BaseViewHolder helper, FunInfo.DataBean.SetListBean item) {
        helper.setText(R.id.setting_tv,item.getTitle());
        // Exact match on the title text; a null title throws here, since equals is called on it.
        if (item.getTitle().equals("清除缓存")){
            helper.setGone(R.id.cache_size,false);
            helper.setText(R.id.cache_size,cache_size);
        }else {
            helper.setGone(R.id.cache_size,true);
        }
    }
}
