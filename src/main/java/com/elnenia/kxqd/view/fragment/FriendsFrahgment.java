/*
 * Shows a paged list of invited friends in a pull-to-refresh RecyclerView and reports the invite
 * count, code and link to the hosting activity. initView wires refresh, load-more and the first
 * request through the invitation presenter, all sharing one page counter. When a result arrives,
 * setInviteList uses that counter to replace or append the adapter data, decide whether more pages
 * remain, and switch between the list panel and the empty-state panel. showRe forces the
 * empty-state panel on its own.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.model.InvitationInfo;
import com.elnenia.kxqd.presenter.IKxInvitationPresenter;
import com.elnenia.kxqd.presenter.impl.FriendsPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.view.activity.MyFriendsActivity;
import com.elnenia.kxqd.view.activity.WebViewActivity;
import com.elnenia.kxqd.view.adapter.InvitationAdapter;
import com.elnenia.kxqd.view.base.BaseFragment;

public class FriendsFrahgment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.customer_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.friends_invitation_line)
    LinearLayout my_invitation_line;
    @BindView(R.id.friends_invitation_re)
    RelativeLayout my_invitation_re;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private InvitationAdapter mInvitationAdapter;
    private IKxInvitationPresenter mIKxInvitationPresenter;

    /**
     * One-based page number shared by the request callbacks and setInviteList; its value when a
     * result arrives decides replace versus append.
     */
    private int page = 1;
    /**
     * Also the threshold setInviteList uses to detect the last page.
     */
    private int size = 10;
    private int inviteType = 1;


    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.kx_fragment_friends, container, false);
    }

    @Override
    protected void initView() {
        mIKxInvitationPresenter = new FriendsPresenterImpl(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mInvitationAdapter = new InvitationAdapter();
        mRecyclerView.setAdapter(mInvitationAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next result replace the list and stop the refresh
                // spinner.
                page = 1;
                mIKxInvitationPresenter.getInviteList(page, size, inviteType);
            }
        });
        mInvitationAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request, so setInviteList sees the page it is receiving and
                // appends.
                page++;
                mIKxInvitationPresenter.getInviteList(page, size, inviteType);
            }
        });
        // The first load runs with page still 1, so its result replaces the empty adapter.
        mIKxInvitationPresenter.getInviteList(page, size, inviteType);

    }

    /**
     * Receives one page of results. The hosting activity must be a MyFriendsActivity, or the casts
     * below fail. A null or empty first page shows the empty-state panel.
     */
    public void setInviteList(InvitationInfo.DataBean data) {
        if (data.getInvite_list() != null && data.getInvite_list().size() > 0) {
            my_invitation_line.setVisibility(View.VISIBLE);
            my_invitation_re.setVisibility(View.GONE);

        } else if (page == 1) {
            my_invitation_line.setVisibility(View.GONE);
            my_invitation_re.setVisibility(View.VISIBLE);
        }
        ((MyFriendsActivity) getActivity()).count.postValue(data.getNum());
        ((MyFriendsActivity) getActivity()).invitationCode.postValue(data.getInvite_code());
        ((MyFriendsActivity) getActivity()).invitationLine.postValue(data.getInvite_link());
        // Only the first page turns the refresh spinner off.
        if (page == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mInvitationAdapter.setNewInstance(data.getInvite_list());
        } else {
            mInvitationAdapter.addData(data.getInvite_list());
        }
        // A short page ends loading: with size 10, a page of 4 calls loadMoreEnd, while a full
        // page of 10 calls loadMoreComplete and lets another request run. A null list also takes
        // the loadMoreComplete branch.
        if (data.getInvite_list() != null && data.getInvite_list().size() < size) {
            mInvitationAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mInvitationAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Reassigned on every result, so the button opens the activity link from the latest page.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AliLogUtil.setLog(getContext(),"点击立即邀请按钮","我的好友详情页面","立即邀请（按钮）","");
                WebViewActivity.goIntent(getContext(), "邀请好友", data.getInvite_activity_link());
            }
        });
    }

    /**
     * Unlike setInviteList, this leaves the page counter and adapter data unchanged.
     */
    public void showRe() {
        my_invitation_line.setVisibility(View.GONE);
        my_invitation_re.setVisibility(View.VISIBLE);
    }
}
