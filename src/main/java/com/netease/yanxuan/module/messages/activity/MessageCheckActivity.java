/*
 * Shows one kind of message as a list that can be refreshed and paged, with the presenter driving
 * the data and the paging. onCreate builds the list and makes the presenter its refresh listener,
 * its load-more listener and the click listener of the navigation bar. The presenter then updates
 * the view through setAdapter, setLoadMoreEnabled, endRefresh and scrollToTop.
 */
package com.netease.yanxuan.module.messages.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.messages.presenter.MessageCheckPresenter;

/**
 * One kind of message (delivery, assets, interaction, notice), opened with the "title" and
 * "message_type" the presenter reads; the presenter loads and pages the list.
 */
@HTRouter(url = {MessageCheckActivity.ROUTER_ASSETS_URL, MessageCheckActivity.ROUTER_DELIVERY_URL,
        MessageCheckActivity.ROUTER_INTERACTION_URL, MessageCheckActivity.ROUTER_NOTIFY_URL})
public class MessageCheckActivity extends BaseActionBarActivity<MessageCheckPresenter> {
    // All four routes open this same screen; the kind of message shown comes from the intent
    // extras, not from the route.
    public static final String ROUTER_ASSETS_URL = "talnolor://assetsmsg";
    public static final String ROUTER_DELIVERY_URL = "talnolor://deliverymsg";
    public static final String ROUTER_INTERACTION_URL = "talnolor://interactionmsg";
    public static final String ROUTER_NOTIFY_URL = "talnolor://notifymsg";

    private HTRefreshRecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_message_check);
        mRecyclerView = findViewById(R.id.rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOnRefreshListener(presenter);
        mRecyclerView.setOnLoadMoreListener(presenter);
        // onCreate uses presenter, so initPresenter must already have created it by this point.
        getNavigationBarContainer().setOnClickListener(presenter);
    }

    @Override
    public void initPresenter() {
        presenter = new MessageCheckPresenter(this);
    }

    public void setAdapter(TRecycleViewAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mRecyclerView.enableLoadMore(enabled);
    }

    // Ends the refresh or load that is in progress and passes hasMore on to the list.
    public void endRefresh(boolean hasMore) {
        mRecyclerView.setRefreshCompleted(hasMore);
    }

    // Jumps to the first message without animation.
    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }
}
