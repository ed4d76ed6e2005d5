/*
 * Lists activity entries in a vertical RecyclerView and opens the linked page in WebViewActivity
 * for entries whose status is 1. The presenter is created with the content view and asked for the
 * list in initView after the adapter exists. Results arrive in setBannerList, which replaces the
 * adapter data and shows a header with an empty-page message when there are no entries.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.WelfareInfo;
import com.elnenia.kxqd.presenter.KxWelfarePresenter;
import com.elnenia.kxqd.presenter.impl.WelfarePresenterImpl;
import com.elnenia.kxqd.view.adapter.KxWelfareAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.List;

/**
 * 活动专区
 */
public class WelfareActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initView before the list request, so setBannerList has an adapter to fill.
     */
    private KxWelfareAdapter mKxWelfareAdapter;
    private KxWelfarePresenter mKxWelfarePresenter;
    /**
     * Kept between calls so the header from a previous empty result can be removed before the next
     * one is judged.
     */
    private View mEmptyView;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.kx_activity_welfare);
        mKxWelfarePresenter = new WelfarePresenterImpl(this);

    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mKxWelfareAdapter = new KxWelfareAdapter());
        mKxWelfareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked entry is read from the adapter by position; WebViewActivity receives
                // its title and link through the three-argument goIntent, so it opens without the
                // share flag.
                WelfareInfo info = (WelfareInfo) mKxWelfareAdapter.getItem(position);
                //  1有链接 跳h5 否则不跳
                if(info.getStatus() == 1){
                    WebViewActivity.goIntent(WelfareActivity.this,info.getTitle(),info.getLink_url());
                }
            }
        });
        mKxWelfarePresenter.getWelfareList();
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle("活动专区").builder();
    }

    /**
     * Any earlier empty header is removed first, so repeated empty results leave one header, not a
     * stack of them.
     */
    public void setBannerList(List<WelfareInfo> bannerList) {
        mKxWelfareAdapter.setNewInstance(bannerList);
        if (mEmptyView != null) {
            mKxWelfareAdapter.removeHeaderView(mEmptyView);
        }
        // Emptiness is judged on the adapter's data after the replacement, so a null or empty list
        // both show the message.
        if (mKxWelfareAdapter.getData().size() == 0) {
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page, recyclerView, false);
            mEmptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The header takes the list's current height so the message fills the visible area of
            // the list.
            mEmptyView.getLayoutParams().height = recyclerView.getHeight();
            TextView emptyTextTv = (TextView) mEmptyView.findViewById(R.id.empty_page_tv);
            emptyTextTv.setText("暂时没有数据哦~");
            mKxWelfareAdapter.addHeaderView(mEmptyView);
        }
    }
}
