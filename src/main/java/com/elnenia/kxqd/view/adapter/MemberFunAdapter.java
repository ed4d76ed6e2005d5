/*
 * Binds member benefit entries to rows showing the title, the subtitle and an icon. Glide loads
 * the icon from a fixed static URL prefix plus the entry's icon path.
 */
package com.elnenia.kxqd.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.MemberQyBean;

public class MemberFunAdapter extends BaseQuickAdapter<MemberQyBean.DataBean, BaseViewHolder> {

    public MemberFunAdapter() {
        super(R.layout.item_member_fun);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberQyBean.DataBean item) {
        helper.setText(R.id.member_fun_name, item.getTitle())
                .setText(R.id.member_fun_context, item.getSubtitle());
        // The placeholder shows while the image loads, so a recycled row does not keep the
        // previous icon.
        Glide.with(getContext())
                .load("http://static.example/static/" + item.getIcon())
                .placeholder(R.drawable.member_qy_empty)
                .into((ImageView) helper.getView(R.id.member_fun_pic));
    }
}
