/*
 * Shows the popular goods list in a refresh recycler view, opened through the popular deep link.
 * The TopGoodsRcmdPresenter is registered as the list's scroll and pull-to-refresh listener and as
 * the sticky header change listener, and it builds the list adapter. onCreate sets the layout,
 * configures views, then asks the presenter to load. The error and blank views each get a
 * one-pixel line added on top of the base view.
 */
package com.netease.yanxuan.module.home.recommend.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.home.recommend.presenter.TopGoodsRcmdPresenter;

import app.util.ResourceUtil;

import router.SchemeRouter;

import app.network.DeepLinks;

@HTRouter(url = "talnolor://popular")
public class TopGoodsRcmdActivity extends BaseActionBarActivity<TopGoodsRcmdPresenter> {
    public static final String ROUTER_HOST = "popular";
    private HTRefreshRecyclerView mRecyclerView;

    private StickyHeaderView mStickyContainer;

    /**
     * Returns the bottom of the sticky header container, or 0 when the container or its header is
     * missing.
     */
    public int getStickyHeader() {
        return mStickyContainer != null && mStickyContainer.getHeaderContainer() != null ? mStickyContainer.getHeaderContainer().getBottom() : 0;
    }

    private void initContentView() {
        setSepLineVisible(true);
        setTitle(ResourceUtil.getString2(R.string.recommend_title_top_text));
        mRecyclerView = contentView.findViewById(R.id.top_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.addOnScrollListener(presenter);

        // Pull-to-refresh goes to the presenter, while no load-more listener is set and the
        // load-more footer stays hidden.
        mRecyclerView.setOnRefreshListener(presenter);

        mRecyclerView.setLoadMoreViewShow(false);

        mStickyContainer = findViewById(R.id.top_container);
        mStickyContainer.setStickyHeaderChangeListener(presenter);

        presenter.initRecyclerViewAdapter(mRecyclerView);

        // These calls reach the overrides below, so both views get the extra line.
        initErrorView(R.mipmap.all_no_wifi_ic, "");
        initBlankView(R.mipmap.all_no_wifi_ic, R.string.yxapp_name);
    }

    /**
     * Opens the route with no query parameters.
     */
    public static void start(Context context) {
        SchemeRouter.open(context,DeepLinks.Companion.buildUrl(ROUTER_HOST,null));
    }

    @Override
    public void initBlankView(@DrawableRes int image, @StringRes int content) {
        super.initBlankView(image, content);
        // The line is added only if the base call produced a blank view.
        if (yxBlankView != null) {
            View line = new View(getActivity());
            line.setBackgroundResource(R.color.yx_line);
            // Full width and one border width high, taken from a dimension resource.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(R.dimen.border_width_1px));
            yxBlankView.addView(line, params);
        }
    }

    @Override
    public void initErrorView(@DrawableRes int image, String content) {
        super.initErrorView(image, content);
        // Same line as in initBlankView, added only if the base call produced an error view.
        if (yxErrorView != null) {
            View line = new View(getActivity());
            line.setBackgroundResource(R.color.yx_line);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize2(R.dimen.border_width_1px));
            yxErrorView.addView(line, params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_top_goods_rcmd);
        initContentView();
        presenter.loadData(true);
    }

    public void setRefreshComplete(boolean refreshComplete) {
        // Passes the flag straight to the list to end the refresh state.
        mRecyclerView.setRefreshCompleted(refreshComplete);
    }

    public HTRefreshRecyclerView getRv() {
        return this.mRecyclerView;
    }

    @Override
    public void initPresenter() {
        this.presenter = new TopGoodsRcmdPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        presenter.viewPopularPageTab();
    }
}
