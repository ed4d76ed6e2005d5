/*
 * Shows poster images in item_poster_detail rows, loading each URL with Glide and showing a check
 * indicator only on the row at currentPosition. setCheckedIndex moves that marker and redraws
 * every row; until it is called, the first row is marked.
 */
package com.elnenia.kxqd.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.PosterDetailBean;

import org.jetbrains.annotations.NotNull;

public class PosterDetailAdapter extends BaseQuickAdapter<PosterDetailBean.DataBean.PosterArrBean, BaseViewHolder> {
    private int currentPosition=0;
    public PosterDetailAdapter() {
        super(R.layout.item_poster_detail);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PosterDetailBean.DataBean.PosterArrBean s) {
        Glide.with(getContext()).load(s.getUrl()).into((ImageView) holder.getView(R.id.item_poster_detail_pic));
        // The indicator is shown for the matching position and hidden otherwise, so a recycled row
        // never keeps a stale mark.
        if (currentPosition==holder.getAdapterPosition()){
            holder.setGone(R.id.item_poster_detail_true,false);
        }else {
            holder.setGone(R.id.item_poster_detail_true,true);
        }
    }
    public void setCheckedIndex(int position){
        currentPosition=position;
        notifyDataSetChanged();
    }
}
