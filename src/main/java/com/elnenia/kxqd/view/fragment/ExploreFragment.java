/*
 * Shows two child fragments in a ViewPager under a TabLayout, with a spacer the height of the
 * status bar at the top. initView builds the pages and tabs and links them in both directions:
 * selecting a tab moves the pager, and swiping the pager selects the matching tab. It has no
 * presenter, and H does nothing.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.elnenia.kxqd.R;

import core.framework.app.ui.base.BaseFragment;
import core.framework.common.pager.ExplorePagerAdapter;
import core.toolkit.display.ScreenUtils;

import java.util.ArrayList;

public class ExploreFragment extends BaseFragment {

    @BindView(R.id.station_view)
    public View mStationV;
    @BindView(R.id.table_layout)
    public TabLayout mTableLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Tab labels in the same order as the pages added in initView; the tab-to-page link relies on
     * index i of one matching index i of the other.
     */
    public String[] titles = {"派单", "推送"};

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_explore, container, false);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight());
        mStationV.setLayoutParams(params);
        mStationV.setVisibility(View.VISIBLE);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderDeliveryFragment());
        fragments.add(new OrderPushFragment());
        ExplorePagerAdapter adapter = new ExplorePagerAdapter(fragments, j());
        mViewPager.setAdapter(adapter);

        // Tabs are added before the selection listener is attached, so adding them does not move
        // the pager.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = mTableLayout.newTab().setText(titles[i]);
            mTableLayout.addTab(tab);
        }
        mTableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Scrolls smoothly to the page at the tab's index.
                mViewPager.setCurrentItem(position, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The reverse link: page changes in the pager select the matching tab.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTableLayout));
    }

    @Override
    public void H(boolean hidden) {

    }
}
