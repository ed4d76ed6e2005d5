/*
 * Shows each welfare entry with its picture, which Glide loads from a fixed static URL prefix plus
 * the entry's pic path and clips to rounded corners. Two overlay views are toggled by the entry's
 * status.
 */
package com.elnenia.kxqd.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.WelfareInfo;

public class KxWelfareAdapter extends BaseQuickAdapter<WelfareInfo,BaseViewHolder> {
    public KxWelfareAdapter() {
        super(R.layout.kx_item_welfare);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareInfo item) {
        // 设置圆角信息
        RoundedCorners roundedCorners = new RoundedCorners(20);
        // 通过RequestOptions扩展功能
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        Glide.with(getContext()).load("http://static.example/static/"+item.getPic()).apply(options).into((ImageView) helper.getView(R.id.iv_img));
        // Status 0 hides tv_type and shows rl_disable, status 1 does the reverse, and any other
        // status leaves both visible.
        helper.setGone(R.id.tv_type,item.getStatus()==0);
        helper.setGone(R.id.rl_disable,item.getStatus()==1);
    }
}
