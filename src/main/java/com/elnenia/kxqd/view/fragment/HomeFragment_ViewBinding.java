/*
 * Binds a HomeFragment to the views of its inflated layout. It fills the fragment's view fields,
 * checking each one's id and type, and attaches click listeners that forward taps to the fragment.
 * The four menu items go to onFourClick, and nine other views, home_xr_rz among them, go to
 * onClick, so both handlers must tell views apart by the id of the view they receive. Every view
 * given a listener is also stored in a field of this class, so unbind can detach it after clearing
 * the fragment's fields.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.stx.xhb.androidx.XBanner;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.widget.ClassifyGridView;
import com.elnenia.kxqd.view.widget.ShadowViewLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are gone.
     */
    private HomeFragment target;

    /**
     * These thirteen fields exist only so unbind can remove listeners. Five of them point at the
     * same views as fragment fields; the rest have no field in the fragment.
     */
    private View menuOneView;
    private View menuTwoView;
    private View menuThrView;
    private View menuForView;
    private View homeXrRzView;
    private View homeAdIvView;
    private View homeGiveSetView;
    private View homeMyClassView;
    private View homeXrClassView;
    private View homeRechargeView;
    private View homeBudgetSetView;
    private View homeMoreAdView;
    private View homeRuleView;

    /**
     * Every lookup is required, so the constructor either binds all views or throws partway,
     * leaving the fields assigned before the failure already set.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each view that takes a listener; it always holds the most recent lookup.
        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.home_tf_gv = Utils.findRequiredViewAsType(source, R.id.home_tf_gv, "field 'home_tf_gv'", ClassifyGridView.class);
        target.mMenuLine = Utils.findRequiredViewAsType(source, R.id.menu_line, "field 'mMenuLine'", LinearLayout.class);
        // One lookup serves both the mMenuOneLl field and the click handler. castView then checks
        // that the view really is a LinearLayout, and the message names both the field and the
        // method, so a failure points at the right binding.
        view = Utils.findRequiredView(source, R.id.menu_one, "field 'mMenuOneLl' and method 'onFourClick'");
        target.mMenuOneLl = Utils.castView(view, R.id.menu_one, "field 'mMenuOneLl'", LinearLayout.class);
        menuOneView = view;
        // The tapped view is handed to onFourClick, which all four menu items share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFourClick(p0);
            }
        });
        // Same pattern as menu_one, binding mMentTwoLl; the field name must match the fragment's
        // declaration exactly.
        view = Utils.findRequiredView(source, R.id.menu_two, "field 'mMentTwoLl' and method 'onFourClick'");
        target.mMentTwoLl = Utils.castView(view, R.id.menu_two, "field 'mMentTwoLl'", LinearLayout.class);
        menuTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFourClick(p0);
            }
        });
        // Third menu item, again routed to onFourClick.
        view = Utils.findRequiredView(source, R.id.menu_thr, "field 'mMenuThrLl' and method 'onFourClick'");
        target.mMenuThrLl = Utils.castView(view, R.id.menu_thr, "field 'mMenuThrLl'", LinearLayout.class);
        menuThrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFourClick(p0);
            }
        });
        // Fourth and last item sharing onFourClick.
        view = Utils.findRequiredView(source, R.id.menu_for, "field 'mMenuForLl' and method 'onFourClick'");
        target.mMenuForLl = Utils.castView(view, R.id.menu_for, "field 'mMenuForLl'", LinearLayout.class);
        menuForView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFourClick(p0);
            }
        });
        // From here on come plain field lookups with no listener; each throws if the id is absent
        // from the layout or the view has another type.
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
        target.ivThr = Utils.findRequiredViewAsType(source, R.id.iv_thr, "field 'ivThr'", ImageView.class);
        target.tvTitleThr = Utils.findRequiredViewAsType(source, R.id.tv_title_thr, "field 'tvTitleThr'", TextView.class);
        target.ivFor = Utils.findRequiredViewAsType(source, R.id.iv_for, "field 'ivFor'", ImageView.class);
        target.tvTitleFor = Utils.findRequiredViewAsType(source, R.id.tv_title_for, "field 'tvTitleFor'", TextView.class);
        target.home_news_ry = Utils.findRequiredViewAsType(source, R.id.home_news_ry, "field 'home_news_ry'", RecyclerView.class);
        // The bar chart field is named chart but looked up under home_chart, so field and id names
        // need not agree.
        target.chart = Utils.findRequiredViewAsType(source, R.id.home_chart, "field 'chart'", BarChart.class);
        target.home_balance = Utils.findRequiredViewAsType(source, R.id.home_balance, "field 'home_balance'", TextView.class);
        target.home_budget = Utils.findRequiredViewAsType(source, R.id.home_budget, "field 'home_budget'", TextView.class);
        target.home_ad_xh = Utils.findRequiredViewAsType(source, R.id.home_ad_xh, "field 'home_ad_xh'", TextView.class);
        target.home_sh_num = Utils.findRequiredViewAsType(source, R.id.home_sh_num, "field 'home_sh_num'", TextView.class);
        target.home_shg_num = Utils.findRequiredViewAsType(source, R.id.home_shg_num, "field 'home_shg_num'", TextView.class);
        target.home_tf_num = Utils.findRequiredViewAsType(source, R.id.home_tf_num, "field 'home_tf_num'", TextView.class);
        target.home_mtg_num = Utils.findRequiredViewAsType(source, R.id.home_mtg_num, "field 'home_mtg_num'", TextView.class);
        target.home_hour = Utils.findRequiredViewAsType(source, R.id.home_hour, "field 'home_hour'", TextView.class);
        target.home_minute = Utils.findRequiredViewAsType(source, R.id.home_minute, "field 'home_minute'", TextView.class);
        target.home_second = Utils.findRequiredViewAsType(source, R.id.home_second, "field 'home_second'", TextView.class);
        // Three layouts of different types; findRequiredViewAsType checks each against its
        // declared class.
        target.home_no_verify = Utils.findRequiredViewAsType(source, R.id.home_no_verify, "field 'home_no_verify'", LinearLayout.class);
        target.home_verify_top = Utils.findRequiredViewAsType(source, R.id.home_verify_top, "field 'home_verify_top'", RelativeLayout.class);
        target.home_verify_shad = Utils.findRequiredViewAsType(source, R.id.home_verify_shad, "field 'home_verify_shad'", ShadowViewLayout.class);
        // Like the menu items, home_xr_rz is both a field and a click source, but it forwards to
        // onClick rather than onFourClick.
        view = Utils.findRequiredView(source, R.id.home_xr_rz, "field 'home_xr_rz' and method 'onClick'");
        target.home_xr_rz = Utils.castView(view, R.id.home_xr_rz, "field 'home_xr_rz'", ImageView.class);
        homeXrRzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.home_xr_pic_one = Utils.findRequiredViewAsType(source, R.id.home_xr_pic_one, "field 'home_xr_pic_one'", ImageView.class);
        target.home_xr_pic_two = Utils.findRequiredViewAsType(source, R.id.home_xr_pic_two, "field 'home_xr_pic_two'", ImageView.class);
        target.home_xr_pic_three = Utils.findRequiredViewAsType(source, R.id.home_xr_pic_three, "field 'home_xr_pic_three'", ImageView.class);
        target.home_xr_money = Utils.findRequiredViewAsType(source, R.id.home_xr_money, "field 'home_xr_money'", TextView.class);
        target.home_xr_all_money = Utils.findRequiredViewAsType(source, R.id.home_xr_all_money, "field 'home_xr_all_money'", TextView.class);
        target.home_xr_tip_one = Utils.findRequiredViewAsType(source, R.id.home_xr_tip_one, "field 'home_xr_tip_one'", TextView.class);
        target.home_xr_tip_two = Utils.findRequiredViewAsType(source, R.id.home_xr_tip_two, "field 'home_xr_tip_two'", TextView.class);
        target.home_ad_xj = Utils.findRequiredViewAsType(source, R.id.home_ad_xj, "field 'home_ad_xj'", TextView.class);
        target.home_give = Utils.findRequiredViewAsType(source, R.id.home_give, "field 'home_give'", TextView.class);
        // The banner field is looked up under the id xbanner.
        target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
        // From here to the end, each view is looked up for its click only. The fragment gets no
        // field, so this class's own field is the only reference unbind can use.
        view = Utils.findRequiredView(source, R.id.home_ad_iv, "method 'onClick'");
        homeAdIvView = view;
        // All eight of these listeners call the same onClick with the tapped view, so onClick must
        // branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each click-only lookup still fails binding if its id is missing, even though no field
        // depends on it.
        view = Utils.findRequiredView(source, R.id.home_give_set, "method 'onClick'");
        homeGiveSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_my_class, "method 'onClick'");
        homeMyClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_xr_class, "method 'onClick'");
        homeXrClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_recharge, "method 'onClick'");
        homeRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_budget_set, "method 'onClick'");
        homeBudgetSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_more_ad, "method 'onClick'");
        homeMoreAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last binding. A new click view added here also needs a field above and two lines in
        // unbind.
        view = Utils.findRequiredView(source, R.id.home_rule, "method 'onClick'");
        homeRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fragment's fields be nulled after this.target is cleared.
        HomeFragment target = this.target;
        // Throws on a second unbind rather than ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, including those also stored here as click
        // sources, so the fragment holds no views from the released layout.
        target.mRefreshLayout = null;
        target.home_tf_gv = null;
        target.mMenuLine = null;
        target.mMenuOneLl = null;
        target.mMentTwoLl = null;
        target.mMenuThrLl = null;
        target.mMenuForLl = null;
        target.ivOne = null;
        target.tvTitleOne = null;
        target.ivTwo = null;
        target.tvTitleTwo = null;
        target.ivThr = null;
        target.tvTitleThr = null;
        target.ivFor = null;
        target.tvTitleFor = null;
        target.home_news_ry = null;
        target.chart = null;
        target.home_balance = null;
        target.home_budget = null;
        target.home_ad_xh = null;
        target.home_sh_num = null;
        target.home_shg_num = null;
        target.home_tf_num = null;
        target.home_mtg_num = null;
        target.home_hour = null;
        target.home_minute = null;
        target.home_second = null;
        target.home_no_verify = null;
        target.home_verify_top = null;
        target.home_verify_shad = null;
        target.home_xr_rz = null;
        target.home_xr_pic_one = null;
        target.home_xr_pic_two = null;
        target.home_xr_pic_three = null;
        target.home_xr_money = null;
        target.home_xr_all_money = null;
        target.home_xr_tip_one = null;
        target.home_xr_tip_two = null;
        target.home_ad_xj = null;
        target.home_give = null;
        target.mXBanner = null;

        // Listeners are detached before the references are dropped. Each anonymous listener
        // captured target, so leaving them attached would keep the fragment reachable from the
        // views.
        menuOneView.setOnClickListener(null);
        menuOneView = null;
        menuTwoView.setOnClickListener(null);
        menuTwoView = null;
        menuThrView.setOnClickListener(null);
        menuThrView = null;
        menuForView.setOnClickListener(null);
        menuForView = null;
        // home_xr_rz was already nulled in the fragment above, but its listener stays attached
        // until this line.
        homeXrRzView.setOnClickListener(null);
        homeXrRzView = null;
        homeAdIvView.setOnClickListener(null);
        homeAdIvView = null;
        homeGiveSetView.setOnClickListener(null);
        homeGiveSetView = null;
        homeMyClassView.setOnClickListener(null);
        homeMyClassView = null;
        homeXrClassView.setOnClickListener(null);
        homeXrClassView = null;
        homeRechargeView.setOnClickListener(null);
        homeRechargeView = null;
        homeBudgetSetView.setOnClickListener(null);
        homeBudgetSetView = null;
        homeMoreAdView.setOnClickListener(null);
        homeMoreAdView = null;
        homeRuleView.setOnClickListener(null);
        homeRuleView = null;
    }
}
