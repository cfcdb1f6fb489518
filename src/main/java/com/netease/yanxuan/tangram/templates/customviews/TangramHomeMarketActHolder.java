/*
 * Shows a promotion entrance cell in a Tangram feed, inflated asynchronously and filled from the
 * cell's JSON extras. When the container view is ready, onAsyncViewCreated stores it and inflate
 * sets the click listener and wraps the view in a MarketView. onBindCellData parses the extras,
 * and when they carry data, refresh binds that data, sets a white background (rounded when corner
 * data exists) and records an exposure. A click opens the entry's scheme URL and records a click
 * through the same tracker. The shared activityVo field links binding to clicks, so a click before
 * any successful bind does nothing.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.talnolor.httptask.home.recommend.IndexActivityEntranceVO;
import com.netease.yanxuan.module.home.tracking.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.view.MarketView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexActivityViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.structure.BaseCell;

@TangramCellParam(layoutId = R.layout.view_suggest_marketing, value = "PromotionAct")
public class TangramHomeMarketActHolder extends TangramBaseGifHolder implements View.OnClickListener {

    private MarketView mMarketView;

    private IndexActivityEntranceVO activityVo;
    private View mRootView;
    /**
     * Serves both as the item height passed to MarketView and as the minimum height reported to
     * the layout.
     */
    private static final int ITEM_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_crowd_fund_height);

    public TangramHomeMarketActHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View containerView) {
        mRootView = containerView;
        inflate();
    }

    @Override
    protected void onBindCellData(BaseCell cell) {
        // If the extras hold no yxData, activityVo keeps whatever an earlier bind set and the view
        // is not refreshed.
        IndexActivityViewModel model = JSON.parseObject(cell.extras.toString(), IndexActivityViewModel.class);
        if (model != null && (model.getYxData() != null)) {
            activityVo = model.getYxData();
            refresh();
        }
    }

    public void inflate() {
        mRootView.setOnClickListener(this);
        // inflate must run before refresh, which relies on mMarketView being set.
        mMarketView = new MarketView(mRootView, mImageController, ITEM_HEIGHT);
    }

    public void refresh() {
        if (activityVo == null) {
            return;
        }
        mMarketView.bind(activityVo);
        if (activityVo.getRoundCorners() != null) {
            mRootView.setBackground(TangramViewHelper.buildTagDrawable(activityVo.getRoundCorners(), Color.WHITE));
        } else {
            mRootView.setBackgroundColor(Color.WHITE);
        }
        // The true flag records an exposure, while onClick passes false for the same tracking
        // payload.
        HomeExposureTracker.track(activityVo.getNesScmExtra(), true);
    }

    @Override
    public void onClick(View v) {
        if (activityVo == null) {
            return;
        }
        jump(activityVo);
        HomeExposureTracker.track(activityVo.getNesScmExtra(), false);
    }

    private void jump(IndexActivityEntranceVO data) {
        // A null or empty scheme URL means the click only records tracking and does not navigate.
        if(TextUtils.isEmpty(data.schemeUrl)){
            return;
        }
        com.netease.hearttouch.router.d.u(getContext(), data.schemeUrl);
    }

    @Override
    public void postBindView(BaseCell cell) {
        super.postBindView(cell);
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
    }

    @Override
    public int getMinHeightPx() {
        return ITEM_HEIGHT;
    }
}
