/*
 * Shows a screen with a banner carousel, up to four shortcut buttons, a row of category tabs and,
 * below them, either a paged one-column article list or a three-column poster grid. initView wires
 * the adapters and listeners and asks the presenter for banner, shortcut and category data; the
 * presenter answers through the public setter and on...Success methods. The category reply starts
 * the first article query, and tapping a tab switches which list is visible and restarts paging.
 * The page, type and typeName fields are state shared between requests and callbacks, and each
 * list callback reads page to decide whether to replace or append.
 */
package com.elnenia.kxqd.view.activity;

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
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FunInfo;
import com.elnenia.kxqd.bean.HomeLoan;
import com.elnenia.kxqd.bean.PosterListBean;
import com.elnenia.kxqd.bean.TagListBean;
import com.elnenia.kxqd.bean.WelfareInfo;
import com.elnenia.kxqd.presenter.MyClassPresenter;
import com.elnenia.kxqd.presenter.impl.MyClassPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.BannerClickUtil;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.adapter.ClassPosterAdapter;
import com.elnenia.kxqd.view.adapter.ClassTipGvAdapter;
import com.elnenia.kxqd.view.adapter.MyClassAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.ClassifyGridView;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新人课堂
 *
 */
public class MyClassActivity extends BaseActivity {

    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.menu_one)
    LinearLayout mMenuOneLl;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.menu_two)
    LinearLayout mMentTwoLl;
    @BindView(R.id.iv_thr)
    ImageView ivThr;
    @BindView(R.id.tv_title_thr)
    TextView tvTitleThr;
    @BindView(R.id.menu_thr)
    LinearLayout mMenuThrLl;
    @BindView(R.id.iv_for)
    ImageView ivFor;
    @BindView(R.id.tv_title_for)
    TextView tvTitleFor;
    @BindView(R.id.menu_for)
    LinearLayout mMenuForLl;

    /**
     * Container for the four shortcut buttons; setFunctionBarData shows it only when shortcut data
     * is non-empty.
     */
    @BindView(R.id.menu_line_re)
    RelativeLayout menu_line;
    @BindView(R.id.my_class_Tags_ry)
    ClassifyGridView my_class_Tags_ry;    //分类的标题
    @BindView(R.id.my_class_ry)
    RecyclerView my_class_ry;    // 新人课堂的广告列表
    @BindView(R.id.my_class_ry2)
    RecyclerView my_class_ry2;    //海报的列表
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    //分类列表的适配器
    private ClassTipGvAdapter classTipAdapter;

    private MyClassAdapter myClassAdapter;   //广告列表适配器
    private ClassPosterAdapter classPosterAdapter;   //海报的列表适配器
    private List<HomeLoan.DataBean> mAdList; // 广告列表
    private MyClassPresenter mPresenter;

    /**
     * One-based page index shared by the article and poster queries; refresh and tab changes reset
     * it to 1, and load-more on the article list increments it.
     */
    private int page = 1;
    /**
     * Page size sent with each query; a reply with fewer items than this marks the list as fully
     * loaded.
     */
    private final int pageSize = 10;
    /**
     * Type of the selected tab, sent as the article query's "type"; while it is still 0,
     * setTagList takes the first tab's type instead.
     */
    private int type;

    private SPreferencesUtil kxSPreferencesUtil;
    private List<PosterListBean.DataBean> mPosterList;

    /**
     * Single placeholder view shared by both list callbacks; when it is non-null, a placeholder
     * header was added earlier, so headers are removed before emptiness is checked again.
     */
    private View mEmptyView;
    /**
     * Title of the last tapped tab; setTypeName checks it for the poster keyword to pick the grid
     * or the article list.
     */
    private String typeName;
    /**
     * Tags from the latest setTagList call, indexed by grid position when a tab is tapped; it
     * stays null until the first reply arrives.
     */
    private List<TagListBean.DataBean> dataBeans;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_class);
    }

    @Override
    protected void initView() {
        // 数据读写
        kxSPreferencesUtil = SPreferencesUtil.getInstance();

        // Both lists are created before their adapters, which are built on these same instances,
        // so the callbacks can change them in place and then notify.
        mAdList = new ArrayList<>();
        mPosterList = new ArrayList<>();

        //设置分类列表
        classTipAdapter = new ClassTipGvAdapter(this);
        my_class_Tags_ry.setAdapter(classTipAdapter);
        my_class_Tags_ry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
               //点击上面分类列表
                typeName = dataBeans.get(position).getTitle();
                AliLogUtil.setLog(MyClassActivity.this,"点击栏目分类","点击栏目名称",typeName,"");

                // Highlights the tapped tab before the new type is stored and its content is
                // requested.
                classTipAdapter.setCurrentPosition(position);
                type = dataBeans.get(position).getCorrespond_type();
                // The tab type is stored in the field first, so later load-more and refresh
                // requests use it too.
                setTypeName(type);
            }
        });

        // 初始化presenter
        mPresenter = new MyClassPresenterImpl(this);
        //获取分类列表的名称
        setTagsList();

        //设置海报的列表
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Three columns, so posters are shown three to a row.
        my_class_ry2.setLayoutManager(layoutManager);
        classPosterAdapter = new ClassPosterAdapter(mPosterList);
        my_class_ry2.setAdapter(classPosterAdapter);
        classPosterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //跳入海报的详情页
                Bundle bundle = new Bundle();
                // The tapped poster's id goes under "poster_id" for the detail screen.
                bundle.putInt("poster_id", classPosterAdapter.getItem(position).getId());
                startActivity(PosterDetailActivity.class, bundle);
            }
        });

        //设置广告的列表
        my_class_ry.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is backed by mAdList, so onGetLoanListSuccess and setTypeName edit that list
        // and then call notifyDataSetChanged.
        myClassAdapter = new MyClassAdapter(mAdList);
        my_class_ry.setAdapter(myClassAdapter);
        myClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
               //跳去广告入详情
                Bundle bundle = new Bundle();
                // The tapped article's id goes under "article_id" for the web screen.
                bundle.putInt("article_id", myClassAdapter.getItem(position).getId());
                startActivity(AdWebActivity.class, bundle);
            }
        });

        //刷新数据
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from the first page; the tag reply then calls
                // selectLoanList with the current type, and because page is 1 the article list is
                // replaced. Banner and shortcut data are requested again as well.
                page = 1;
                setTagsList();
                mPresenter.getAdvertisementList();
                setList();
            }
        });

        //加载更多广告列表
        myClassAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so onGetLoanListSuccess appends; for
                // example, after a full first page of 10, this asks for page 2.
                page++;
                selectLoanList(type);
            }
        });

        // The offset is 0 when the app bar is fully expanded and negative once it scrolls up, so
        // pull-to-refresh is turned off while it is partly collapsed.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //只有AppBarLayout完全展开时才允许下拉刷新
                if (i >= 0) mRefreshLayout.setEnabled(true);
                else mRefreshLayout.setEnabled(false);
            }
        });

        //获取广告的数据
        mPresenter.getAdvertisementList();

        //头部功能组件
        setList();
    }

    @Override
    protected void initTitle() {
        // Title bar with a fixed screen title and no extra buttons.
        new NavigationBar.Builder(this)
                .setTitle("新人课堂")
                .builder();
    }

    /**
     * 功能导航数据
     */
    private void setList() {
        // Asks for the shortcut-button data with type 0; the answer arrives in setFunctionBarData.
        Map<String, Integer> map = new HashMap<>();
        map.put("type", 0);
        Log.i("setList", "setList: " + map);
        mPresenter.getFunctionBar(map);
    }

    /**
     * 获取分类列表的数据
     */
    private void setTagsList() {
        // Asks for the category tabs with type 3 and role 0; the answer arrives in setTagList,
        // which then starts the article query.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        map.put("role", 0);
        mPresenter.setTagsList(map);
    }

    /**
     * 获取广告列表信息
     */
    private void selectLoanList(int loanType) {
        // Builds the paged article query from the given tab type, the fixed page size and the
        // shared page counter.
        Map<String, Object> map = new HashMap<>();
        map.put("type", loanType);        // 标签制作的类型
        map.put("size", pageSize);
        map.put("page", page);
        Log.i("selectLoanList", "selectLoanList: " + map);
        mPresenter.selectLoanList(map);
    }

    /**
     * 获取海报列表
     */
    private void selectPostList() {
        // The poster query always sends type 0, whichever tab is selected, and shares the same
        // page counter as the article query.
        Map<String, Integer> map = new HashMap<>();
        map.put("type", 0);        // 标签制作的类型
        map.put("size", pageSize);
        map.put("page", page);
        mPresenter.posterList(map);
    }

    /**
     * 需要根据点击内容设置数据
     */
    private void setTypeName(int type) {
        //不为空并且包含海报二字  设置数据列表为GridView  设置请求到数据
        if (!StringUtil.isEmpty(typeName) && typeName.contains("海报")) {
            // Poster branch: hides the article list, shows the grid and resets page to 1, so
            // onPosterListSuccess replaces mPosterList instead of appending.
            my_class_ry.setVisibility(View.GONE);
            my_class_ry2.setVisibility(View.VISIBLE); //显示宫格数据列表
            page = 1;
            selectPostList();
        } else {
            // Article branch: clears the list and notifies at once, so the old tab's items
            // disappear before the new page arrives.
            my_class_ry2.setVisibility(View.GONE);
            my_class_ry.setVisibility(View.VISIBLE);
            page = 1;
            mAdList.clear();
            myClassAdapter.notifyDataSetChanged();
            selectLoanList(type);
        }
    }

    /**
     * 功能按钮点击事件
     */
    @OnClick({R.id.menu_one, R.id.menu_two, R.id.menu_thr, R.id.menu_for})
    public void onClick(View view) {
        FunInfo.DataBean.MyListBean bean;
        // Each shortcut container carries its data as a view tag set by setFunctionBarData; a null
        // tag (no data for that slot yet) makes the tap do nothing.
        switch (view.getId()) {
            case R.id.menu_one:
                bean = (FunInfo.DataBean.MyListBean) mMenuOneLl.getTag();
                if (bean != null) {
                    AliLogUtil.setLog(this,"点击广告位置","顶部4大金刚",bean.getTitle(),"");
                    BannerClickUtil.setClick(this, bean.getTitle(), bean.getLink_url());
                }
                break;
            case R.id.menu_two:
                bean = (FunInfo.DataBean.MyListBean) mMentTwoLl.getTag();
                if (bean != null) {
                    AliLogUtil.setLog(this,"点击广告位置","顶部4大金刚",bean.getTitle(),"");
                    BannerClickUtil.setClick(this, bean.getTitle(), bean.getLink_url());
                }
                break;
            case R.id.menu_thr:
                bean = (FunInfo.DataBean.MyListBean) mMenuThrLl.getTag();
                if (bean != null) {
                    AliLogUtil.setLog(this,"点击广告位置","顶部4大金刚",bean.getTitle(),"");
                    BannerClickUtil.setClick(this, bean.getTitle(), bean.getLink_url());
                }
                break;
            case R.id.menu_for:
                bean = (FunInfo.DataBean.MyListBean) mMenuForLl.getTag();
                if (bean != null) {
                    AliLogUtil.setLog(this,"点击广告位置","顶部4大金刚",bean.getTitle(),"");
                    BannerClickUtil.setClick(this, bean.getTitle(), bean.getLink_url());
                }
                break;
            default:
                break;
        }

    }

    /**
     * 获取广告栏数据
     */
    public void setAdvertisementList(List<WelfareInfo> data) {
        // Only a null list hides the carousel; an empty non-null list still shows it.
        if (data == null) {
            mXBanner.setVisibility(View.GONE);
        } else {
            mXBanner.setVisibility(View.VISIBLE);
            mXBanner.setBannerData(data);
            mXBanner.setPageTransformer(Transformer.Default);
            //加载广告图片
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    WelfareInfo homeLoanBean = (WelfareInfo) model;
                    ImageView imageView = (ImageView) view;
                    // Corner radius of 20 pixels is applied to every banner image.
                    RoundedCorners transformation = new RoundedCorners(20);
                    // The image address is built by appending the item's pic path to a fixed media
                    // base path.
                    Glide.with(MyClassActivity.this).load("http://media.example/static/" + homeLoanBean.getPic())
                            .apply(RequestOptions.bitmapTransform(transformation)).into(imageView);
                }
            });
            // 监听点击事件
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // The position indexes into the list passed to this call, and only items with
                    // status 1 open their link; any other status makes the tap do nothing.
                    WelfareInfo welfareInfo = data.get(position);
                    if (welfareInfo.getStatus() == 1) {
                        BannerClickUtil.setClick(MyClassActivity.this,welfareInfo.getTitle(),welfareInfo.getLink_url());
                    }
                }
            });
        }
    }

    /**
     * 设置功能导航数据
     */
    public void setFunctionBarData(List<FunInfo.DataBean.MyListBean> functionBar) {
        // Entries are mapped by index to four fixed slots, and any entries past the fourth are
        // ignored; for example, a list of two fills slots one and two, while slots three and four
        // keep their previous tag and visibility.
        if (functionBar != null && functionBar.size() > 0) {
            menu_line.setVisibility(View.VISIBLE);
            FunInfo.DataBean.MyListBean bean;
            for (int i = 0; i < functionBar.size(); i++) {
                bean = functionBar.get(i);
                switch (i) {
                    case 0:
                        mMenuOneLl.setTag(bean);
                        mMenuOneLl.setVisibility(View.VISIBLE);
                        tvTitleOne.setText(bean.getTitle());
                        Glide.with(this).load("http://media.example/static/" + bean.getIcon()).into(ivOne);
                        break;
                    case 1:
                        mMentTwoLl.setTag(bean);
                        mMentTwoLl.setVisibility(View.VISIBLE);
                        tvTitleTwo.setText(bean.getTitle());
                        Glide.with(this).load("http://media.example/static/" + bean.getIcon()).into(ivTwo);
                        break;
                    case 2:
                        mMenuThrLl.setTag(bean);
                        mMenuThrLl.setVisibility(View.VISIBLE);
                        tvTitleThr.setText(bean.getTitle());
                        Glide.with(this).load("http://media.example/static/" + bean.getIcon()).into(ivThr);
                        break;
                    case 3:
                        mMenuForLl.setTag(bean);
                        mMenuForLl.setVisibility(View.VISIBLE);
                        tvTitleFor.setText(bean.getTitle());
                        Glide.with(this).load("http://media.example/static/" + bean.getIcon()).into(ivFor);
                        break;
                    default:
                        break;

                }
            }
        } else {
            // A null or empty list hides the whole shortcut row.
            menu_line.setVisibility(View.GONE);
        }

    }

    //处理海报返回的结果
    public void onPosterListSuccess(List<PosterListBean.DataBean> posterBeans) {
        // size stays 0 for a null or empty reply, which ends load-more below.
        int size = 0;
        if (posterBeans != null && posterBeans.size() > 0) {
            size = posterBeans.size();
            // On page 1 the reply replaces the old posters; on later pages it is appended.
            if (page == 1) {
                mPosterList.clear();
            }
            mPosterList.addAll(posterBeans);
        } else {
            if (page == 1) {
                mPosterList.clear();
            }
        }
        // For example, a reply of 7 items ends loading (7 < 10), while a reply of 10 lets the next
        // load-more start.
        if (size < pageSize) {
            classPosterAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            classPosterAdapter.getLoadMoreModule().loadMoreComplete();
        }
        classPosterAdapter.notifyDataSetChanged();

        // Any placeholder header added earlier is removed, so placeholders do not pile up over
        // repeated replies.
        if (mEmptyView != null) {
            classPosterAdapter.removeAllHeaderView();
        }
        //设置为空页面
        if (classPosterAdapter.getData().size() == 0) {
            // The placeholder is made as tall as the grid so it fills the visible area; before the
            // grid is laid out, getHeight returns 0.
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page, my_class_ry2, false);
            mEmptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mEmptyView.getLayoutParams().height = my_class_ry2.getHeight();
            classPosterAdapter.addHeaderView(mEmptyView);
            TextView textView = mEmptyView.findViewById(R.id.empty_page_tv);
            textView.setText("暂时没有数据哦~");
        }
    }


    /**
     * 加载广告列表回调
     */
    public void onGetLoanListSuccess(List<HomeLoan.DataBean> adBeans) {
        // Follows the same rules as the poster callback: page 1 replaces, later pages append, and
        // a short page ends load-more.
        int size = 0;
        if (adBeans != null && adBeans.size() > 0) {
            size = adBeans.size();
            if (page == 1) {
                mAdList.clear();
            }
            mAdList.addAll(adBeans);
        } else {
            if (page == 1) {
                mAdList.clear();
            }
        }

        // A reply shorter than pageSize, an empty one included, tells the load-more module there
        // are no more pages.
        if (size < pageSize) {
            myClassAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            myClassAdapter.getLoadMoreModule().loadMoreComplete();
        }
        myClassAdapter.notifyDataSetChanged();

        // Headers are cleared before emptiness is checked again, so at most one placeholder is
        // shown.
        if (mEmptyView != null) {
            myClassAdapter.removeAllHeaderView();
        }
        // The placeholder is added only when the adapter has no items at all after this reply.
        if (myClassAdapter.getData().size() == 0) {
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page, my_class_ry, false);
            mEmptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mEmptyView.getLayoutParams().height = my_class_ry.getHeight();
            myClassAdapter.addHeaderView(mEmptyView);
            TextView textView = mEmptyView.findViewById(R.id.empty_page_tv);
            textView.setText("暂时没有数据哦~");
        }
    }

    /**
     * 分类列表的数据源
     */
    public void setTagList(List<TagListBean.DataBean> data) {
        // One column per tag, so all tabs sit in a single row.
        if (data != null) {
            my_class_Tags_ry.setNumColumns(data.size());
        }
        // The field is replaced even by a null list, and tab clicks index into it.
        dataBeans = data;
        //设置适配器
        classTipAdapter.setData(data);
        if (data != null && data.size() > 0) {
            // The first tab's type is used only while no type has been chosen; after that, a
            // refresh keeps the selected tab's type. Either way, the article query is sent only
            // when at least one tag arrived.
            if (type == 0) {
                type = data.get(0).getCorrespond_type();
            }
            //获取广告列表
            selectLoanList(type);
        }
    }

    /**
     * 隐藏加载框和刷新框
     */
    @Override
    public void hiddenDialog() {
        // Runs the base-class hide first, then stops the refresh spinner if one is showing; the
        // null check covers a call made before the view is bound.
        super.hiddenDialog();
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

}
