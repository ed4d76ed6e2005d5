/*
 * Shows a promotion screen made of a ViewPager of child fragments and a grid of up to three tab
 * titles, with both kept on the same index. initView builds the page list, sizes a status-bar
 * placeholder, creates the presenter and asks it for tags with fixed parameters. It then connects
 * the grid and the pager. setTagList takes a loaded tag list and turns it into the grid's titles.
 */
package com.elnenia.kxqd.view.fragment;

import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elnenia.base.utils.DisplayUtil;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.TagListBean;
import com.elnenia.kxqd.presenter.PoplarizePresenter;
import com.elnenia.kxqd.presenter.impl.PoplarizePresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.view.adapter.MyFragmentPagerAdapter;
import com.elnenia.kxqd.view.adapter.PopularGvAdapter;
import com.elnenia.kxqd.view.base.BaseFragment;
import com.elnenia.kxqd.view.widget.ClassifyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopularizeFragment extends BaseFragment {
    @BindView(R.id.station_view)
    View mStationV;
    @BindView(R.id.vp_popularize)
    ViewPager vp_popularize;
    @BindView(R.id.pop_gv)
    ClassifyGridView pop_gv;

    private PopularGvAdapter popGvAdapter;
    /**
     * Pager pages in order; position i shows list.get(i), and a grid tap at position i selects
     * that same pager index.
     */
    private List<Fragment> list;
    private MyFragmentPagerAdapter adapter;
    private List<RelativeLayout> reLists = new ArrayList<>();
    private PoplarizePresenter mPresenter;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_popularize, container, false);
    }

    @Override
    protected void initView() {
        // Five pages are added, so pager positions 0 to 4 are valid.
        list = new ArrayList<>();

        FlowPacketFragment fragment = new FlowPacketFragment();
        list.add(fragment);

        list.add(new TfProFragment());
        list.add(new JrDataFragment());
        list.add(new ClueTfFragment());
        list.add(new ClueTfFragment());

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), list);
        vp_popularize.setAdapter(adapter);

        // Status bar placeholder height on KitKat and later
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getNotificationHeight());
            mStationV.setLayoutParams(lp);
            mStationV.setVisibility(View.VISIBLE);
        } else {
            mStationV.setVisibility(View.GONE);
        }

        // The presenter must exist before setTagsList runs, because that method sends its request
        // through it.
        mPresenter = new PoplarizePresenterImpl(this);
        setTagsList();

        popGvAdapter = new PopularGvAdapter(getContext());
        pop_gv.setAdapter(popGvAdapter);
        pop_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 0, 1 and 2 log an analytics event; any other position logs
                // nothing but still switches the page and the highlight.
                switch (position) {
                    case 0:
                        AliLogUtil.setLog(getContext(), "点击tab2-推广管理", "tab2-推广管理", "tab2-推广管理", "");
                        break;
                    case 1:
                        AliLogUtil.setLog(getContext(), "点击投放中产品", "tab2-推广管理", "投放中产品（按钮）", "");
                        break;
                    case 2:
                        AliLogUtil.setLog(getContext(), "点击进入投放数据", "tab2-推广管理", "今日投放数据（按钮）", "");
                        break;
                }
                // Grid taps drive the pager, and onPageSelected below drives the grid, so tapping
                // and swiping leave the same index highlighted.
                vp_popularize.setCurrentItem(position);
                popGvAdapter.setCheckedIndex(position);
            }
        });
        vp_popularize.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Swiping to page 2, for example, marks grid item 2 as checked.
                vp_popularize.setCurrentItem(arg0);
                popGvAdapter.setCheckedIndex(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) { }
            @Override
            public void onPageScrollStateChanged(int arg0) { }
        });
    }

    private void setTagsList() {
        // Fixed request parameters, logged and then passed unchanged to the presenter.
        Map map = new HashMap<>();
        map.put("type", 2);
        map.put("role", 0);

        Log.i("setTagsList", "setTagsList: " + map);
        mPresenter.setTagsList(map);
    }

    // Shows at most the first three tag titles
    public void setTagList(List<TagListBean.DataBean> list) {
        // Example: five tags give the titles of items 0, 1 and 2; two tags give both titles; an
        // empty list gives an empty title list to the adapter.
        List<String> tagList = new ArrayList<>();
        if (list.size() <= 3) {
            for (int i = 0; i < list.size(); i++) {
                tagList.add(list.get(i).getTitle());
            }
        } else {
            for (int i = 0; i < 3; i++) {
                tagList.add(list.get(i).getTitle());
            }
        }
        popGvAdapter.setData(tagList);
    }
}
