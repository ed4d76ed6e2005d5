package com.elnenia.kxqd.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.ActivityController;
import com.elnenia.base.utils.ApplicationUtil;
import com.elnenia.base.utils.ToastUtil;
import com.elnenia.kxqd.KxApp;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.MineShare;
import com.elnenia.kxqd.presenter.IKxWebPresenter;
import com.elnenia.kxqd.presenter.impl.WebPresenterImpl;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.utils.ShareUtils;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.dialog.CallPhoneDialog;
import com.elnenia.kxqd.view.iview.IKxWebView;

public class WebViewActivity extends BaseActivity implements IKxWebView {


    /**
     * Keys shared between the goIntent helpers that write the Intent and initData that reads it;
     * EXTRA_SHOW_TYPE carries the member status that later decides where a type=8 link goes.
     */
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_SHOW_SHARE = "extra_show_share";
    private static final String EXTRA_SHOW_TYPE = "extra_show_type";
    private static final String EXTRA_BACK = "extra_back";    private static final String TAG = "shouldOverrideUrl";
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.web_tv_title)
    TextView tv_title;

    private IKxWebPresenter mPresenter;
    /**
     * Read from EXTRA_BACK with a default of 1.
     */
    private int back = 1;
    private String url;
    private String title;
    /**
     * Copied from EXTRA_SHOW_TYPE in initData; 0 is also the default when the Intent has no such
     * extra.
     */
    private int memberType = 0;
    /**
     * Replaced each time share data arrives; the dialog's button handlers check it for null and
     * for being shown before dismissing it.
     */
    private ApplicationDialog mShareDialog;

    /**
     * Hides the loading dialog opened in initData once a page reports full progress, so the dialog
     * follows each load's progress rather than a fixed delay.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                hiddenDialog();
            }
        }
    };

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.kx_activity_web_view);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        mPresenter = new WebPresenterImpl(this);
    }

    @Override
    protected void initView() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are on so the loaded pages can run their scripts, and
        // LOAD_NO_CACHE makes each load skip the cache.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);




        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "shouldOverrideUrlLoading: " + url);
                // Any URL that starts with "tel:" opens a call dialog. The number is everything after
                // the first four characters, so "tel:12345" gives "12345", and the scheme has to
                // sit at the very start.
                if (url.startsWith("tel:")) {
                    final String phone = url.substring(4);
                    CallPhoneDialog.buildCallPhoneDialog(WebViewActivity.this, phone);
                    return true;
                }
                // One bundle serves every case, but only the MainActivity cases put a "type" into
                // it.
                Bundle bundle = new Bundle();
                switch (url) {
                    // Type 1 opens MainActivity with type 1 and type 7 does the same with type 2;
                    // both call ActivityController.finishAll rather than finish, while the other
                    // screen cases start their activity and finish only this one.
                    case "kxqd://com.elnenia.kxqd/open?type=1":
                        //首页
                        Log.e("fsw--", "跳转首页");
                        bundle.putInt("type", 1);
                        startActivity(MainActivity.class, bundle);
                        ActivityController.finishAll();
                        return true;
                    case "kxqd://com.elnenia.kxqd/open?type=2":
                        startActivity(AuthActivity.class);
                        finish();
                        return true;
                    case "kxqd://com.elnenia.kxqd/open?type=3":
                        startActivity(RechargeActivity.class);
                        finish();
                        return true;
                    case "kxqd://com.elnenia.kxqd/open?type=5":
                        //分享
                        mPresenter.selectShare();
                        return true;
                    case "kxqd://com.elnenia.kxqd/open?type=6":
                        startActivity(MyFriendsActivity.class);
                        finish();
                        return true;
                    case "kxqd://com.elnenia.kxqd/open?type=7":
                        bundle.putInt("type", 2);
                        startActivity(MainActivity.class, bundle);
                        ActivityController.finishAll();
                        return true;
                    case "kxqd://com.elnenia.kxqd/open?type=8":
                        // Type 8 branches on the member status from the Intent: with 0 it checks
                        // the stored VIP status (0 opens MainActivity with type 6, anything else
                        // opens ReMemberActivity), with 1 it opens ReMemberActivity, and with any
                        // other value it only closes this screen.
                        if (memberType == 0) {
                            if (SPreferencesUtil.getInstance().getVipStatus() == 0) {
                                bundle.putInt("type", 6);
                                startActivity(MainActivity.class, bundle);
                                ActivityController.finishAll();
                            } else {
                                startActivity(ReMemberActivity.class);
                                finish();
                            }
                        } else if (memberType == 1) {
                            startActivity(ReMemberActivity.class);
                            finish();
                        } else {
                            finish();
                        }
                        return true;
                    case "kxqd://com.elnenia.kxqd/open?type=9":
                        startActivity(CouponActivity.class);
                        finish();
                        return true;
                    // Any other URL, ordinary web links included, is loaded into the same WebView.
                    default:
                        view.loadUrl(url);
                }
                return false;
            }


        });


    }

    @Override
    protected void initData() {

        // All four extras are read before the empty check, so memberType and back are already set
        // when a page link is tapped.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        memberType = getIntent().getIntExtra(EXTRA_SHOW_TYPE, 0);
        url = getIntent().getStringExtra(EXTRA_URL);
        back = getIntent().getIntExtra(EXTRA_BACK, 1);
        // With no URL there is nothing to show, so the screen shows a toast and closes, and
        // returns so the dialog and load below never run.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(this, "参数错误");
            this.finish();
            return;
        }

        if (url.contains("?")) {
            url += "&version=" + ApplicationUtil.getVersionName(this)+"&channel="+KxApp.appChannel;
        } else {
            url += "?version=" + ApplicationUtil.getVersionName(this)+ "&channel="+KxApp.appChannel;
        }

        // Falls back to the URL only when the title is null; an empty title stays empty, and the
        // fallback already carries the appended version and channel.
        title = title == null ? url : title;

        // Opened before loadUrl so it is showing when the chrome client's progress reaches 100 and
        // calls hiddenDialog.
        showDialog();
        mWebView.loadUrl(url);
        tv_title.setText(title);
    }


    @OnClick(R.id.web_back_icon)
    public void onCLick(View v) {
        switch (v.getId()) {
            case R.id.web_back_icon:
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if ((mWebView != null && mWebView.canGoBack())) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mWebView.setWebChromeClient(null);
        mWebView.stopLoading();
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * Opens the page without the share flag by passing false to the boolean overload.
     */
    public static void goIntent(Context context, final String actionTitle, final String actionUrl) {
        goIntent(context, actionTitle, actionUrl, false);
    }

    /**
     * Puts the member status under EXTRA_SHOW_TYPE, the value the type=8 link branches on;
     * EXTRA_SHOW_SHARE is not set here.
     */
    public static void goIntent(Context context, String title, String url, int memberStatus) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHOW_TYPE, memberStatus);
        context.startActivity(intent);
    }

    /**
     * Puts the share flag under EXTRA_SHOW_SHARE; no member status is set, so memberType falls
     * back to 0 in initData.
     */
    public static void goIntent(Context context, String title, String url, boolean isShare) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHOW_SHARE, isShare);
        context.startActivity(intent);
    }

    @Override
    public void onGetShareSuccess(MineShare data) {
        buildShareDialog(data.getData().getLink_url(), data.getData().getTitle(), data.getData().getSubtitle(), "http://img.example/static/" + data.getData().getPic());
    }


    /**
     * Inflates the share layout and wires three buttons: cancel only dismisses, and the two WeChat
     * buttons dismiss and then share the same link, title, subtitle and image to chat or to
     * moments.
     */
    private void buildShareDialog(String targetUrl, String title, String subTitle, String imageUrl) {
        View view = LayoutInflater.from(WebViewActivity.this).inflate(R.layout.kx_dialog_view_share_material, null);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.wechat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
                ShareUtils.shareWeb(WebViewActivity.this, targetUrl, title, subTitle, imageUrl, 0, SHARE_MEDIA.WEIXIN);
            }
        });
        view.findViewById(R.id.wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
                ShareUtils.shareWeb(WebViewActivity.this, targetUrl, title, subTitle, imageUrl, 0, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        // Shown from the bottom at full width and wrapped height, and cancellable, so a tap
        // outside or the back key can also close it.
        mShareDialog = new ApplicationDialog.Builder(WebViewActivity.this, R.style.dialog_from_bottom_anim).setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true).fromBottom(true).show();
    }
}
