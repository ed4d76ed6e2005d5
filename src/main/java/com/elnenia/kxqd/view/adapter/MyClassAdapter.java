/*
 * Shows HomeLoan.DataBean entries as image-and-title cards in item_my_class rows, with paging
 * support from LoadMoreModule. For each bound row, convert builds a corner-rounding transform,
 * loads the bean's picture through Glide with that transform, then sets the title text.
 */
package com.elnenia.kxqd.view.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.HomeLoan;
import com.elnenia.kxqd.utils.BaseDisplayUtils;
import com.elnenia.kxqd.utils.CornerTransform;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyClassAdapter extends BaseQuickAdapter<HomeLoan.DataBean, BaseViewHolder> implements LoadMoreModule {

    public MyClassAdapter(@Nullable List<HomeLoan.DataBean> data) {
        super(R.layout.item_my_class, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HomeLoan.DataBean dataBean) {
        // The radius is 5 dp converted to pixels for the current screen density, so the rounding
        // looks the same size on every device; a fresh transform is built on each bind.
        CornerTransform transformation = new CornerTransform(getContext(), BaseDisplayUtils.dp2px(getContext(), 5.0F));
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        ImageView imageView = holder.getView(R.id.item_my_class_pic);
        // pic is treated as a path appended to a fixed base, and Glide applies the corner
        // transform before placing the bitmap into the view.
        Glide.with(getContext()).load("http://media.example/static/" + dataBean.getPic()).apply(new RequestOptions().transform(transformation)).into(imageView);
        holder.setText(R.id.item_my_class_name, dataBean.getTitle());
    }
}
