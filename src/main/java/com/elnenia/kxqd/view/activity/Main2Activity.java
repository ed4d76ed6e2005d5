/*
 * Runs the main screen, where a bottom navigation bar with four tabs and a separate member button
 * each choose which fragment is visible in R.id.frame_layout. Each show method builds its fragment
 * on first use, adds it to the container and to mFragmentList, then hides every listed fragment
 * and shows the chosen one, all in one transaction. The member button picks one of two fragments
 * from the VIP status read through SPreferencesUtil. The live activity is published in a static
 * field, and the back key exits only on a second press within two seconds.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elnenia.kxqd.KxApp;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.fragment.MemberFragment;
import com.elnenia.kxqd.view.fragment.MemberNotFragment;
import com.elnenia.kxqd.view.fragment.MineFragment;
import com.elnenia.kxqd.view.fragment.MyClassFragment;
import com.elnenia.kxqd.view.fragment.MyNewsFragment;
import com.elnenia.kxqd.view.fragment.PopularizeFragment;
import com.elnenia.kxqd.view.widget.bottomNavi.BottomNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends BaseActivity {

    @BindView(R.id.bottom_navigation)
    BottomNavigationBar mBottomNavigationBar;
    @BindView(R.id.bottom_button)
    ImageView bottom_button;
    private MyClassFragment mHomeFragment;
    private PopularizeFragment mExploreFragment;
    private MyNewsFragment mCustomerFragment;
    private MineFragment mMineFragment;
    /**
     * Replaced at the start of every show method, so it only refers to the transaction of the
     * current call.
     */
    private FragmentTransaction mFragmentTransaction;
    private MemberNotFragment memberNotFragment;
    private MemberFragment memberFragment;
    /**
     * Every fragment this activity has added, in order of creation; hiddenFragment walks it so
     * only one fragment stays visible.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Set in initView and cleared in onDestroy.
     */
    public static Main2Activity instance;
    private SPreferencesUtil sPreferencesUtil;

    /**
     * 装载、加载布局文件
     * @param savedInstanceState
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {

    }

    /**
     * 响应事件、页面交互
     */
    @Override
    protected void initView() {
        // onDestroy clears this only if it still points to this object, so destroying an older
        // activity leaves a newer one's reference in place.
        instance = this;
        sPreferencesUtil = SPreferencesUtil.getInstance();
        mBottomNavigationBar.setOnBottomNavigationClickListener(new BottomNavigationBar.OnBottomNavigationClickListener() {
            @Override
            public boolean onNavigationClick(int postion) {
                // Runs before the switch on every tab click, so the member button goes back to its
                // unselected image even when the position matches no case.
                bottom_button.setBackgroundResource(R.drawable.main_member);
                switch (postion) {
                    case 1:
                        return showHome();
                    case 2:
                        return showExplore();
                    case 3:
                        return showCustomer();
                    case 4:
                        return showMine();
                }
                // Positions outside 1 to 4 return false and change no fragment.
                return false;
            }
        });
        // 默认显示Home页面，并且高亮Home按钮
        mBottomNavigationBar.setChecked(1);
        // Shows the home fragment directly when the screen is first built.
        showHome();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 设置状态栏样式
     */
    @Override
    protected void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.bottom_button})
    public void onClick(View view) {
        if (view.getId() == R.id.bottom_button) {
            // Passes -1 to the bar, so the check goes to no tab position, then the button takes
            // its selected image.
            mBottomNavigationBar.setChecked(-1);
            bottom_button.setBackgroundResource(R.drawable.main_member_true);
            // A status of 0 leads to the non-member fragment and any other value to the member
            // fragment; each is kept once made, so both can sit hidden in mFragmentList.
            if (sPreferencesUtil.getVipStatus() == 0) {
                showMemberNot();
            } else {
                showMember();
            }
        }
    }

    private boolean showHome() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Only on the first call, every fragment the manager already holds in frame_layout is
        // hidden, because mFragmentList starts empty and would not cover them.
        if (null == mHomeFragment) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.frame_layout) {
                    mFragmentTransaction.hide(fragment);
                }
            }
            mHomeFragment = new MyClassFragment();
            mFragmentTransaction.add(R.id.frame_layout, mHomeFragment);
            mFragmentList.add(mHomeFragment);
        }
        // Hides every listed fragment, the target too, and then shows the target, so the order
        // matters: for a list of Home and Explore, showing Home hides both and then unhides Home.
        hiddenFragment(mFragmentTransaction);
        mFragmentTransaction.show(mHomeFragment);
        mFragmentTransaction.commit();
        return true;
    }

    private boolean showMember() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (null == memberFragment) {
            memberFragment = new MemberFragment();
            mFragmentTransaction.add(R.id.frame_layout, memberFragment);
            mFragmentList.add(memberFragment);
        }
        hiddenFragment(mFragmentTransaction);
        mFragmentTransaction.show(memberFragment);
        mFragmentTransaction.commit();
        return true;
    }

    private boolean showMemberNot() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (null == memberNotFragment) {
            memberNotFragment = new MemberNotFragment();
            mFragmentTransaction.add(R.id.frame_layout, memberNotFragment);
            mFragmentList.add(memberNotFragment);
        }
        hiddenFragment(mFragmentTransaction);
        mFragmentTransaction.show(memberNotFragment);
        mFragmentTransaction.commit();
        return true;
    }

    private boolean showCustomer() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (null == mCustomerFragment) {
            mCustomerFragment = new MyNewsFragment();
            mFragmentTransaction.add(R.id.frame_layout, mCustomerFragment);
            mFragmentList.add(mCustomerFragment);
        }
        hiddenFragment(mFragmentTransaction);
        mFragmentTransaction.show(mCustomerFragment);
        mFragmentTransaction.commit();
        return true;
    }

    /**
     * True during the 2000 ms after a first back press.
     */
    private boolean mIsExit;

    private boolean showExplore() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (null == mExploreFragment) {
            mExploreFragment = new PopularizeFragment();
            mFragmentTransaction.add(R.id.frame_layout, mExploreFragment);
            mFragmentList.add(mExploreFragment);
        }
        hiddenFragment(mFragmentTransaction);
        mFragmentTransaction.show(mExploreFragment);
        mFragmentTransaction.commit();
        return true;
    }

    private boolean showMine() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (null == mMineFragment) {
            mMineFragment = new MineFragment();
            mFragmentTransaction.add(R.id.frame_layout, mMineFragment);
            mFragmentList.add(mMineFragment);
        }
        hiddenFragment(mFragmentTransaction);
        mFragmentTransaction.show(mMineFragment);
        mFragmentTransaction.commit();
        return true;
    }

    private void hiddenFragment(FragmentTransaction fragmentTransaction) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (null != mFragmentList.get(i)) {
                fragmentTransaction.hide(mFragmentList.get(i));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press shows a toast and opens a 2000 ms window, and a second press inside it
        // exits: presses at 0 ms and 1500 ms exit, but presses at 0 ms and 2500 ms only show the
        // toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                // Also finishes the activity held in CloseActivity.instance, if there is one, and
                // sets KxApp.isExit before this activity finishes.
                if (CloseActivity.instance != null) {
                    CloseActivity.instance.finish();
                }
                KxApp.isExit = true;
                finish();
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                // A Handler built without arguments posts to this thread's looper, so the flag is
                // cleared on the UI thread once the window ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
            // Consumes every back press, so the default handling never closes the activity on the
            // first press.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
