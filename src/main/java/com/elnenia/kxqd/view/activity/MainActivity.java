/*
 * Hosts the app's main screen: four bottom-bar tabs plus a separate member button, each shown as a
 * fragment inside R.id.frame_layout. A tab's fragment is created and added the first time it is
 * chosen, recorded in mFragmentList, and then reused; each switch hides every fragment and shows
 * the chosen one in one transaction. The intent extra "type" picks the starting tab. initData
 * handles any pending KxConstant.uriType, registers for EventBus and asks the presenter for the
 * advert, the agreement links and update info, which the public on...Success methods then handle.
 * Back must be pressed twice within two seconds to exit.
 */
package com.elnenia.kxqd.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.king.app.updater.AppUpdater;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.DisplayUtil;
import com.elnenia.imagepreview.ImagePreviewAndEditActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.elnenia.kxqd.KxApp;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AppUpdateInfo;
import com.elnenia.kxqd.bean.AppXyBean;
import com.elnenia.kxqd.bean.WelfareInfo;
import com.elnenia.kxqd.constant.KxConstant;
import com.elnenia.kxqd.presenter.IKxMainPresenter;
import com.elnenia.kxqd.presenter.impl.KxMainPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.BannerClickUtil;
import com.elnenia.kxqd.utils.PushHelper;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.utils.UserUtil;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.dialog.UpdateDialog;
import com.elnenia.kxqd.view.fragment.HomeTwoFragment;
import com.elnenia.kxqd.view.fragment.MemberFragment;
import com.elnenia.kxqd.view.fragment.MemberNotFragment;
import com.elnenia.kxqd.view.fragment.MineFragment;
import com.elnenia.kxqd.view.fragment.MyNewsFragment;
import com.elnenia.kxqd.view.fragment.PopularizeFragment;
import com.elnenia.kxqd.view.widget.bottomNavi.BottomNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 首页 */
public class MainActivity extends BaseActivity {
	private static final int REQUEST_CODE_PERMISSION = 200;
	/**
	 * The bar and the member button are assigned by MainActivity_ViewBinding, which also routes
	 * button clicks to onClick.
	 */
	@BindView(R.id.bottom_navigation) BottomNavigationBar mBottomNavigationBar;
	/**
	 * Member button outside the bar; when it is active the bar is given -1 instead of a tab index
	 * from 1 to 4.
	 */
	@BindView(R.id.bottom_button) ImageView               bottom_button;

	/**
	 * Holds only the latest transaction; each show method begins and commits a fresh one.
	 */
	private FragmentTransaction mFragmentTransaction;
	private HomeTwoFragment mHomeFragment;
	private PopularizeFragment mExploreFragment;
	private MyNewsFragment mCustomerFragment;
	private MineFragment mMineFragment;
	/**
	 * Every tab fragment this instance has added, in creation order, so hiddenFragment can hide
	 * them all before one is shown.
	 */
	private final List<Fragment> mFragmentList = new ArrayList<>();

	/**
	 * True for 2000 ms after a first back press; a second press in that window exits.
	 */
	private boolean mIsExit;

	private IKxMainPresenter mPresenter;
	/**
	 * Starting-tab selector from the intent extra, default 0; the advert dialog also appears only
	 * when it is 0.
	 */
	private int type;

	private MemberFragment memberFragment;
	private MemberNotFragment memberNotFragment;
	private SPreferencesUtil sPreferencesUtil;
	private ApplicationDialog mAdvertDialog;

	private class TimeCount extends CountDownTimer
	{
		/**
		 * @param millisInFuture
		 *            The number of millis in the future from the call to {@link #start()}
		 *            until the countdown is done and {@link #onFinish()} is called.
		 * @param countDownInterval
		 *            The interval along the way to receive {@link #onTick(long)} callbacks.
		 */
		public TimeCount(final long millisInFuture, final long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(final long millisUntilFinished) {
			// One post per countDownInterval reaches every registered subscriber for this string;
			// onFinish posts nothing.
			EventBus.getDefault().post("event_name_system_timer_down");
		}

		@Override
		public void onFinish() {
		}
	}

	@Override
	protected void setContentView(final Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
	}

	@Override
	protected void initView() {
		sPreferencesUtil = SPreferencesUtil.getInstance();
		type = getIntent().getIntExtra("type", 0);

		mBottomNavigationBar.setOnBottomNavigationClickListener(new BottomNavigationBar.OnBottomNavigationClickListener() {
			@Override
			public boolean onNavigationClick(final int index) {
				// Any bar tab deselects the member button, so its drawable is reset before
				// switching.
				bottom_button.setBackgroundResource(R.drawable.main_member);
				// Bar indices 1 to 4 map to home, promotion, messages and account, and each show
				// method returns true; any other index returns false.
				switch (index) {
					case 1:
						AliLogUtil.setLog(MainActivity.this, "下导航栏tab标签切换", "tab1-首页", "开薪首页", "");
						return showHome();
					case 2:
						AliLogUtil.setLog(MainActivity.this, "下导航栏tab标签切换", "tab2-推广管理", "推广管理", "");
						return showExplore();
					case 3:
						AliLogUtil.setLog(MainActivity.this, "下导航栏tab标签切换", "tab4我-的消息", "我的消息", "");
						return showCustomer();
					case 4:
						AliLogUtil.setLog(MainActivity.this, "下导航栏tab标签切换", "tab5-账户中心", "账户中心", "");
						return showMine();
				}
				return false;
			}
		});

		// Values 0 and 1 both open home; 3, and any value not listed, checks no tab and shows no
		// fragment. Example: type 6 with VIP status 0 shows MemberNotFragment, any other status
		// shows MemberFragment, while type 5 always shows MemberFragment.
		switch (type) {
			case 0:
			case 1:
				mBottomNavigationBar.setChecked(1);
				showHome();
				break;
			case 2:
				mBottomNavigationBar.setChecked(2);
				showExplore();
				break;
			case 4:
				mBottomNavigationBar.setChecked(4);
				showMine();
				break;
			case 5:
				mBottomNavigationBar.setChecked(-1);
				bottom_button.setBackgroundResource(R.drawable.main_member_true);
				showMember();
				break;
			case 6:
				mBottomNavigationBar.setChecked(-1);
				bottom_button.setBackgroundResource(R.drawable.main_member_true);
				if (0 == sPreferencesUtil.getVipStatus())
				{
					showMemberNot();
				}
				else
				{
					showMember();
				}
				break;
		}

		PushHelper.initPushSDK(this);

		Log.i("setWebSocketClient", "onOpen: " + UserUtil.isLogin() + "###" + KxApp.isOpne + "###" + KxApp.isExit);
		// Only when logged in and KxApp.isOpne is set, sends the socket a JSON object whose id is
		// the uid as a string and whose data is empty.
		if (UserUtil.isLogin() && KxApp.isOpne)
		{
			Map<String, String> maps = new HashMap<>();
			maps.put("id", "" + SPreferencesUtil.getInstance().getUid());
			maps.put("data", "");
			String jsonString = new Gson().toJson(maps);
			KxApp.webSocketClient.send(jsonString);
		}
	}

	@Override
	protected void initData() {
		// A uriType of "2" opens AuthActivity and "3" opens RechargeActivity; nulling it
		// afterwards means a later MainActivity won't repeat the jump.
		if (TextUtils.equals("2", KxConstant.uriType))
		{
			startActivity(AuthActivity.class);
		}
		else if (TextUtils.equals("3", KxConstant.uriType))
		{
			startActivity(RechargeActivity.class);
		}
		KxConstant.uriType = null;
		// Because event() is declared sticky, registering also delivers any sticky String event
		// already posted.
		EventBus.getDefault().register(this);
		// The three requests start only after registration, so their handlers run with the
		// subscriber in place.
		mPresenter = new KxMainPresenterImpl(this);
		mPresenter.selectMainAdvert();
		mPresenter.appAgreement();
		appUpdateCheck();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void initTitle() {
		ImmersionBar.with(this).statusBarDarkFont(true).init();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in initData.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@OnClick({ R.id.bottom_button })
	public void onClick(final View view) {
		switch (view.getId()) {
			case R.id.bottom_button:
				mBottomNavigationBar.setChecked(-1);
				bottom_button.setBackgroundResource(R.drawable.main_member_true);
				AliLogUtil.setLog(MainActivity.this, "下导航栏tab标签切换", "tab3-会员管理", "vip会员", "");
				// VIP status 0 shows the not-a-member page; any other value shows the member page.
				if (0 == sPreferencesUtil.getVipStatus())
				{
					showMemberNot();
				}
				else
				{
					showMember();
				}
				break;
		}
	}

	/**
	 * Runs on the main thread so it can change fragments; only "event_show_explore" acts,
	 * selecting tab 2 as a bar click would.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void event(final String eventName) {
		switch (eventName) {
			case "event_show_explore":
				mBottomNavigationBar.setChecked(2);
				showExplore();
				break;
			default:
				break;
		}
	}

	/**
	 * Stores each agreement's URL in preferences by its title; unknown titles are skipped, a null
	 * or empty list does nothing, and with a repeated title the later entry wins.
	 */
	public void onAppAgreementSuccess(List<AppXyBean.DataBean> list) {
		if (list != null && list.size() > 0)
		{
			for (int i = 0; i < list.size(); i++)
			{
				switch (list.get(i).getTitle()) {
					case "用户服务协议":
						sPreferencesUtil.setUserService(list.get(i).getUrl());
						break;
					case "充值说明":
						sPreferencesUtil.setRechargeSm(list.get(i).getUrl());
						break;
					case "隐私协议":
						sPreferencesUtil.setPrivacyAgreement(list.get(i).getUrl());
						break;
					case "信贷公约":
						sPreferencesUtil.setManagers(list.get(i).getUrl());
						break;
					case "购买流量包协议":
						sPreferencesUtil.setFlowBuy(list.get(i).getUrl());
						break;
					case "购买会员协议":
						sPreferencesUtil.setMemberBuy(list.get(i).getUrl());
						break;
					case "退单协议":
						sPreferencesUtil.setChargeBack(list.get(i).getUrl());
						break;
					case "添加客服":
						sPreferencesUtil.setCommonProblem(list.get(i).getUrl());
						break;
				}
			}
		}
	}

	public void onGetUpdateInfoSuccess(final AppUpdateInfo.DataBean data) {
		// is_update 0 means no update and nothing is shown.
		if (0 != data.getIs_update())
		{
			final com.elnenia.kxqd.view.dialog.UpdateDialog dialog = new com.elnenia.kxqd.view.dialog.UpdateDialog(this, "发现新版本", data.getUpdate_description(), "确认升级", data.getForce_update());
			dialog.show();
			// The dialog can't be dismissed by back or outside taps, so only its own buttons close
			// it.
			dialog.setCancelable(false);
			dialog.setClicklistener(new UpdateDialog.BtnClickListener() {
				@Override
				public void doClick() {
					// Confirming changes the button text and downloads apk_url as "kxqd.apk".
					dialog.setMTvBtn("下载中...");
					AppUpdater appUpdater = new AppUpdater.Builder().serUrl(data.getApk_url())
							.setFilename("kxqd.apk")
							.build(MainActivity.this);
					appUpdater.start();
				}

				@Override
				public void cancelClick() {
					// Cancel only closes the dialog when force_update is 0; for any other value it
					// finishes this activity.
					if (data.getForce_update() == 0)
					{
						dialog.dismiss();
					}
					else
					{
						MainActivity.this.finish();
					}
				}
			});
		}
	}

	private void appUpdateCheck() {
		mPresenter.appUpdateCheck();
	}

	/**
	 * Example: the first call creates HomeTwoFragment, adds it and appends it to the list;
	 * hiddenFragment then hides it too, but the later show in the same transaction leaves it
	 * visible. Later calls reuse the same instance. The other show methods follow this pattern.
	 */
	private boolean showHome() {
		mFragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (mHomeFragment == null)
		{
			mHomeFragment = new HomeTwoFragment();
			mFragmentTransaction.add(R.id.frame_layout, mHomeFragment);
			mFragmentList.add(mHomeFragment);
		}
		hiddenFragment(mFragmentTransaction);
		mFragmentTransaction.show(mHomeFragment);
		mFragmentTransaction.commit();
		return true;
	}

	/**
	 * Same pattern for the member page.
	 */
	private boolean showMember() {
		mFragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (memberFragment == null)
		{
			memberFragment = new MemberFragment();
			mFragmentTransaction.add(R.id.frame_layout, memberFragment);
			mFragmentList.add(memberFragment);
		}
		hiddenFragment(mFragmentTransaction);
		mFragmentTransaction.show(memberFragment);
		mFragmentTransaction.commit();
		return true;
	}

	/**
	 * Same pattern for the not-a-member page.
	 */
	private boolean showMemberNot() {
		mFragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (memberNotFragment == null)
		{
			memberNotFragment = new MemberNotFragment();
			mFragmentTransaction.add(R.id.frame_layout, memberNotFragment);
			mFragmentList.add(memberNotFragment);
		}
		hiddenFragment(mFragmentTransaction);
		mFragmentTransaction.show(memberNotFragment);
		mFragmentTransaction.commit();
		return true;
	}

	/**
	 * Same pattern for the messages tab.
	 */
	private boolean showCustomer() {
		mFragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (mCustomerFragment == null)
		{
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
	 * Same pattern for the promotion tab.
	 */
	private boolean showExplore() {
		mFragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (mExploreFragment == null)
		{
			mExploreFragment = new PopularizeFragment();
			mFragmentTransaction.add(R.id.frame_layout, mExploreFragment);
			mFragmentList.add(mExploreFragment);
		}
		hiddenFragment(mFragmentTransaction);
		mFragmentTransaction.show(mExploreFragment);
		mFragmentTransaction.commit();
		return true;
	}

	/**
	 * Same pattern for the account tab.
	 */
	private boolean showMine() {
		mFragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (mMineFragment == null)
		{
			mMineFragment = new MineFragment();
			mFragmentTransaction.add(R.id.frame_layout, mMineFragment);
			mFragmentList.add(mMineFragment);
		}
		hiddenFragment(mFragmentTransaction);
		mFragmentTransaction.show(mMineFragment);
		mFragmentTransaction.commit();
		return true;
	}

	/**
	 * Adds hide operations only; the caller's later show wins, because transaction operations run
	 * in the order added.
	 */
	private void hiddenFragment(final FragmentTransaction fragmentTransaction) {
		// Also hides fragments in frame_layout that this instance didn't create, such as ones the
		// FragmentManager restored after recreation, so they can't stay visible under the chosen
		// tab.
		for (Fragment fragment : getSupportFragmentManager().getFragments())
		{
			if (fragment != null && fragment.getId() == R.id.frame_layout && !mFragmentList.contains(fragment))
			{
				fragmentTransaction.hide(fragment);
			}
		}
		for (int i = 0; i < mFragmentList.size(); i++)
		{
			if (mFragmentList.get(i) != null)
			{
				fragmentTransaction.hide(mFragmentList.get(i));
			}
		}
	}

	public void onGetMainAdvertSuccess(List<WelfareInfo> list) {
		// Only when started with type 0 and given a non-empty list; type 1 also opens home but
		// shows no advert.
		if (0 == type && null != list && list.size() > 0)
		{
			buildAdvertDialog(list);
		}
	}

	/**
	 * Only the first entry is used. Tapping the image logs, dismisses the dialog, then acts on the
	 * entry's type: 1 previews the image, 3 hands title and link to BannerClickUtil, 2 treats
	 * link_url as an in-app keyword, 4 opens link_url in an outside viewer; any other type only
	 * dismisses.
	 */
	private void buildAdvertDialog(List<WelfareInfo> info) {
		View view = LayoutInflater.from(this).inflate(R.layout.kx_dialog_view_main_advert, null);
		ImageView image = view.findViewById(R.id.image);
		Glide.with(this).load("http://static.app.example/static/" + info.get(0).getPic()).into(image);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				AliLogUtil.setLog(MainActivity.this, "点击广告位置（红包弹窗）", "tab1-首页", "一键领取", info.get(0).getTitle());
				if (mAdvertDialog != null && mAdvertDialog.isShowing())
				{
					mAdvertDialog.dismiss();
				}
				switch (info.get(0).getType()) {
					case 1:
						ArrayList<String> nImagePathList = new ArrayList<>();
						nImagePathList.add("http://static.app.example/static/" + info.get(0).getPic());
						startActivity(ImagePreviewAndEditActivity.class, ImagePreviewAndEditActivity.setBundle(2, nImagePathList, 0));
						break;
					case 3:
						BannerClickUtil.setClick(MainActivity.this, info.get(0).getTitle(), info.get(0).getLink_url());
						break;
					case 2:
						if (TextUtils.equals("auth", info.get(0).getLink_url()))
						{
							// Verify statuses 1 to 6 open the verify-info page; any other value
							// starts authentication.
							switch (sPreferencesUtil.getVerifyStatus()) {
								case 1:
								case 2:
								case 3:
								case 4:
								case 5:
								case 6:
									startActivity(PersonalVerifyInfoActivity.class);
									break;
								default:
									startActivity(AuthActivity.class);
									break;
							}
						}
						else if (TextUtils.equals("adinfo1", info.get(0).getLink_url()))
						{
							startActivity(AuthActivity.class);
						}
						else if (TextUtils.equals("push_settings", info.get(0).getLink_url()))
						{
							// This activity's own event() receives it and switches to the
							// promotion tab.
							EventBus.getDefault().post("event_show_explore");
						}
						break;
					case 4:
						// An empty link does nothing, so ACTION_VIEW is never sent with no data.
						if (!TextUtils.isEmpty(info.get(0).getLink_url()))
						{
							Intent intent = new Intent();
							intent.setAction("android.intent.action.VIEW");
							Uri content_url = Uri.parse(info.get(0).getLink_url());
							intent.setData(content_url);
							startActivity(intent);
						}
						break;
				}
			}
		});

		View close = view.findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				AliLogUtil.setLog(MainActivity.this, "点击关闭（红包弹窗）", "tab1-首页", "关闭按钮", "");
				if (mAdvertDialog != null && mAdvertDialog.isShowing())
				{
					mAdvertDialog.dismiss();
				}
			}
		});
		// 250 dp wide and wrapping its height; cancelable, so it can also be dismissed without the
		// close button.
		mAdvertDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
				.setContentView(view)
				.setWidthAndHeight((int) DisplayUtil.dp2px(250), ViewGroup.LayoutParams.WRAP_CONTENT)
				.setCancelAble(true)
				.show();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode)
		{
			// Second press inside the window: finishes CloseActivity's held instance if there is
			// one, sets KxApp.isExit, then finishes this activity.
			if (mIsExit)
			{
				if (null != CloseActivity.instance)
				{
					CloseActivity.instance.finish();
				}
				KxApp.isExit = true;
				finish();
			}
			else
			{
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				mIsExit = true;
				// Handler() with no arguments uses the main thread's looper here, so the reset
				// runs on the UI thread after 2000 ms.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mIsExit = false;
					}
				}, 2000);
			}
			// Back is always consumed, so the default back handling never runs; other keys go to
			// the superclass.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
