/*
 * Shows a settings screen whose list rows come from a presenter, plus fixed rows for clearing the
 * cache, deleting the account and logging out. Loading runs as a chain. initData creates the
 * presenter and asks for the cache size. onGetCacheSizeSuccess stores that size and requests the
 * function bar for the intent's "type" extra. setFunctionBarData, the view method that receives
 * the rows, builds the list with the stored size. onClearCacheSuccess starts the chain again, so a
 * cache clear ends with a rebuilt list. Logout goes through a confirm dialog that can't be
 * cancelled.
 */
package com.elnenia.kxqd.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.ActivityController;
import com.elnenia.base.utils.ApplicationUtil;
import com.elnenia.base.utils.DisplayUtil;
import com.elnenia.base.utils.ToastUtil;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FunInfo;
import com.elnenia.kxqd.presenter.IKxSettingPresenter;
import com.elnenia.kxqd.presenter.impl.KxSettingPresenterImpl;
import com.elnenia.kxqd.utils.UserUtil;
import com.elnenia.kxqd.view.adapter.KxSettingAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.iview.IKxSettingsView;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置
 */

public class SettingsActivity extends BaseActivity implements IKxSettingsView {

    @BindView(R.id.cache_size)
    TextView mCacheSizeTv;
    @BindView(R.id.version)
    TextView mVersionTv;

    /**
     * Holds the rows set by setFunctionBarData. It is hidden when that method receives no rows.
     */
    @BindView(R.id.settings_ry)
    RecyclerView settings_ry;

    /**
     * Created in initData. Every load, clear and function bar request goes through it, so none of
     * them can run before initData.
     */
    private IKxSettingPresenter mPresenter;

    /**
     * 退出登录弹窗
     */
    private ApplicationDialog mLogoutDialog;
    /**
     * 注销账号弹窗
     */
    private ApplicationDialog mDeleteAccountDialog;

    /**
     * The last cache size text given to onGetCacheSizeSuccess. It is passed into each new
     * KxSettingAdapter, so it must be set before setFunctionBarData runs.
     */
    private String cache_size;

    /**
     * Read from the intent extra "type", and 0 when the extra is absent. It is sent unchanged as
     * the "type" key of the function bar request.
     */
    private int type;

    /**
     * Replaced by a new adapter on each non-empty setFunctionBarData call. The item click listener
     * reads its rows from this field.
     */
    private KxSettingAdapter kxSettingAdapter;


    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.kx_activity_settings);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        mVersionTv.setText("版本：v" + ApplicationUtil.getVersionName(this));
    }

    @Override
    protected void initData() {
        mPresenter = new KxSettingPresenterImpl(this);
        // Starts the load chain. The function bar is requested only after the cache size arrives.
        selectCacheSize();
    }

    @Override
    protected void initTitle() {
        new NavigationBar
                .Builder(this)
                .setTitle(R.string.setting)
                .builder();
    }

    @OnClick({R.id.about_us, R.id.agreement, R.id.privacy_protocol, R.id.clear_cache, R.id.delete_account, R.id.logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_cache:
                clearCache();
                break;
            case R.id.delete_account:
                // This fixed row opens account deletion without a link_url extra, while the list
                // row path below passes one.
                startActivity(DeleteAccountActivity.class);
                break;
            case R.id.logout:
                buildLogoutDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetCacheSizeSuccess(String cacheSize) {
        // Stored before the request so that the adapter built later in setFunctionBarData shows
        // this value.
        cache_size = cacheSize;
        // The request map holds one key. For example, it becomes {"type": 0} when the intent had
        // no extra.
        Map<String,Integer> map = new HashMap<>();
        map.put("type",type);
        mPresenter.getFunctionBar(map);
    }


    @Override
    public void onClearCacheSuccess() {
        // Reads the size again. That triggers a new function bar request, and the list is rebuilt
        // with the new size.
        selectCacheSize();
    }

    /**
     * 获取缓存大小
     */
    private void selectCacheSize() {
        mPresenter.selectCacheSize();
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        mPresenter.clearCache();
    }

    /**
     * 构建退出登录弹窗
     */
    private void buildLogoutDialog() {
        // Inflated with a null parent, so the root's own layout params are dropped. The dialog
        // builder sets the size instead.
        View contentView = LayoutInflater.from(this).inflate(R.layout.kx_dialog_view_no_title_tip, null);
        TextView tipTextTv = contentView.findViewById(R.id.tip_text);
        TextView ignoreTv = contentView.findViewById(R.id.ignore);
        TextView confirmTv = contentView.findViewById(R.id.confirm);

        tipTextTv.setText("确认退出登录？退出后将清除您的登录信息。");
        tipTextTv.setTextSize(16f);
        ignoreTv.setText("取消");
        confirmTv.setText("退出");
        confirmTv.setTextColor(getResources().getColor(R.color.colorPrimary));

        ignoreTv.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // Null check is needed because this listener is created before mLogoutDialog is
                // assigned at the end of this method.
                if(mLogoutDialog != null && mLogoutDialog.isShowing()) {
                    mLogoutDialog.dismiss();
                }
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first. Then the stored user is signed out, LoginActivity is
                // started, and finishAll runs last.
                if(mLogoutDialog != null && mLogoutDialog.isShowing()) {
                    mLogoutDialog.dismiss();
                }

                ToastUtil.showToast(SettingsActivity.this, "退出登录成功");
                UserUtil.userSignOut();
                startActivity(LoginActivity.class);
                ActivityController.finishAll();
            }
        });

        // Each logout tap builds a new dialog and overwrites the field. Since cancel is off, only
        // the two buttons close it. Width is 260dp converted to pixels, and height wraps the
        // content.
        mLogoutDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
            .setContentView(contentView)
            .setWidthAndHeight((int) DisplayUtil.dp2px(260), ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelAble(false)
            .show();
    }

    public void setFunctionBarData(List<FunInfo.DataBean.SetListBean> setListBeans) {
        // Null or empty rows hide the list and return early. In that case the adapter field keeps
        // its previous value.
        if(setListBeans == null || setListBeans.size()<=0){
            settings_ry.setVisibility(View.GONE);
            return;
        }
        settings_ry.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are set on each call, so a refresh after a cache clear
        // replaces the whole list.
        settings_ry.setLayoutManager(new LinearLayoutManager(this));
        settings_ry.setAdapter(kxSettingAdapter = new KxSettingAdapter(cache_size));
        kxSettingAdapter.setNewInstance(setListBeans);
        kxSettingAdapter.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast is needed because getItem on the field adapter is not typed to the row
                // class. The position comes from the click.
                FunInfo.DataBean.SetListBean setListBean = (FunInfo.DataBean.SetListBean) kxSettingAdapter.getItem(position);
                // jump_type 0 picks an in-app action by substring of the title. A title containing
                // 缓存 clears the cache. One containing 注销 opens account deletion with the row's
                // link_url. Any other jump_type opens a web page.
                if(setListBean.getJump_type() == 0){
                    //应用内部跳转
                    if(setListBean.getTitle().contains("缓存")){
                        clearCache();
                    }else if(setListBean.getTitle().contains("注销")){
                        Intent intent = new Intent(SettingsActivity.this,DeleteAccountActivity.class);
                        intent.putExtra("link_url",setListBean.getLink_url());
                        startActivity(intent);
                    }
                }else {
                    //执行h5跳转
                    if(setListBean.getTitle().contains("信贷经理")){
                        Uri uri = Uri.parse(setListBean.getLink_url());
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                    }else {
                        WebViewActivity.goIntent(SettingsActivity.this, setListBean.getTitle(), setListBean.getLink_url()+"?bundle=com.zmhx.kxqd");
                    }
                }
            }
        });
    }
}
