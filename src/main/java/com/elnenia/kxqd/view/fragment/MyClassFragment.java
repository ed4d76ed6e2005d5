/*
 * Builds a category screen with a banner carousel, up to four shortcut menus, a row of tags, and
 * below them either a paged article list or a three-column poster grid, depending on the selected
 * tag. initView wires the widgets and listeners and asks the presenter for banner and shortcut
 * data. The presenter answers through the public callbacks setAdvertisementList,
 * setFunctionBarData, setTagList, onGetLoanListSuccess and onPosterListSuccess. Choosing a tag, or
 * receiving the tag list, resets the shared page counter to 1 and requests the first page for that
 * tag's type. Pull-to-refresh reloads tags, banner and shortcuts together, and hiddenDialog stops
 * the refresh spinner.
 */
package com.elnenia.kxqd.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.elnenia.base.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FunInfo;
import com.elnenia.kxqd.bean.HomeLoan;
import com.elnenia.kxqd.bean.PosterListBean;
import com.elnenia.kxqd.bean.TagListBean;
import com.elnenia.kxqd.bean.WelfareInfo;
import com.elnenia.kxqd.presenter.MyClassPresenter;
import com.elnenia.kxqd.presenter.impl.MyClass2PresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.BannerClickUtil;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.activity.AdWebActivity;
import com.elnenia.kxqd.view.activity.Main2Activity;
import com.elnenia.kxqd.view.activity.PosterDetailActivity;
import com.elnenia.kxqd.view.adapter.ClassPosterAdapter;
import com.elnenia.kxqd.view.adapter.ClassTipGvAdapter;
import com.elnenia.kxqd.view.adapter.MyClassAdapter;
import com.elnenia.kxqd.view.base.BaseFragment;
import com.elnenia.kxqd.view.widget.ClassifyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyClassFragment extends BaseFragment {
    @BindView(R.id.yx_class_home)
    TextView yx_class_home;

    /**
     * Preferences helper; it is read only in initView, to choose the header label.
     */
    private SPreferencesUtil sPreferencesUtil;

    /**
     * Sends every request for this screen. It is created in initView, so no request helper may run
     * before that.
     */
    private MyClassPresenter mPresenter;
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.my_class_ry)
    RecyclerView my_class_ry;
    @BindView(R.id.my_class_ry2)
    RecyclerView my_class_ry2;

    /**
     * Article rows handed to myClassAdapter when it is built; the callbacks clear or fill this
     * list and then notify the adapter.
     */
    private List<HomeLoan.DataBean> mAdList;
    private List<PosterListBean.DataBean> mPosterList;
    private MyClassAdapter myClassAdapter;
    private ClassPosterAdapter classPosterAdapter;
    /**
     * One-based page number shared by the article and poster requests. Each tag change resets it
     * to 1, and load-more increments it.
     */
    private int page = 1;
    /**
     * Sent with every list request and also used to detect the last page: a response with fewer
     * than 10 rows ends load-more.
     */
    private final int pageSize = 10;

    /**
     * Title of the last tapped tag; setTypeName checks it to choose between the poster grid and
     * the article list.
     */
    private String typeName;
    /**
     * Category type of the current tag. The value 0 means none is chosen yet, which makes
     * setTagList fall back to the first tag's type.
     */
    private int type;
    @BindView(R.id.my_class_Tags_ry)
    ClassifyGridView my_class_Tags_ry;
    private ClassTipGvAdapter classTipAdapter;
    /**
     * Tags last received in setTagList; tag click positions index into this list.
     */
    private List<TagListBean.DataBean> dataBeans;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_title_thr)
    TextView tvTitleThr;
    @BindView(R.id.tv_title_for)
    TextView tvTitleFor;

    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_thr)
    ImageView ivThr;
    @BindView(R.id.iv_for)
    ImageView ivFor;

    @BindView(R.id.menu_line_re)
    RelativeLayout menu_line;

    @BindView(R.id.menu_one)
    LinearLayout mMenuOneLl;

    @BindView(R.id.menu_two)
    LinearLayout mMentTwoLl;
    @BindView(R.id.menu_thr)
    LinearLayout mMenuThrLl;
    @BindView(R.id.menu_for)
    LinearLayout mMenuForLl;
    /**
     * Empty-state header shared by both adapters, kept so the next list callback can remove the
     * old header before deciding whether to add a new one.
     */
    private View mEmptyView;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_yx_class , container , false);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true).init();
        sPreferencesUtil = SPreferencesUtil.getInstance();
        // A stored refresh flag picks the header label: 0 shows one text, and any other value
        // shows the other.
        if (sPreferencesUtil.getClassRefresh() == 0){
            yx_class_home.setText("数据统计");
        }else {
            yx_class_home.setText("新人福利");
        }
        mAdList = new ArrayList<>();
        mPosterList = new ArrayList<>();

        mPresenter = new MyClass2PresenterImpl(this);

        // Requests the tags. The answer arrives in setTagList, which uses classTipAdapter and so
        // depends on the adapter created just below.
        setTagsList();

        classTipAdapter = new ClassTipGvAdapter(getContext());
        my_class_Tags_ry.setAdapter(classTipAdapter);
        my_class_Tags_ry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes dataBeans, so the grid must be showing the same list that
                // setTagList stored.
                typeName = dataBeans.get(position).getTitle();
                AliLogUtil.setLog(getContext() , "点击栏目分类" , "点击栏目名称" , typeName , "");
                // Highlights the tapped tag, then records its type and loads page 1 of the
                // matching content.
                classTipAdapter.setCurrentPosition(position);
                type = dataBeans.get(position).getCorrespond_type();
                setTypeName(type);
            }
        });

        // Posters are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext() , 3);
        my_class_ry2.setLayoutManager(gridLayoutManager);
        classPosterAdapter = new ClassPosterAdapter(mPosterList);
        my_class_ry2.setAdapter(classPosterAdapter);
        classPosterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The poster's id goes to the detail screen under the key "poster_id"; articles
                // below use "article_id".
                bundle.putInt("poster_id" , classPosterAdapter.getItem(position).getId());
                startActivity(PosterDetailActivity.class , bundle);
            }
        });

        my_class_ry.setLayoutManager(new LinearLayoutManager(getContext()));
        myClassAdapter = new MyClassAdapter(mAdList);
        my_class_ry.setAdapter(myClassAdapter);
        myClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter,
                                    View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("article_id" , myClassAdapter.getItem(position).getId());
                startActivity(AdWebActivity.class , bundle);
            }
        });
        // setTagsList also reloads the current tag's first page, through setTagList, besides
        // refreshing the tag row. The spinner is stopped in hiddenDialog.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                setTagsList();
                mPresenter.getAdvertisementList();
                setList();
            }
        });

        myClassAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so that onGetLoanListSuccess appends
                // instead of replacing; the current type is kept. Only the article adapter gets a
                // load-more listener.
                page ++;
                selectLoanList(type);
            }
        });
        // Pull-to-refresh is only allowed while the app bar is fully expanded
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The app bar reports 0 when fully expanded and negative values as it scrolls up,
                // so any negative offset turns off the swipe gesture.
                if (verticalOffset >= 0){
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
            }
        });

        // First banner and shortcut requests; the tags were requested earlier in this method.
        mPresenter.getAdvertisementList();
        setList();
    }

//    ======================顶部广告条开始=====================
    private void setList(){
        // The shortcut bar request always sends type 0.
        Map<String,Integer> map = new HashMap<>();
        map.put("type" , 0);
        Log.i("setList", "setList: "+map);
        mPresenter.getFunctionBar(map);
    }
//    ======================顶部广告条结束=====================
    private void setTagsList(){
        // The tag request always sends type 3 and role 0.
        Map<String , Object> map = new HashMap<>();
        map.put("type" , 3);
        map.put("role" , 0);
        mPresenter.setTagsList(map);
    }

    /**
     * The int parameter is the category type sent as "type", together with the shared page and the
     * fixed page size.
     */
    private void selectLoanList(int typeName){
        Map<String , Object> map = new HashMap<>();
        map.put("type", typeName);
        map.put( "size", pageSize);
        map.put( "page", page);
        mPresenter.selectLoanList(map);
    }

    /**
     * The poster request always sends type 0, whatever tag is selected, along with the shared
     * page.
     */
    private void selectPostList(){
        Map<String , Integer> map = new HashMap<>();
        map.put("type" , 0);
        map.put( "size", pageSize);
        map.put( "page", page);
        mPresenter.posterList(map);
    }

    private void setTypeName(int type){
        // A tag title containing 海报 switches to the poster grid. A null or empty title, as when no
        // tag has been tapped yet, takes the article branch.
        if (!StringUtil.isEmpty(typeName) && typeName.contains("海报")){
            my_class_ry.setVisibility(View.GONE);
            my_class_ry2.setVisibility(View.VISIBLE);
            page = 1;
            selectPostList();
        }else {
            my_class_ry2.setVisibility(View.GONE);
            my_class_ry.setVisibility(View.VISIBLE);
            page = 1;
            // Clearing and notifying before the request empties the article list at once, so rows
            // from the previous tag are not shown while page 1 loads.
            mAdList.clear();
            myClassAdapter.notifyDataSetChanged();
            selectLoanList(type);
        }
    }
    //   =======================按钮点击监听开始===================================
    @OnClick({R.id.yx_class_home , R.id.menu_one,R.id.menu_two,R.id.menu_thr,R.id.menu_for})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yx_class_home:
                // Finishes the main activity through its static instance; no navigation inside the
                // fragment takes place.
                Main2Activity.instance.finish();
                break;
            case R.id.menu_one:
                // Each shortcut view carries the data bean that setFunctionBarData stored as its
                // tag. A null tag means that slot was never filled, so the tap only does nothing.
                FunInfo.DataBean.MyListBean dataBean = (FunInfo.DataBean.MyListBean) mMenuOneLl.getTag();
                if (dataBean != null) {
                    AliLogUtil.setLog(getContext() , "点击广告位置" , "顶部4大金刚" , dataBean.getTitle() , "");
                    BannerClickUtil.setClick(getActivity() , dataBean.getTitle(), dataBean.getLink_url());
                }
                break;
            case R.id.menu_two:
                FunInfo.DataBean.MyListBean dataBeanTwo = (FunInfo.DataBean.MyListBean) mMentTwoLl.getTag();
                if (dataBeanTwo != null) {
                    AliLogUtil.setLog(getContext() , "点击广告位置" , "顶部4大金刚" , dataBeanTwo.getTitle() , "");
                    BannerClickUtil.setClick(getActivity() , dataBeanTwo.getTitle(), dataBeanTwo.getLink_url());
                }
                break;
            case R.id.menu_thr:
                FunInfo.DataBean.MyListBean dataBeanThr = (FunInfo.DataBean.MyListBean) mMenuThrLl.getTag();
                if (dataBeanThr != null) {
                    AliLogUtil.setLog(getContext() , "点击广告位置" , "顶部4大金刚" , dataBeanThr.getTitle() , "");
                    BannerClickUtil.setClick(getActivity() , dataBeanThr.getTitle(), dataBeanThr.getLink_url());
                }
                break;
            case R.id.menu_for:
                FunInfo.DataBean.MyListBean dataBeanFor = (FunInfo.DataBean.MyListBean) mMenuForLl.getTag();
                if (dataBeanFor != null) {
                    AliLogUtil.setLog(getContext() , "点击广告位置" , "顶部4大金刚" , dataBeanFor.getTitle() , "");
                    BannerClickUtil.setClick(getActivity() , dataBeanFor.getTitle(), dataBeanFor.getLink_url());
                }
                break;
        }

    }
    //   =======================按钮点击监听结束===========================================
    public void setAdvertisementList(final List<WelfareInfo> data){
        // Only null hides the banner; an empty but non-null list still shows it.
        if (data == null){
            mXBanner.setVisibility(View.GONE);
        }else {
            mXBanner.setVisibility(View.VISIBLE);
            mXBanner.setBannerData(data);
            mXBanner.setPageTransformer(Transformer.Default);
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    WelfareInfo bean = (WelfareInfo) model;
                    ImageView imageView = (ImageView) view;
                    // Each image gets corners rounded by 20 pixels and is loaded from its getPic
                    // file name, appended to a fixed base path.
                    RoundedCorners roundedCorners = new RoundedCorners(20);
                    RequestOptions options =  RequestOptions.bitmapTransform(roundedCorners);
                    Glide.with(getContext()).load("http://cdn.example/static/" + bean.getPic()).apply(options).into(imageView);
                }
            });
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // The item is looked up in the list passed to this call, so the position must
                    // follow the order given to setBannerData. Only items with status 1 open their
                    // link.
                    WelfareInfo item = data.get(position);
                    if (item.getStatus() == 1) {
                        BannerClickUtil.setClick(getActivity(), item.getTitle(), item.getLink_url());
                    }
                }
            });
        }
    }

    public void setFunctionBarData(List<FunInfo.DataBean.MyListBean> list){
        // Entries 0 to 3 fill the four slots and any further entries are ignored. Slots beyond the
        // list length keep the visibility and tag they already had: for example, a list of two
        // fills menus one and two and leaves three and four unchanged.
        if (list != null && list.size() > 0){
            menu_line.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                FunInfo.DataBean.MyListBean dataBean = list.get(i);
                switch (i) {
                    case 0:
                        mMenuOneLl.setTag(dataBean);
                        mMenuOneLl.setVisibility(View.VISIBLE);
                        tvTitleOne.setText(dataBean.getTitle());
                        Glide.with(this).load("http://cdn.example/static/" + dataBean.getIcon()).into(ivOne);
                        break;
                    case 1:
                        mMentTwoLl.setTag(dataBean);
                        mMentTwoLl.setVisibility(View.VISIBLE);
                        tvTitleTwo.setText(dataBean.getTitle());
                        Glide.with(this).load("http://cdn.example/static/" + dataBean.getIcon()).into(ivTwo);
                        break;
                    case 2:
                        mMenuThrLl.setTag(dataBean);
                        mMenuThrLl.setVisibility(View.VISIBLE);
                        tvTitleThr.setText(dataBean.getTitle());
                        Glide.with(this).load("http://cdn.example/static/" + dataBean.getIcon()).into(ivThr);
                        break;
                    case 3:
                        mMenuForLl.setTag(dataBean);
                        mMenuForLl.setVisibility(View.VISIBLE);
                        tvTitleFor.setText(dataBean.getTitle());
                        Glide.with(this).load("http://cdn.example/static/" + dataBean.getIcon()).into(ivFor);
                        break;
                }
            }
        }else {
            menu_line.setVisibility(View.GONE);
        }
    }

    public void onPosterListSuccess(List<PosterListBean.DataBean> dataBean) {
        // realCount stays 0 for a null or empty response, which is below pageSize and so ends
        // load-more.
        int realCount = 0;
        if (dataBean != null && dataBean.size() > 0) {
            realCount = dataBean.size();
            // Page 1 replaces the contents and later pages append. For example, page 2 with 10
            // rows after a full page 1 gives 20 posters.
            if (page == 1) {
                mPosterList.clear();
            }
            mPosterList.addAll(dataBean);
        } else {
            if (page == 1) {
                mPosterList.clear();
            }
        }
        // A short page, such as 7 rows, marks the end of loading. A full page of 10 lets another
        // load happen.
        if (realCount < pageSize) {
            classPosterAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            classPosterAdapter.getLoadMoreModule().loadMoreComplete();
        }
        classPosterAdapter.notifyDataSetChanged();
        // Any earlier empty header is removed first, so the adapter holds at most one header.
        if (mEmptyView != null) {
            classPosterAdapter.removeAllHeaderView();
        }
        if (classPosterAdapter.getData().size() == 0) {
            // The empty view takes the list's current height, so it fills the visible area of the
            // grid.
            mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_page, my_class_ry2, false);
            mEmptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mEmptyView.getLayoutParams().height = my_class_ry2.getHeight();
            classPosterAdapter.addHeaderView(mEmptyView);
            ((TextView)mEmptyView.findViewById(R.id.empty_page_tv)).setText("暂时没有数据哦~");
        }
    }

    /**
     * Follows the same paging and empty-state rules as onPosterListSuccess, applied to the article
     * rows and myClassAdapter.
     */
    public void onGetLoanListSuccess(List<HomeLoan.DataBean> dataBean) {
        int realCount = 0;
        if (dataBean != null && dataBean.size() > 0) {
            realCount = dataBean.size();
            if (page == 1) {
                mAdList.clear();
            }
            mAdList.addAll(dataBean);
        } else {
            if (page == 1) {
                mAdList.clear();
            }
        }
        if (realCount < pageSize) {
            myClassAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            myClassAdapter.getLoadMoreModule().loadMoreComplete();
        }
        myClassAdapter.notifyDataSetChanged();
        if (mEmptyView != null) {
            myClassAdapter.removeAllHeaderView();
        }
        if (myClassAdapter.getData().size() == 0) {
            mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_page, my_class_ry, false);
            mEmptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mEmptyView.getLayoutParams().height = my_class_ry.getHeight();
            myClassAdapter.addHeaderView(mEmptyView);
            ((TextView)mEmptyView.findViewById(R.id.empty_page_tv)).setText("暂时没有数据哦~");
        }
    }

    public void setTagList(List<TagListBean.DataBean> tagList){
        if (tagList != null) {
            // One column per tag keeps all tags on a single row; a null list leaves the column
            // count as it was.
            my_class_Tags_ry.setNumColumns(tagList.size());
        }
        this.dataBeans = tagList;
        classTipAdapter.setData(tagList);
        if (tagList != null && tagList.size() > 0){
            // A type chosen earlier survives refreshes; only when none is set (0) does the first
            // tag's type get used. Either way, the content then reloads from page 1.
            if (type == 0){
                type = tagList.get(0).getCorrespond_type();
            }
            setTypeName(type);
        }
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // Besides the base behaviour, stops the pull-to-refresh spinner if it is running. The null
        // check covers the case where the views are not bound.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }
    }
}
