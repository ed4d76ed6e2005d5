/*
 * Binds a MineFragment to its inflated layout. The constructor looks up each view by resource id
 * under the given root view, casts it to the field's type and stores it on the fragment. Eight
 * clickable views also get a debouncing listener that sends every click to the fragment's single
 * onClick. Those eight views are kept here so that unbind can detach their listeners. unbind
 * clears the fragment's bound fields, removes the listeners and drops the target, and a second
 * call to it throws.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.elnenia.base.widget.CustomSwipeRefreshLayout;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.widget.ClassifyGridView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses it as the "still bound" flag.
     */
    private MineFragment target;

    /**
     * Only views that got a click listener are kept here, so unbind can remove their listeners;
     * views bound only to fields are reached through the fragment instead.
     */
    private View menuOneView;
    private View menuTwoView;
    private View menuThrView;
    private View menuForView;
    private View noVerView;
    private View couponView;
    private View rechargeView;
    private View yeAllView;

    /**
     * The source is the root view that all ids are searched under; a missing id or a view of the
     * wrong class makes a lookup throw and stops binding part-way.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Holds the raw view between lookup and cast, because a view that is both a field and a
        // click target is stored twice: cast on the fragment and uncast in this object.
        View view;
        // The quoted description only feeds the exception message when the id is absent or the
        // view has an unexpected type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CustomSwipeRefreshLayout.class);
        target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
        // The description names both the field and the method, so a failure message points to
        // every binding that depends on this id.
        view = Utils.findRequiredView(source, R.id.menu_one, "field 'mMenuOneLl' and method 'onClick'");
        target.mMenuOneLl = Utils.castView(view, R.id.menu_one, "field 'mMenuOneLl'", LinearLayout.class);
        menuOneView = view;
        // The debouncing base class filters rapid repeat clicks before calling doClick, so a
        // double tap triggers onClick once.
        menuOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener passes the clicked view itself, so the fragment's shared onClick
                // must tell the sources apart by the view's id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_two, "field 'mMentTwoLl' and method 'onClick'");
        target.mMentTwoLl = Utils.castView(view, R.id.menu_two, "field 'mMentTwoLl'", LinearLayout.class);
        menuTwoView = view;
        menuTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_thr, "field 'mMenuThrLl' and method 'onClick'");
        target.mMenuThrLl = Utils.castView(view, R.id.menu_thr, "field 'mMenuThrLl'", LinearLayout.class);
        menuThrView = view;
        menuThrView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_for, "field 'mMenuForLl' and method 'onClick'");
        target.mMenuForLl = Utils.castView(view, R.id.menu_for, "field 'mMenuForLl'", LinearLayout.class);
        menuForView = view;
        menuForView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The grid, line, icon and title views below are bound to fields only and get no click
        // handling here.
        target.mine_gv = Utils.findRequiredViewAsType(source, R.id.mine_gv, "field 'mine_gv'", ClassifyGridView.class);
        target.menu_line = Utils.findRequiredViewAsType(source, R.id.menu_line, "field 'menu_line'", LinearLayout.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
        target.ivThr = Utils.findRequiredViewAsType(source, R.id.iv_thr, "field 'ivThr'", ImageView.class);
        target.tvTitleThr = Utils.findRequiredViewAsType(source, R.id.tv_title_thr, "field 'tvTitleThr'", TextView.class);
        target.ivFor = Utils.findRequiredViewAsType(source, R.id.iv_for, "field 'ivFor'", ImageView.class);
        target.tvTitleFor = Utils.findRequiredViewAsType(source, R.id.tv_title_for, "field 'tvTitleFor'", TextView.class);
        target.mine_type_icon = Utils.findRequiredViewAsType(source, R.id.mine_type_icon, "field 'mine_type_icon'", ImageView.class);
        target.mine_type_name = Utils.findRequiredViewAsType(source, R.id.mine_type_name, "field 'mine_type_name'", TextView.class);
        // This is the only TextView among the click targets; the four menus above are bound as
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.mine_no_ver, "field 'mine_no_ver' and method 'onClick'");
        target.mine_no_ver = Utils.castView(view, R.id.mine_no_ver, "field 'mine_no_ver'", TextView.class);
        noVerView = view;
        noVerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mNameTv'", TextView.class);
        target.mine_all_balance = Utils.findRequiredViewAsType(source, R.id.mine_all_balance, "field 'mine_all_balance'", TextView.class);
        target.mine_cash_balance = Utils.findRequiredViewAsType(source, R.id.mine_cash_balance, "field 'mine_cash_balance'", TextView.class);
        target.mine_add_balance = Utils.findRequiredViewAsType(source, R.id.mine_add_balance, "field 'mine_add_balance'", TextView.class);
        target.mine_coupon_num = Utils.findRequiredViewAsType(source, R.id.mine_coupon_num, "field 'mine_coupon_num'", TextView.class);
        // The coupon, recharge and "ye all" views get a listener but no fragment field, so this
        // object holds the only reference to them.
        couponView = Utils.findRequiredView(source, R.id.mine_coupon, "method 'onClick'");
        couponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        rechargeView = Utils.findRequiredView(source, R.id.mine_recharge, "method 'onClick'");
        rechargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        yeAllView = Utils.findRequiredView(source, R.id.mine_ye_all, "method 'onClick'");
        yeAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local first, so the field can be nulled at once and any later
        // unbind call fails the null check.
        MineFragment target = this.target;
        // Calling unbind twice, or after a failed unbind, lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment with no references to this view hierarchy once it
        // is unbound.
        target.mRefreshLayout = null;
        target.mXBanner = null;
        target.mMenuOneLl = null;
        target.mMentTwoLl = null;
        target.mMenuThrLl = null;
        target.mMenuForLl = null;
        target.mine_gv = null;
        target.menu_line = null;
        target.ivOne = null;
        target.tvTitleOne = null;
        target.ivTwo = null;
        target.tvTitleTwo = null;
        target.ivThr = null;
        target.tvTitleThr = null;
        target.ivFor = null;
        target.tvTitleFor = null;
        target.mine_type_icon = null;
        target.mine_type_name = null;
        target.mine_no_ver = null;
        target.mNameTv = null;
        target.mine_all_balance = null;
        target.mine_cash_balance = null;
        target.mine_add_balance = null;
        target.mine_coupon_num = null;

        // Each anonymous listener captures the fragment, so it is detached here to break the link
        // from the views back to the fragment.
        menuOneView.setOnClickListener(null);
        menuOneView = null;
        menuTwoView.setOnClickListener(null);
        menuTwoView = null;
        menuThrView.setOnClickListener(null);
        menuThrView = null;
        menuForView.setOnClickListener(null);
        menuForView = null;
        noVerView.setOnClickListener(null);
        noVerView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        yeAllView.setOnClickListener(null);
        yeAllView = null;
    }
}
