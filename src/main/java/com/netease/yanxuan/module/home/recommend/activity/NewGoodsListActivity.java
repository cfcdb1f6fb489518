/*
 * Shows the new-goods list as a two-column staggered grid under a navigation bar that starts
 * transparent over the content and can be faded in. onCreate sets the layout and then wires the
 * grid, load-more and float button to the presenter, which drives paging, scrolling and the float
 * button through this activity's public methods. setStatusAlpha moves the title colour, back icon,
 * separator and status-bar icon shade across the thresholds 0.1 and 1.0. Once setStatusBar has
 * created the special status view, getStateBarHeight and setStickyHeaderViewMargin add the
 * status-bar height to their offsets.
 */
package com.netease.yanxuan.module.home.recommend.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonActionBarActivity;
import com.netease.yanxuan.module.home.newItem.FixStaggeredGridLayoutManager;
import com.netease.yanxuan.module.home.newItem.LatestItemDecoration;
import com.netease.yanxuan.module.home.recommend.presenter.NewGoodsListPresenter;

import app.network.DeepLinks;
import router.SchemeRouter;
import scroll.ScrollRestorer;
import app.track.TrackEvents;
import app.ui.StatusBarUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;

@HTRouter(url = "talnolor://newgoods")
public class NewGoodsListActivity extends BaseFloatButtonActionBarActivity<NewGoodsListPresenter> {

    public static final String ROUTER_HOST = "newgoods";

    private HTRefreshRecyclerView mRecyclerView;
    private StickyHeaderView mStickyContainer;
    private View mStatusView;

    private void initContentView() {
        mRecyclerView = contentView.findViewById(R.id.recyclerView);
        // With no item animator, adapter updates redraw cells in place without change animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.suggest_background_color));
        mRecyclerView.addItemDecoration(new LatestItemDecoration());
        mStickyContainer = contentView.findViewById(R.id.sticky_header_view);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new FixStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the layout manager does not shift items between the two columns
        // to fill gaps, so each item keeps the column it was first laid out in.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // The presenter is the load-more, scroll and float-button listener. It also gets this same
        // layout manager so it can build the adapter against it.
        mRecyclerView.setOnLoadMoreListener(presenter);
        mRecyclerView.addOnScrollListener(presenter);
        floatButton.setOnClickListener(presenter);
        presenter.initRecyclerViewAdapter(mRecyclerView, staggeredGridLayoutManager);

        setTitle(R.string.new_goods);
        floatButton.setBottomMargin(ResourceUtil.getDimensionPixelSize2(R.dimen.size_64dp));
        // The bar is made transparent first. The container then gets a dark gradient, and the
        // status icons are set light to match the white title.
        setNavigationBarTransparent();
        getNavigationBarContainer().setBackgroundResource(R.drawable.gradient_alpha40_black);
        setImmersionIconColor(false);
        // Clears any click handler on the bar container, so only the back button below reacts.
        getNavigationBarContainer().setOnClickListener(null);
        setNavigationOnClickListener(view -> finish());
    }

    private void setImmersionIconColor(boolean dark) {
        if (getActivity() != null) {
            StatusBarUtil.setLightStatusBar(getActivity().getWindow(), dark);
        }
    }

    /**
     * Goes through the router with a deep link built from ROUTER_HOST and no parameters, which
     * matches this class's HTRouter url.
     */
    public static void start(Context context) {
        SchemeRouter.route(context, DeepLinks.Companion.buildUrl(ROUTER_HOST, null));
    }

    /**
     * The navigation bar height, plus the status-bar height less 2 once the special status view
     * exists. For example, a 48 px bar and a 24 px status bar give 70. scrollToPosition uses this
     * as the offset, so the target row stops below the bar.
     */
    public int getStateBarHeight() {
        return navigationBar.getHeight() + (mStatusView == null ? 0 : ScreenUtils2.getStatusBarHeight() - 2);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initContentView, which looks its views up in contentView.
        setRealContentView(R.layout.fragment_new_item_home_page);
        initContentView();
    }

    public void scrollToPosition(int position) {
        // The cast holds because initContentView installs a staggered layout manager.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, getStateBarHeight());
    }

    public void scrollToTop() {
        // Scrolls back using the distance the presenter has tracked, then zeroes that count so
        // tracking restarts from the top.
        ScrollRestorer.scrollToTop(presenter.getVerticalScroll(), mRecyclerView);
        presenter.resetVerticalScroll();
    }

    public void setNavigationBarTransparent() {
        setNavigationBarBackgroundAlpha(0.0f);
        getNavigationBarContainer().setAlpha(1.0f);
        getNavigationBarView().getSepLine().setVisibility(View.GONE);
        // setStatusAlpha(0) sets light status icons, a white title and no separator. The back icon
        // it sets is replaced two lines below.
        setStatusAlpha(0.0f);
        // Zero top padding lets the grid run under the transparent bar.
        setContentViewPaddingTop(0);
        setTitleTextColorRes(R.color.white);
        setNavigationBackIcon(R.drawable.selector_good_detail_back_up);
    }

    /**
     * Below or at 0.1 the title is white and fully opaque. Above 0.1 it is dark and fades with
     * alpha. For example, 0.5 gives a dark half-opaque title, dark status icons, the mipmap back
     * icon and no separator. Only 1.0 or more switches to the bottom back selector and shows the
     * separator.
     */
    public void setStatusAlpha(float alpha) {
        if (alpha > 0.1) {
            setImmersionIconColor(true);
            setTitleAlpha(alpha);
            setTitleTextColorRes(R.color.gray_33);
        } else {
            setImmersionIconColor(false);
            setTitleTextColorRes(R.color.white);
            setTitleAlpha(1.0f);
        }
        setNavigationBackIcon(alpha >= 1.0f ? R.drawable.selector_good_detail_back_bottom : R.mipmap.all_newgoods_ic_back_nor);
        setNavigationBarBackgroundAlpha(alpha);
        getNavigationBarView().getSepLine().setVisibility(alpha >= 1.0f ? View.VISIBLE : View.GONE);
        // The status view exists only after setStatusBar has created it.
        if (mStatusView != null) {
            mStatusView.setAlpha(alpha);
        }
    }

    @Override
    public void setStatusBar() {
        if (mStatusBarController != null) {
            // Applies a transparent status-bar colour over rootView.
            mStatusBarController.apply(getActivity(),
                    rootView,
                    null,
                    ResourceUtil.getColor2(R.color.transparent),
                    true,
                    0);
            // The special status view is created at most once, and only where StatusBarUtil
            // reports support. The sticky header margin is then recomputed to include it.
            if (mStatusView == null && StatusBarUtil.isSupported()) {
                mStatusView = BaseActionBarActivity.setSpecialStatusBar(this);
                setStickyHeaderViewMargin();
            }
        }
    }

    public void setStickyHeaderViewMargin() {
        if (mStickyContainer != null) {
            // The full bar height plus the full status-bar height when the status view exists, so
            // a sticky header pins just below both.
            int height = navigationBar.getHeight() + (mStatusView == null ? 0 : ScreenUtils2.getStatusBarHeight());
            mStickyContainer.setStickyHeaderTopMargin(height);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new NewGoodsListPresenter(this);
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewNewItem(false);
    }

    public void refreshCurrentHeaderView() {
        mStickyContainer.refreshHeader();
    }

    public void setContentViewPaddingTop(int paddingTop) {
        contentView.setPadding(contentView.getPaddingLeft(), paddingTop, contentView.getPaddingRight(), contentView.getPaddingBottom());
    }

    public void setHasMore(boolean hasMore) {
        // Ends the current load and passes on whether more pages remain.
        mRecyclerView.setRefreshCompleted(hasMore);
    }

    @Override
    public void showFloatButton(boolean isShow) {
        floatButton.setVisibleAnimated(isShow);
    }

}
