/*
 * Lists the user's invitations in a paged RecyclerView and passes the invite count, code and link
 * to the hosting MyFriendsActivity. initView loads page 1. Pull-to-refresh resets page to 1 and
 * the adapter's load-more hook increments it; both request through InvitationPresenterImpl with
 * the same size and inviteType. setInviteList receives each page and uses the shared page field to
 * tell a fresh list from an appended one. showRe switches to the empty panel directly.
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
import com.elnenia.kxqd.presenter.impl.InvitationPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.view.activity.MyFriendsActivity;
import com.elnenia.kxqd.view.activity.WebViewActivity;
import com.elnenia.kxqd.view.adapter.InvitationAdapter;
import com.elnenia.kxqd.view.base.BaseFragment;

public class InvitationFragment extends BaseFragment {


    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.customer_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.my_invitation_line)
    LinearLayout my_invitation_line;
    @BindView(R.id.my_invitation_re)
    RelativeLayout my_invitation_re;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;



    private InvitationAdapter mInvitationAdapter;
    private IKxInvitationPresenter mIKxInvitationPresenter;
    /**
     * page is the 1-based page the next response belongs to; size is the page length and also the
     * threshold for detecting the last page.
     */
    private int page = 1;
    private int size = 10;
    private int inviteType = 0;

     @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.kx_fragment_invitation, container,false);
    }

    @Override
    protected void initView() {
        mIKxInvitationPresenter = new InvitationPresenterImpl(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mInvitationAdapter = new InvitationAdapter();
        mRecyclerView.setAdapter(mInvitationAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mIKxInvitationPresenter.getInviteList(page,size,inviteType);
            }
        });

        mInvitationAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request, so setInviteList sees the number of the
                // page it is answering.
                page++;
                mIKxInvitationPresenter.getInviteList(page,size,inviteType);
            }
        });

        mIKxInvitationPresenter.getInviteList(page,size,inviteType);
    }

    /**
     * Handles each page's response. The three postValue calls cast the host to MyFriendsActivity,
     * so the fragment must live in that activity or a ClassCastException follows.
     */
    public void setInviteList(InvitationInfo.DataBean data){
         // The visibility is decided from the first page only. A null or empty first page
         // shows my_invitation_re.
         if(page == 1 && (data.getInvite_list()==null||data.getInvite_list().size()<=0)){
             my_invitation_line.setVisibility(View.GONE);
             my_invitation_re.setVisibility(View.VISIBLE);

         }else {
             my_invitation_line.setVisibility(View.VISIBLE);
             my_invitation_re.setVisibility(View.GONE);
         }
        ((MyFriendsActivity)getActivity()).count.postValue(data.getNum());
        ((MyFriendsActivity)getActivity()).invitationCode.postValue(data.getInvite_code());
        ((MyFriendsActivity)getActivity()).invitationLine.postValue(data.getInvite_link());
        // Page 1 replaces the adapter's list and stops the refresh spinner; later pages are
        // appended.
        if (page == 1){
            mSwipeRefreshLayout.setRefreshing(false);
            mInvitationAdapter.setNewInstance(data.getInvite_list());
        }else {
            mInvitationAdapter.addData(data.getInvite_list());
        }
        // A page shorter than size ends paging, e.g. 7 items with size 10 calls loadMoreEnd, while
        // a full page of 10 leaves loading open for the next page.
        if (data.getInvite_list()!=null&&data.getInvite_list().size()<size){
            mInvitationAdapter.getLoadMoreModule().loadMoreEnd();
        }else {
            mInvitationAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The listener is set again on every response, so the button opens the activity link from
        // the most recent page.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AliLogUtil.setLog(getContext(),"点击立即邀请按钮","我的好友详情页面","立即邀请（按钮）","");
                WebViewActivity.goIntent(getContext(),"邀请好友",data.getInvite_activity_link());
            }
        });
    }

    /**
     * Shows the empty panel and hides the list panel without touching the adapter or page.
     */
    public void showRe(){
         my_invitation_line.setVisibility(View.GONE);
        my_invitation_re.setVisibility(View.VISIBLE);
    }
}
