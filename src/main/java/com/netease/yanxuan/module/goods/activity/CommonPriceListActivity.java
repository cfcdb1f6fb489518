/*
 * Hosts a routed price-list screen with a refreshable list under a selector bar, and hands
 * loading, scrolling, clicks and statistics to its presenter. onCreate sets the layout, then
 * initViews binds the views, puts the blank view into the content frame and registers the
 * presenter as the load-more, scroll and float-button click listener before calling
 * presenter.init. The public methods let code outside the activity scroll back to the top, show or
 * hide the selector, and end a refresh.
 */
package com.netease.yanxuan.module.goods.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonActionBarActivity;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.goods.presenter.CommonPriceListPresenter;
import com.netease.yanxuan.module.selectorview.view.SelectorView;

import app.util.ResourceUtil;

import scroll.ScrollRestorer;

@HTRouter(url = "talnolor://commonpricelist")
public class CommonPriceListActivity extends BaseFloatButtonActionBarActivity<CommonPriceListPresenter> {
    private HTRefreshRecyclerView mRecyclerView;
    private SelectorView mSelectorView;
    private FrameLayout mFlContainer;

    private void initViews() {
        mRecyclerView = (HTRefreshRecyclerView) findView(R.id.rv_common_price_list);
        mSelectorView = (SelectorView) findView(R.id.selector_common_price_list);
        mFlContainer = (FrameLayout) findView(R.id.fl_content_common_price_list);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This must run after mFlContainer is assigned, because initBlankView adds the blank view
        // to that frame.
        initBlankView(R.mipmap.refund_empty_goods_ic, R.string.sa_result_no_match_result);

        presenter.setSelectorModel(mSelectorView, contentView);
        mRecyclerView.setOnLoadMoreListener(presenter);
        mRecyclerView.addOnScrollListener(presenter);
        // init runs only after the presenter is attached as load-more and scroll listener, so the
        // list it sets up already reports to it.
        presenter.init(mRecyclerView);
        floatButton.setOnClickListener(presenter);
    }

    @Override
    public void initBlankView(@DrawableRes int imageId, @StringRes int hintId) {
        // The view is created and hidden only on the first call; later calls reuse it and only
        // change its hint and icon.
        if (yxBlankView == null) {
            yxBlankView = YXBlankView.create(this);
            yxBlankView.setVisibility(View.GONE);
            mFlContainer.addView(yxBlankView);
        }
        yxBlankView.setBlankHint(ResourceUtil.getString2(hintId));
        yxBlankView.setBlankIconDrawable(ResourceUtil.getDrawable2(imageId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_common_price_list);
        initViews();
    }

    public void scrollToTop() {
        // Uses the offset the presenter holds as scroll listener, then zeroes it so the next
        // scroll starts counting from the top.
        ScrollRestorer.scrollToTop(presenter.getScrollY(), mRecyclerView);
        presenter.resetScrollY();
    }

    public void scrollToTopWithoutAnim() {
        // Jumps straight to the first item with no animation, but still clears the presenter's
        // stored offset so it matches the new position.
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        presenter.resetScrollY();
    }

    public void setSelectorViewVisible(boolean isShow) {
        mSelectorView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The separator line shows only when the selector is hidden, so exactly one of them is
        // visible at a time.
        setSepLineVisible(!isShow);
    }

    @Override
    public void initPresenter() {
        presenter = new CommonPriceListPresenter(this);
    }

    @Override
    public void onPageStatistics() {
        presenter.viewItemGoodsList();
    }

    public void setRefreshComplete(boolean isSuccess) {
        mRecyclerView.setRefreshCompleted(isSuccess);
    }

}
