/*
 * Shows an article in a BaseWebView. initView builds the presenter and title bar, configures the
 * WebView, installs a client that keeps every navigation inside it, and loads an article page
 * chosen by the "article_id" intent extra. onGetDetailSuccess can later replace that page with
 * HTML taken from an AdDetailBean. initWebViewSettings and initWebViewEvent must run after webView
 * is found, since both dereference it.
 */
package com.elnenia.kxqd.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AdDetailBean;
import com.elnenia.kxqd.presenter.MoreAdPresenter;
import com.elnenia.kxqd.presenter.impl.MoreAdPresenterImpl;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.BaseWebView;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

/**
 * 广告内容
 */
public class AdWebActivity extends BaseActivity{

    private BaseWebView webView;
    /**
     * Created with this activity; none of the methods shown calls it.
     */
    private MoreAdPresenter mPresenter;
    /**
     * 设置layout布局
     *
     * @param savedInstanceState
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ad_web);
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        mPresenter = new MoreAdPresenterImpl(this);
        new NavigationBar.Builder(this).setTitle("详情").builder();
        webView = findViewById(R.id.webview);
        // Settings and client are set before loadUrl so the first page already uses them.
        initWebViewSettings();
        initWebViewEvent();
        // A missing extra gives 0, and a page for id 0 is still requested.
        int article_id = getIntent().getIntExtra("article_id", 0);
        webView.loadUrl("http://articles.example/activity/#/article?id=" + article_id);
        Log.i("AdWebActivity", "initView: " + "http://articles.example/activity/#/article?id=" + article_id);
    }

    private void initWebViewSettings() {
        WebSettings webSettings = webView.getSettings();
        // Needed for script-driven article pages; later flags such as DOM storage only matter for
        // scripts.
        webSettings.setJavaScriptEnabled(true);
        // 支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // 设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // Lets page scripts open new windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存

        webSettings.setAppCacheEnabled(true);    //缓存

        // H5 localStorage api 开启
        webSettings.setDomStorageEnabled(true);
        // 允许定位
        webSettings.setGeolocationEnabled(true);
    }

    private void initWebViewEvent() {

        // Page start, finish and resource callbacks add nothing beyond the defaults; only URL
        // overriding changes behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is reloaded in this same WebView instead of handing it to another
                // app; returning true tells the WebView the load was handled here.
                view.loadUrl(url);
                return true;
            }

            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });
    }

    public void onGetDetailSuccess(AdDetailBean.DataBean data) {
        // A null base URL makes relative links in the content resolve against about:blank, so only
        // absolute URLs inside it work.
        webView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
    }
}
