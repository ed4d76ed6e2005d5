/*
 * Feeds a ViewPager with one image page per string in the list, each loaded with Glide.
 * instantiateItem inflates item_pro_page, adds it to the container and returns the view itself as
 * the page key. That is why isViewFromObject compares by identity and destroyItem removes that
 * same view. Tapping a page opens ImagePreviewAndEditActivity with a one-element list holding that
 * page's image.
 */
package com.elnenia.kxqd.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.elnenia.imagepreview.ImagePreviewAndEditActivity;
import com.elnenia.kxqd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter
 */
public class ProPageAdapter extends PagerAdapter {

    /**
     * Image addresses in page order; getCount reads its size directly, so the list passed in is
     * expected to be non-null.
     */
    private List<String> mData;
    /**
     * Used both for Glide loads and for starting the preview screen.
     */
    private Context mContext;

    public ProPageAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mData = list;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * 作用：判断视图与条目对象是否对应
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by their root view, so reference equality is enough.
        return arg0 == arg1;
    }

    /**
     * 作用：初始化条目
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = View.inflate(container.getContext(), R.layout.item_pro_page, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.item_page_pic);
        Glide.with(mContext).load(mData.get(position)).into(imageView);
        // The listener captures position, so a tap always opens the image of this page.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list=new ArrayList<String>();
                list.add(mData.get(position));
                Intent intent=new Intent(mContext, ImagePreviewAndEditActivity.class);
                Bundle bundle=new Bundle();
                // The list always holds one entry, the tapped image; extras are attached only when
                // setBundle returns a bundle.
                bundle=ImagePreviewAndEditActivity.setBundle(2,list,0);
                if (bundle!=null){
                    intent.putExtras(bundle);
                }
                mContext.startActivity(intent);
            }
        });
        container.addView(itemView);
        return itemView;
    }

    /**
     * 作用：销毁条目
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }


}
