/*
 * Screen that shows an aggregated goods list in a vertical refreshable list, reached through the
 * router host "aggregation" with an "id" parameter. The activity only builds views. It hands
 * refresh, load-more, scroll and click events to the presenter, which owns the adapter and calls
 * back through setHasMore and scrollToTop. In onCreate the content layout must be set before
 * initContentView looks up the list, and the adapter must be attached before the first load
 * starts.
 */
package com.netease.yanxuan.module.coupon.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.c_2;
import com.netease.hearttouch.router.d;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.scroll.ScrollHelper;
import com.netease.yanxuan.http.UrlHelper;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonActionBarActivity;
import com.netease.yanxuan.module.coupon.presenter.AggregationPresenter;
import com.netease.yanxuan.statistics.PageStatisticsHelper;

import java.util.HashMap;

/**
 * 聚合页面
 */
@c_2(iY = "talnolor://" + AggregationActivity.ROUTER_HOST)
public class AggregationActivity extends BaseFloatButtonActionBarActivity<AggregationPresenter> {
    public static final String ROUTER_HOST = "aggregation";
    private HTRefreshRecyclerView mRecyclerView;

    /**
     * Ids of zero or below are ignored and start nothing; positive ids are passed on as strings.
     */
    public static void start(final Context context, int id) {
        if (id > 0) {
            AggregationActivity.start(context, Integer.toString(id));
        }
    }

    public static void start(final Context context, String id) {
        // Opens the screen through a router URL whose "id" query value the presenter later reads
        // back from the launching intent.
        d.x(context, UrlHelper.buildRouterUrl(AggregationActivity.ROUTER_HOST, new HashMap<String, String>() {{
            put("id", id);
        }}));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_aggregation);
        initContentView();
        // Only the first load passes true and shows the progress dialog; refresh and load-more
        // load silently.
        presenter.loadData(true);
    }

    private void initContentView() {
        mRecyclerView = (HTRefreshRecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setOnRefreshListener(presenter);
        mRecyclerView.setOnLoadMoreListener(presenter);
        // The load-more footer is hidden, while paging is still driven by the presenter's
        // load-more callback.
        mRecyclerView.setLoadMoreViewShow(false);
        mRecyclerView.addOnScrollListener(presenter);
        presenter.initRecyclerViewAdapter(mRecyclerView);
        navigationBarContainer.setOnClickListener(presenter);
        floatButton.setOnClickListener(presenter);
    }

    @Override
    protected void initPresenter() {
        presenter = new AggregationPresenter(this);
    }

    public void setHasMore(boolean hasMore) {
        // Ends the current refresh or load-more state and tells the list whether further pages can
        // be requested.
        mRecyclerView.setRefreshCompleted(hasMore);
    }

    public void scrollToTop() {
        // Scrolls using the offset the presenter has tracked, then resets it so later tracking
        // starts from the top.
        ScrollHelper.scrollToTop(presenter.getVerticalScroll(), mRecyclerView);
        presenter.resetVerticalScroll();
    }

    @Override
    public void showFloatButton(boolean show) {
        floatButton.showFloatButton(show);
    }

    /**
     * 沿用页面统计并传入id即可。
     */
    @Override
    public void onPageStatistics() {
        // Page statistics are tagged with the id read from the intent, which may be null if none
        // was passed.
        PageStatisticsHelper.showAggregationPage(presenter.getId());
    }
}
