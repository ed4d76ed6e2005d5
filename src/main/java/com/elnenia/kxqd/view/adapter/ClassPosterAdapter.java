/*
 * Binds PosterListBean.DataBean items to item_class_poster rows in a load-more list. Each row
 * shows the share count and the title as text, and Glide loads the image at the item's URL into
 * the picture view using the adapter's context.
 */
package com.elnenia.kxqd.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.PosterListBean;

import java.util.List;

public class ClassPosterAdapter  extends BaseQuickAdapter<PosterListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public ClassPosterAdapter(List<PosterListBean.DataBean> list) {
        super(R.layout.item_class_poster, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PosterListBean.DataBean item) {

        // The count is wrapped in a fixed label. For example, num 12 gives "分享人数：12人".
        helper.setText(R.id.item_class_poster_num, "分享人数："+item.getNum()+"人")
                .setText(R.id.item_class_poster_title,item.getTitle());
        ImageView view = (ImageView)helper.getView(R.id.item_class_poster_pic);
        Glide.with(getContext()).load(item.getUrl()).into(view);
    }
}
