/*
 * Shows the signed-in user's invite records as a paged list, split into this month (recordType 1)
 * and history (recordType 2). initView creates recordList, the adapter and the refresh and
 * load-more hooks. initData creates the presenter, shows a loading dialog and requests page 1.
 * loadRecords sends page, size and type with the user's token, and the reply goes to an
 * InviteRecordCallback holding the presenter. Refresh and tab switches reset pageIndex to 1 and
 * clear the list, load-more adds one to pageIndex, and showRecords appends the records it is
 * given.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnenia.kxqd.R;

import g.g.a.c.a.c.c_2;
import g.n.a.j.c.e_2;
import project.client.common.widget.divider.DividerBuilder;
import project.client.common.widget.divider.DividerConfig;
import project.client.app.presenter.InviteRecordPresenter;
import project.client.app.presenter.impl.InviteRecordCallback;
import project.client.app.presenter.impl.InviteRecordPresenterImpl;
import project.client.app.bean.InviteRecord;
import project.client.app.view.adapter.InviteRecordAdapter;
import project.client.app.data.account.UserManager;
import project.client.app.view.base.BaseActivity;
import project.client.app.view.contract.InviteRecordView;
import project.client.app.view.dialog.LoadingDialog;
import project.client.app.view.widget.title.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteRecordActivity extends BaseActivity implements InviteRecordView {

    @BindView(R.id.this_month_radio_button)
    public RadioButton mThisMonthRb;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.invite_record_recycler_view)
    public RecyclerView mInviteRecordRv;

    public InviteRecordPresenter presenter;

    public View emptyView;

    /**
     * Passed to the adapter's constructor in initView. Refresh, tab switches and showRecords
     * change it in place rather than replacing it, and the click and refresh handlers assume
     * initView has already run.
     */
    public List<InviteRecord> recordList;
    public InviteRecordAdapter adapter;

    /**
     * Counts from 1. It is reset to 1 on refresh or a tab change and goes up by one on each
     * load-more, so after two load-more triggers the request carries page=3.
     */
    public int pageIndex = 1;
    /**
     * 1 for this month and 2 for history. The radio buttons set it and it is sent as the type
     * parameter.
     */
    public int recordType = 1;

    @Override
    public void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_invite_record);
    }

    @Override
    public void initData() {
        presenter = new InviteRecordPresenterImpl(this);
        LoadingDialog.show(this);
        loadRecords();
    }

    @Override
    public void initTitle() {
        TitleBar.Builder builder = new TitleBar.Builder(this);
        // The title is set through the static TitleBar.Builder.params before build, not through
        // the builder instance.
        TitleBar.Builder.params.title = "邀请记录";
        builder.build();
    }

    @Override
    public void initView() {
        // Refresh reloads page 1 of the current recordType. The list is cleared before the request
        // so the reply is not appended to old rows.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;

                recordList.clear();
                adapter.a_4.b();
                loadRecords();
            }
        });

        mInviteRecordRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recordList = new ArrayList<>();
        adapter = new InviteRecordAdapter(recordList);
        // Load-more asks for the next page, and pageIndex is raised before loadRecords reads it.
        adapter.p().g(new c_2() {
            @Override
            public void a() {
                pageIndex++;
                loadRecords();
            }
        });
        mInviteRecordRv.setAdapter(adapter);
        DividerBuilder dividerBuilder = new DividerBuilder(this);
        // The divider has height 1, no margin, colour textColorEEE, and no line after the last
        // item.
        dividerBuilder.config.margin = 0;
        int color = getResources().getColor(R.color.textColorEEE);
        DividerConfig config = dividerBuilder.config;
        config.color = color;
        config.height = 1;
        config.hideLastDivider = true;
        mInviteRecordRv.addItemDecoration(dividerBuilder.build());

        // Checking this month matches the starting recordType of 1. setChecked does not fire the
        // click listener, so no second load starts.
        mThisMonthRb.setChecked(true);
    }

    /**
     * Each call sends one request for the current pageIndex and recordType, with size fixed at 20.
     * The token from UserManager goes in the Json-Web-Token header.
     */
    public final void loadRecords() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("size", String.valueOf(20));
        params.put("type", String.valueOf(recordType));

        InviteRecordPresenterImpl recordPresenter = (InviteRecordPresenterImpl) presenter;
        InviteRecordCallback callback = new InviteRecordCallback(recordPresenter);
        // authenticated request for one page of invite records
        e_2 request = new g.n.a.j.a<>("https://api.example/api/mobile/customer/invite/list");
        String token = UserManager.instance.getToken();
        request.j_3.c("Json-Web-Token", token);
        request.g(params);
        request.a(callback);
    }

    /**
     * Tapping the tab that is already selected returns early, so no duplicate request is made. A
     * real switch resets paging and clears the list before loading the new type.
     */
    @OnClick({R.id.this_month_radio_button, R.id.history_record_radio_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.this_month_radio_button:
                if (recordType == 1) {
                    return;
                }else {
                    recordType = 1;
                }
                pageIndex = 1;
                recordList.clear();
                adapter.a_4.b();
                loadRecords();
                break;
            case R.id.history_record_radio_button:
                if (recordType == 2) {
                    return;
                }else {
                    recordType = 2;
                }
                pageIndex = 1;
                recordList.clear();
                adapter.a_4.b();
                loadRecords();
                break;
            default:
                break;
        }
    }

    /**
     * The null check covers the case where unbind has already set mRefreshLayout to null.
     */
    public void finishRefresh() {
        LoadingDialog.dismiss();
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Adds the given records after those already shown, then calls adapter.p().e(false) and
     * adapter.a_4.b(). Any earlier emptyView is passed to adapter.u before the size check. If the
     * whole list is still empty, for example on page 1 of a tab with no records, a new error-page
     * view with its own text is inflated and passed to adapter.l.
     */
    public void showRecords(List<InviteRecord> recordList) {
        this.recordList.addAll(recordList);
        adapter.p().e(false);
        adapter.a_4.b();

        if (emptyView != null) {
            adapter.u(emptyView);
        }
        if (this.recordList.size() == 0) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, mInviteRecordRv, false);
            ((TextView) emptyView.findViewById(R.id.title_text)).setText("暂无邀请记录~");
            adapter.l(emptyView);
        }
    }
}
