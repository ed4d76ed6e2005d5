/*
 * Lets the user choose one identity entry from a grid and saves the choice. initView asks
 * IdentityPresenter for the entries, and onCustomerLinkSuccess stores them in dataBeans and feeds
 * them to the grid adapter. A tap records the index in pos and tells the adapter to highlight it.
 * Confirm sends that entry's id to saveCustomerType, and onSaveCustomerSuccess opens MainActivity
 * and closes this screen.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.CustomerLinkBean;
import com.elnenia.kxqd.presenter.IdentityPresenter;
import com.elnenia.kxqd.presenter.impl.IdentityPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.view.adapter.IdentityGvAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.ClassifyGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdentitySelectActivity extends BaseActivity {

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_identity_select);
    }

    @BindView(R.id.identity_select_gv)
    ClassifyGridView identity_select_gv;

    private IdentityGvAdapter identityGvAdapter;

    private IdentityPresenter presenter;
    /**
     * Index into dataBeans. Only grid taps change it, and confirm reads it.
     */
    private int pos = 0;
    /**
     * The same list that is handed to the adapter, so a grid position indexes it directly.
     */
    private List<CustomerLinkBean.DataBean> dataBeans;

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        presenter = new IdentityPresenterImpl(this);
        // The results come back through onCustomerLinkSuccess, which relies on identityGvAdapter
        // being assigned just below.
        presenter.customerLink();
        identityGvAdapter = new IdentityGvAdapter(this);
        identity_select_gv.setAdapter(identityGvAdapter);
        identity_select_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                // A tap can only come from a populated grid, and the grid's data is dataBeans, so
                // get(pos) has an entry to log.
                AliLogUtil.setLog(IdentitySelectActivity.this, "标签","身份选择页面",dataBeans.get(pos).getTitle(),"");
                identityGvAdapter.setCurrentPosition(position);

            }
        });
    }

    /**
     * Sends the id of the entry at pos as select_id. With no tap this is the first entry; nothing
     * is sent until dataBeans is loaded and non-empty.
     */
    @OnClick(R.id.identity_select_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.identity_select_confirm:
                if (dataBeans == null || dataBeans.isEmpty()) {
                    break;
                }
                AliLogUtil.setLog(this, "点击进入首页","身份选择页面", "进入首页","");
                Map<String, Integer> params = new HashMap<>();
                params.put("select_id", dataBeans.get(pos).getId());
                presenter.saveCustomerType(params);
                break;
        }
    }

    public void onCustomerLinkSuccess(List<CustomerLinkBean.DataBean> list) {
        dataBeans = list;
        identityGvAdapter.setData(list);
    }

    public void onSaveCustomerSuccess() {
        startActivity(MainActivity.class);
        finish();
    }
}
