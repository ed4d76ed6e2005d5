/*
 * Binds home-screen advert entries to item_home_ad rows and supports load-more. The abstract and
 * title fill two text views, and the picture is loaded with Glide.
 */
package com.elnenia.kxqd.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.HomeLoan;

import java.util.List;

public class HomeAdAdapter extends BaseQuickAdapter<HomeLoan.DataBean, BaseViewHolder> implements LoadMoreModule {

    public HomeAdAdapter(List<HomeLoan.DataBean> data) {
        super(R.layout.item_home_ad, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLoan.DataBean dataBean) {

        helper.setText(R.id.item_home_ad_context, dataBean.getAbstractX())
                .setText(R.id.item_home_ad_title, dataBean.getTitle());

        // The bean's pic value is used as a relative path after a fixed base URL prefix, and Glide
        // loads the result into the icon view using the adapter's context.
        Glide.with(getContext()).load("http://media.example/static/" + dataBean.getPic()).into((ImageView) helper.getView(R.id.item_home_ad_icon));
    }
}
