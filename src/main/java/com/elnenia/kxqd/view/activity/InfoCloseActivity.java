/*
 * Shows a paged list filtered by one of three tabs, with pull-to-refresh, load-more, a per-row
 * revoke action and a one-line text banner. Every load goes through selectInfoClose, which sends
 * page, size and type to InfoClosePresenter.getInfoCloseList. Results come back in
 * onGetInfoCloseSuccess, which adds the rows through the adapter and then ends or continues
 * load-more. Tab changes, refresh and onStatus all set page to 1 and clear beanList before
 * reloading, and hiddenDialog stops the refresh spinner.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.InfoCloseBean;
import com.elnenia.kxqd.presenter.InfoClosePresenter;
import com.elnenia.kxqd.presenter.impl.InfoClosePresenterImpl;
import com.elnenia.kxqd.view.adapter.InfoCloseAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoCloseActivity extends BaseActivity {
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_info_close);
    }

    @BindView(R.id.info_close_ry)
    RecyclerView info_close_ry;
    @BindView(R.id.info_close_banner)
    TextBannerView textBannerView;

    private InfoCloseAdapter infoCloseAdapter;

    @Override
    protected void initView() {
        // beanList must exist before the adapter is built from it. The reset paths clear it and
        // then notify the adapter.
        beanList = new ArrayList<>();
        infoClosePresenter = new InfoClosePresenterImpl(this);
        info_close_ry.setLayoutManager(new LinearLayoutManager(this));
        infoCloseAdapter = new InfoCloseAdapter(beanList);
        info_close_ry.setAdapter(infoCloseAdapter);
        infoCloseAdapter.setonClickListener(new InfoCloseAdapter.onClickListener() {
            @Override
            public void onClick(int id) {
                // The row callback supplies an id, which is sent as the only parameter of
                // revokeSave.
                Map<String, Object> params = new HashMap<>();
                params.put("id",id);
                infoClosePresenter.revokeSave(params);
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and empties the shown rows before the request, so the
                // first page is not added after rows that are out of date.
                page = 1;
                beanList.clear();
                infoCloseAdapter.notifyDataSetChanged();
                selectInfoClose();
            }
        });
        infoCloseAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is incremented before the request, so the value sent is the page being
                // loaded: after page 1, the first load-more asks for page 2.
                page++;
                selectInfoClose();
            }
        });
        selectInfoClose();
    }

    @BindView(R.id.info_close_empty)
    LinearLayout info_close_empty;

    /**
     * Reads page, pageSize and type at call time, so every caller sets them before calling.
     */
    private void selectInfoClose() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);
        params.put("type", type);
        infoClosePresenter.getInfoCloseList(params);
    }


    private InfoClosePresenter infoClosePresenter;
    private List<InfoCloseBean.DataBean.ListBean> beanList;
    private int page = 1;
    /**
     * Rows requested per page. onGetInfoCloseSuccess compares the returned count with it to decide
     * whether more pages exist.
     */
    private final int pageSize = 10;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.left_text)
    TextView mLeftTextTv;
    @BindView(R.id.left_tab)
    View mLeftTabV;
    @BindView(R.id.middle_text)
    TextView mMiddleTextTv;
    @BindView(R.id.middle_tab)
    View mMiddleTabV;
    @BindView(R.id.right_text)
    TextView mRightTextTv;
    @BindView(R.id.right_tab)
    View mRightTabV;


    @OnClick({R.id.back_icon, R.id.left_view, R.id.middle_view, R.id.right_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.left_view:
                checkedView(1);
                break;
            case R.id.middle_view:
                checkedView(2);
                break;
            case R.id.right_view:
                checkedView(3);
                break;
        }
    }

    /**
     * Filter sent with each request. It starts at 0, matching the left tab, and checkedView sets
     * it to the tab number minus one.
     */
    private int type = 0;

    private void checkedView(int i) {
        switch (i) {
            case 1:
                mLeftTextTv.setTextAppearance(R.style.info_select_true);
                mMiddleTextTv.setTextAppearance(R.style.info_select_false);
                mRightTextTv.setTextAppearance(R.style.info_select_false);
                mLeftTabV.setVisibility(View.VISIBLE);
                mMiddleTabV.setVisibility(View.INVISIBLE);
                mRightTabV.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mLeftTextTv.setTextAppearance(R.style.info_select_false);
                mMiddleTextTv.setTextAppearance(R.style.info_select_true);
                mRightTextTv.setTextAppearance(R.style.info_select_false);
                mLeftTabV.setVisibility(View.INVISIBLE);
                mMiddleTabV.setVisibility(View.VISIBLE);
                mRightTabV.setVisibility(View.INVISIBLE);
                break;
            case 3:
                mLeftTextTv.setTextAppearance(R.style.info_select_false);
                mMiddleTextTv.setTextAppearance(R.style.info_select_false);
                mRightTextTv.setTextAppearance(R.style.info_select_true);
                mLeftTabV.setVisibility(View.INVISIBLE);
                mMiddleTabV.setVisibility(View.INVISIBLE);
                mRightTabV.setVisibility(View.VISIBLE);
                break;
        }
        // The tabs map 1, 2 and 3 to type 0, 1 and 2: for example, the middle view calls
        // checkedView(2), which gives type 1. The reload runs even when the tapped tab was already
        // selected.
        type = i - 1;
        page = 1;
        beanList.clear();
        infoCloseAdapter.notifyDataSetChanged();
        selectInfoClose();
    }

    /**
     * Same reset and reload as pull-to-refresh, keeping the current type and leaving the spinner
     * untouched.
     */
    public void onStatus() {
        page = 1;
        beanList.clear();
        infoCloseAdapter.notifyDataSetChanged();
        selectInfoClose();
    }

    public void onGetInfoCloseSuccess(String msg, List<InfoCloseBean.DataBean.ListBean> list) {
        // On every page the banner gets a new single-item list built from msg, so it shows only
        // the latest message.
        List<String> talkList = new ArrayList<>() ;
        talkList.add(msg) ;
        textBannerView.startViewAnimator();
        textBannerView.setDatas(talkList);
        // count stays 0 when list is null, which makes the check below end load-more.
        int count = 0 ;
        if (null != list) {
            count = list.size();
            infoCloseAdapter.addData(list);
        }
        // A page with fewer than pageSize rows ends load-more, and a full page lets it continue.
        if (count < pageSize) {
            infoCloseAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            infoCloseAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The empty view is decided by the adapter's total row count, not by this page. An empty
        // page 3 after earlier rows therefore keeps the list visible.
        infoCloseAdapter.notifyDataSetChanged();
        if (infoCloseAdapter.getData().size() == 0) {
            info_close_empty.setVisibility(View.VISIBLE);
        } else {
            info_close_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // Whenever the base class hides its dialog, this also stops the pull-to-refresh spinner.
        // The null check covers a call made before the layout is bound.
        if (null!=mRefreshLayout && mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }
    }
}
