/*
 * Shows a two-tab friends screen in which an invitation tab and a friends tab share one container,
 * and tapping a tab header recolors the headers and shows that tab's fragment. initView adds the
 * invitation fragment first and records it as the shown one. switchPage then creates the friends
 * fragment on first use and afterwards only hides and shows existing fragments, so mFragment has
 * to track the visible one. Three public LiveData holders feed the header: observers registered in
 * initView copy each new count, code and link into text views, and cache the code and link for the
 * copy buttons.
 */
package com.elnenia.kxqd.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnenia.base.utils.StatusbarColorUtils;
import com.elnenia.base.utils.ToastUtil;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.fragment.FriendsFrahgment;
import com.elnenia.kxqd.view.fragment.InvitationFragment;

/**
 * 我的好友页面
 */
public class MyFriendsActivity extends BaseActivity {
    //邀请 好友fragment
    private Class mFriendsFragment, mInvitationFragment;
    /**
     * The fragment now visible in framelayout; every switch hides this one, so it must be set
     * before the first tab click.
     */
    private Fragment mFragment;
    /**
     * Observed for the whole activity life; each value set here is shown in tvCount.
     */
    public MutableLiveData<Integer> count = new MutableLiveData<>();
    public MutableLiveData<String> invitationCode = new MutableLiveData<>();
    public MutableLiveData<String> invitationLine = new MutableLiveData<>();
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;//我的邀请文案
    @BindView(R.id.view_invitation)
    View viewInvitation;//我的邀请文案下方的横杠
    @BindView(R.id.tv_friends)
    TextView tvFriends;//我的好友
    @BindView(R.id.view_friends)
    View viewFriends;//我的好友文案下方的横杠
    @BindView(R.id.tv_count)
    TextView tvCount;//邀请好友人数

    @BindView(R.id.my_invitation_code)
    TextView tvCode;//邀请码

    @BindView(R.id.my_invitation_line)
    TextView my_invitation_line;//邀请链接
    /**
     * Raw link without the display prefix; it stays null until invitationLine first gets a value,
     * and until then the copy button only logs.
     */
    private String myLine;
    private String myCode;


    @Override
    protected void setContentView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.kx_activity_my_friends);
        StatusbarColorUtils.setStatusBarDarkIcon(this, false);
    }

    @Override
    protected void initView() {
        mFriendsFragment = FriendsFrahgment.class;//我的好友
        mInvitationFragment = InvitationFragment.class;//邀请好友
        // 默认显示 邀请好友

        mFragment = new InvitationFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag "InvitationFragment" must match the one onInvitationClick passes, so switchPage
        // finds this instance instead of adding a second one.
        transaction.add(R.id.framelayout, mFragment, "InvitationFragment").commit();
        count.observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // String.valueOf on a null Integer yields the text "null", so setting null on
                // count shows that word.
                tvCount.setText(String.valueOf(integer));
            }
        });
        invitationCode.observeForever(new Observer<String>() {
            @Override
            public void onChanged(String s) {
                myCode = s;
                tvCode.setText(s);
            }
        });
        invitationLine.observeForever(new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the raw link is cached; the prefix added on the next line is for display
                // and is not copied.
                myLine =s;
                my_invitation_line.setText("邀请链接："+s);
            }
        });


    }

    @OnClick(R.id.rl_invitation)
    public void onInvitationClick() {
        // The selected header gets "#FF5B56" and a visible underline, the other header gets
        // "#666666" and loses its underline; the colors change even if the switch below fails.
        tvInvitation.setTextColor(Color.parseColor("#FF5B56"));
        viewInvitation.setVisibility(View.VISIBLE);
        tvFriends.setTextColor(Color.parseColor("#666666"));
        viewFriends.setVisibility(View.GONE);
        switchPage("InvitationFragment", mInvitationFragment);
    }

    @OnClick(R.id.rl_friends)
    public void onFriendsClick() {
        tvInvitation.setTextColor(Color.parseColor("#666666"));
        viewInvitation.setVisibility(View.GONE);
        tvFriends.setTextColor(Color.parseColor("#FF5B56"));
        viewFriends.setVisibility(View.VISIBLE);
        switchPage("FriendsFragment", mFriendsFragment);


    }


    /**
     * 页面的切换
     */
    private void switchPage(String tag, Class fragment) {
        // Example: the first friends tap finds no "FriendsFragment", builds a FriendsFrahgment and
        // adds it while hiding the invitation fragment; a later invitation tap finds the tagged
        // invitation fragment and only hides the friends one and shows it.
        Fragment srcFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (srcFragment == null) {
            try {
                // Needs a public no-argument constructor; if instancing throws, the trace is
                // printed and both mFragment and the shown page stay as they were.
                Fragment mTargetFragment = (Fragment) fragment.newInstance();
                // 如果不存在，则新加一个并显示
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.framelayout, mTargetFragment, tag)
                        .hide(mFragment)
                        .commit();
                // Recorded right after the commit is queued, so the next switch hides the page
                // just added.
                mFragment = mTargetFragment;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            // 如果已存在，切换显示
            getSupportFragmentManager().beginTransaction()
                    .hide(mFragment)
                    .show(srcFragment)
                    .commit();
            mFragment = srcFragment;
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.my_line_cope)
    public void onLineClick() {
        // 复制链接按钮
        //上传数据
        AliLogUtil.setLog(this,"点击复制链接按钮","我的好友详情页面","复制链接","");
        // The click is logged before this check, so taps made before a link arrives are still
        // recorded.
        if (myLine == null) {
            return;
        }
        CopyToClipboard(this,myLine);
        ToastUtil.showToast(this,"复制成功");
    }

    @OnClick(R.id.my_code_cope)
    public void onCodeClick() {
        //上传数据
        AliLogUtil.setLog(this,"点击复制邀请码","我的好友详情页面","复制邀请码","");
        // 复制邀请码
        if (myCode == null) {
            return;
        }
        CopyToClipboard(this,myCode);
        ToastUtil.showToast(this,"复制成功");

    }

    /**
     * 复制到剪切板
     */
    private void CopyToClipboard(Context context, String content){
        // Uses the text-only clipboard manager, so the content goes in as plain text and replaces
        // whatever was on the clipboard.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
    }

}
