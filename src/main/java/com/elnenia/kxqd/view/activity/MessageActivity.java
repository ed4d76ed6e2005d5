/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, where each request
 * sends the current 1-based page and a size of 15. onGetMessageSuccess appends each delivered page
 * and uses its size to decide whether more pages may follow, or shows an empty-state header when
 * nothing is loaded. Tapping a row can open a web page for some type 0 messages and sends a read
 * request for unread rows. Pending reads are keyed by row position so a late success only marks
 * the row that still holds the same message id. Pull-to-refresh and setReadMessageSuccess both
 * reset to page 1, clear the list and query again.
 */
package com.elnenia.kxqd.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnenia.base.recyclerview.RecyclerViewDecoration;
import com.elnenia.base.utils.DisplayUtil;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.MessageBean;
import com.elnenia.kxqd.presenter.IKxMessagePresenter;
import com.elnenia.kxqd.view.adapter.MessageAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.iview.IKxMessageView;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity implements IKxMessageView {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.message_recycler_view)
    RecyclerView mMessageRv;

    /**
     * Passed to the adapter at construction; the code changes this list with addAll or clear and
     * then calls the adapter's notify methods.
     */
    private List<MessageBean.DataBean> mMessageList;
    private MessageAdapter mMessageAdapter;
    private View mEmptyView;
    private IKxMessagePresenter mPresenter;
    /**
     * Row position mapped to the message id of the read request sent for it; a second tap on the
     * same row before a reply replaces the stored id.
     */
    private final Map<Integer, Integer> mPendingReads = new HashMap<>();

    /**
     * 1-based page number, raised by load-more and reset to 1 by refresh or mark-all-read.
     */
    private int page = 1;
    /**
     * Sent as the request size and also used as the full-page threshold when a page arrives.
     */
    private final int pageSize = 15;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.kx_activity_messsage);
    }

    @Override
    protected void initView() {
        mMessageRv.setLayoutManager(new LinearLayoutManager(this));
        mMessageList = new ArrayList<>();
        mMessageAdapter = new MessageAdapter(mMessageList);
        mMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                MessageBean.DataBean dataBean = mMessageList.get(i);
                // Only type 0 messages with a non-empty action may navigate; every other message
                // only goes through the read step below.
                if (dataBean.getType() == 0 && !TextUtils.isEmpty(dataBean.getAction())) {
                    try {
                        JSONObject jsonObject = new JSONObject(dataBean.getAction_data());
                        String action = dataBean.getAction();
                        switch (action){
                            case "h5_detail":
                                // optString returns an empty string for a missing key, so action
                                // data without a url opens nothing.
                                if(!TextUtils.isEmpty(jsonObject.optString("url"))){
                                    WebViewActivity.goIntent(MessageActivity.this, dataBean.getTitle(),jsonObject.optString("url"),true);
                                }
                                break;
                            case "good_detail":

                                break;
                        }
                    } catch (JSONException e) {
                    }

                }


                // 状态：1-已读
                if (mMessageList.get(i).getStatus() != 1) { // 未读状态
                    // Runs whether or not the click navigated, so opening a link also marks the
                    // message read.
                    readMessage(mMessageList.get(i).getId(), i); // 点击阅读后消息改变状态
                }
            }
        });
        mMessageRv.setAdapter(mMessageAdapter);
        // A transparent 12dp line, also drawn before the first and after the last item, so it
        // works as spacing rather than a visible divider.
        mMessageRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtil.dp2px(12.0F))
                .lastLineVisible(true)
                .firstLineVisible(true)
                .create());
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 must replace the old rows, so the list is cleared before querying,
                // because the success callback only appends.
                page = 1;
                mMessageList.clear();
                mMessageAdapter.notifyDataSetChanged();
                selectMessage();
            }
        });
        mMessageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so each load-more asks for the next page
                // after the last one requested.
                page++;
                selectMessage();
            }
        });
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("消息")
                .setMenuText("一键已读")
                .setMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 全部标记已读
                        mPresenter.readMessageAll();
                    }
                })
                .builder();
    }

    @Override
    protected void initData() {
        showDialog();
        // 查询消息
        selectMessage();
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // Also stops the pull-to-refresh spinner, so one call ends both the dialog and the refresh
        // indicator.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 查询全部消息
     */
    @Override
    public void onGetMessageSuccess(List<MessageBean.DataBean> messageList) {
        // A null list counts as 0 items. With size 15, a page of 15 calls loadMoreComplete and
        // allows another load, while a page of 7, or 0, calls loadMoreEnd and stops further loads.
        int count = 0;
        if (messageList != null) {
            count = messageList.size();
            mMessageList.addAll(messageList);
        }
        if (count < pageSize) {
            mMessageAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mMessageAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mMessageAdapter.notifyDataSetChanged();

        // The old empty header is removed first, so it neither stays above newly loaded rows nor
        // gets added twice.
        if(mEmptyView != null){
            mMessageAdapter.removeHeaderView(mEmptyView);
        }


        if(mMessageAdapter.getData().size() == 0){
            // Inflated once and reused; its height is taken from the RecyclerView's current height
            // at that moment.
            if(mEmptyView == null){
                mEmptyView = LayoutInflater.from(MessageActivity.this).inflate(R.layout.view_empty_page, mMessageRv, false);
                mEmptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                mEmptyView.getLayoutParams().height = mMessageRv.getHeight();
                ((TextView)mEmptyView.findViewById(R.id.empty_page_tv)).setText("暂无消息数据~");
            }
            mMessageAdapter.addHeaderView(mEmptyView);
        }
    }

    /**
     * 消息已读成功
     */
    @Override
    public void onReadMessageSuccess(int position) {
        // The pending entry is removed whatever the outcome. For example, if id 42 was sent for
        // position 3 and a refresh then puts id 57 there, the ids differ and the row is left
        // unchanged.
        Integer id = mPendingReads.remove(position);
        if (id == null || position < 0 || position >= mMessageList.size()
                || id.intValue() != mMessageList.get(position).getId()) {
            return;
        }
        mMessageList.get(position).setStatus(1);
        mMessageAdapter.notifyItemChanged(position);
    }

    /**
     * 全部消息已读
     */
    public void setReadMessageSuccess() {
        // 刷新页面，重新查询全部消息
        page = 1;
        // Same reset as pull-to-refresh, so the reloaded rows show the statuses after everything
        // was marked read.
        mMessageList.clear();
        mMessageAdapter.notifyDataSetChanged();
        selectMessage();
    }

    /**
     * Each query carries the current page and pageSize; the page that comes back is appended by
     * onGetMessageSuccess.
     */
    private void selectMessage() {
        Map<String, Integer> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);
        mPresenter.selectMessage(params);
    }

    private void readMessage(int id, int position) {
        Map<String, Integer> params = new HashMap<>();
        params.put("id", id);
        // Recorded before the request so that onReadMessageSuccess can find the entry even if the
        // success arrives straight away.
        mPendingReads.put(position, id);
        mPresenter.readMessage(params, position);
    }
}
