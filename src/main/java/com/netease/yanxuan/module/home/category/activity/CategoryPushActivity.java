/*
 * Routed screen listing a second-level category in a refreshable RecyclerView. The presenter
 * receives scroll, refresh, load-more, float-button and search-icon events. onCreate sets the
 * layout first, then wires the views, and calls presenter.initData last. start opens this screen
 * through a deep link that carries both category ids.
 */
package com.netease.yanxuan.module.home.category.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonActionBarActivity;
import com.netease.yanxuan.module.home.category.presenter.CategoryPushPresenter;

import app.network.DeepLinks;
import app.track.TrackEvents;

import scroll.ScrollRestorer;

import router.SchemeRouter;

import java.util.HashMap;

@HTRouter(url = "talnolor://homepage_categoryl2")
public class CategoryPushActivity extends BaseFloatButtonActionBarActivity<CategoryPushPresenter> {
    public static final String ROUTER_HOST = "homepage_categoryl2";

    private HTRefreshRecyclerView mRecyclerView;

    private void initContentView() {
        // Requires setRealContentView to have run, and presenter must already exist because it is
        // registered as a listener below.
        mRecyclerView = (HTRefreshRecyclerView) this.contentView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addOnScrollListener(presenter);
        mRecyclerView.setOnRefreshListener(presenter);
        mRecyclerView.setOnLoadMoreListener(presenter);
        // The load-more footer starts hidden.
        mRecyclerView.setLoadMoreViewShow(false);
        floatButton.setOnClickListener(presenter);

        presenter.initAdapter(mRecyclerView);
    }

    private void initNavigationBar() {
        setRightView(R.drawable.selector_btn_serach_icon);
        setRightClickListener(presenter);
    }

    public static void start(Context context, final long categoryL1Id, final long categoryL2Id) {
        // The ids become decimal strings in the query, e.g. ids 5 and 12 give categoryl1id=5 and
        // categoryl2id=12.
        SchemeRouter.start(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("categoryl1id", Long.toString(categoryL1Id));
                put("categoryl2id", Long.toString(categoryL2Id));

            }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initContentView looks up the RecyclerView in contentView.
        setRealContentView(R.layout.activity_category_push);
        initNavigationBar();
        initContentView();
        presenter.initData();
    }

    public void scrollToTop() {
        // Applies the presenter's recorded vertical scroll to the list, then clears that record.
        ScrollRestorer.restore(presenter.getVerticalScroll(), mRecyclerView);
        presenter.resetVerticalScroll();
    }

    public HTRefreshRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPushPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewCateLev1Ld(presenter.getCategoryL1Id());
    }

    public void scrollToItem(int position, int offset) {
        // The cast holds because initContentView installs a LinearLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        manager.scrollToPositionWithOffset(position, offset);
    }

    public void setHasMore(boolean hasMore) {
        mRecyclerView.setRefreshCompleted(hasMore);
    }
}
