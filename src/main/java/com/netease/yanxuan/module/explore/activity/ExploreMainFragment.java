/*
 * Shows the discovery feed as a two-column staggered list wired to ExploreMainPresenter, which
 * acts as the list's refresh, load-more and scroll listener and as the float button's click
 * listener. The view tree is built once and cached in rootView; later onCreateView calls only
 * detach and return it. When showBackIcon is true, a collapsing app bar fades its top info and
 * slides a background image as it scrolls, and pull-to-refresh is allowed only while the bar is
 * fully expanded. While resumed, the fragment is registered as a festival icon host, with rootView
 * as the icon container.
 */
package com.netease.yanxuan.module.explore.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.view.refreshviewholder.BoxStyleRefreshViewHolder;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonBlankFragment;
import com.netease.yanxuan.module.explore.ExploreDividerItemDecoration;
import com.netease.yanxuan.module.explore.presenter.ExploreMainPresenter;

import app.util.HandlerUtil;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import app.scroll.ScrollToTopHelper;

import festival.IconEntranceManager;
import festival.IconHost;

public class ExploreMainFragment extends BaseFloatButtonBlankFragment<ExploreMainPresenter> implements IconHost {
    public HTRefreshRecyclerView recyclerView;
    public AppBarLayout appBarLayout;
    /**
     * Starts at Integer.MIN_VALUE, which no real offset equals, so the first onOffsetChanged
     * callback always runs through.
     */
    public int scrollOffset = Integer.MIN_VALUE;
    public final int statusBarHeight = ScreenUtils2.getStatusBarHeight();
    public final int appBarHeight = statusBarHeight + ResourceUtil.getDimensionPixelSize2(R.dimen.size_54dp);
    public static final int topPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    /**
     * Measured height of the top background image. It is read on the first offset change where it
     * is still 0 or less, then reused to scale the image's top margin.
     */
    public int topBgHeight;
    public boolean showBackIcon = true;
    /**
     * Argument key for showBackIcon; onCreate falls back to true when the key is absent.
     */
    public static String showBackIconArgKey;

    @Override
    public String getFestivalPageUrl() {
        return ExploreMainActivity.ROUTER_URL;
    }

    @Override
    public ViewGroup getIconContainer() {
        return rootView;
    }

    public boolean isShowIcon() {
        return true;
    }

    public boolean isShowFloatButton() {
        return false;
    }

    public void onRefreshCompleted(boolean isEmpty) {
        recyclerView.setRefreshCompleted(isEmpty);
    }

    /**
     * 滚动顶部
     */
    public void scrollToTop() {
        final RecyclerView recycleView = recyclerView.getRecyclerView();
        int savePosition = (int) ScrollToTopHelper.scrollDistance();
        // Animates toward the top first; the delayed task then snaps the list exactly to position
        // 0 and re-expands the app bar.
        recycleView.smoothScrollToPosition(0);

        // The delay in milliseconds is the time a smooth scroll takes to cover ScrollToTopHelper's
        // threshold.
        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                // The task runs later on the main thread, so the fragment may have been detached
                // by then; in that case no views are touched.
                if (!isAdded()) {
                    return;
                }
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                // scrollToPositionWithOffset(0, 0) puts the first item flush with the top, whereas
                // scrollToPosition only makes it visible.
                if (lm instanceof StaggeredGridLayoutManager) { // StaggeredGridLayoutManager的特殊处理
                    ((StaggeredGridLayoutManager) lm).scrollToPositionWithOffset(0, 0);
                } else if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(0, 0);
                } else {
                    lm.scrollToPosition(0);
                }

                try {
                    // Setting the AppBarLayout behavior's offset to 0 expands the bar fully. The
                    // cast fails if the bar's layout params are not CoordinatorLayout ones, and
                    // any such exception is only logged.
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                    CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        if (((AppBarLayout.Behavior) behavior).getTopAndBottomOffset() != 0) {
                            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.logDebug("ExploreMainFragment","scrollToTop",e);
                }
            }
        }, savePosition);
        // 返回顶部，需要重置那个scrollY
        presenter.resetVerticalScroll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showBackIcon = getArguments().getBoolean(showBackIconArgKey, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds the views, then binds the adapter and loads data. setupViews must
        // run before initRecyclerViewAdapter because it assigns recyclerView.
        if (rootView == null) {
            View base = super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_explore_main);
            setupViews(base);
            presenter.initRecyclerViewAdapter(recyclerView);
            presenter.refresh();
        } else {
            // A cached rootView may still be attached to its previous container. It is removed
            // first, so returning it does not raise the "child already has a parent" error.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public final void setupViews(View view) {
        recyclerView = (HTRefreshRecyclerView) view.findViewById(R.id.rv_explore_items);

        // Two vertical columns; GAP_HANDLING_NONE keeps items from being moved between spans to
        // close gaps.
        StaggeredGridLayoutManager sgm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        sgm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recyclerView.addItemDecoration(new ExploreDividerItemDecoration(2, ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp), topPadding, topPadding));
        recyclerView.setLayoutManager(sgm);
        recyclerView.setOnLoadMoreListener(presenter);
        recyclerView.setOnRefreshListener(presenter);
        recyclerView.addOnScrollListener(presenter);
        // An empty no-more text with zero height, plus a hidden load-more view, leaves no footer
        // at the end of the list.
        recyclerView.setNoMoreTextAndHeight("", 0);
        ExploreRefreshViewHolder viewHolder = new ExploreRefreshViewHolder(getContext());
        recyclerView.setRefreshViewHolder(viewHolder);
        recyclerView.setLoadMoreViewShow(false);

        floatButton.setOnClickListener(presenter);

        appBarLayout = view.findViewById(R.id.appbar_layout);

        // Without the back icon, the app bar and mask are hidden and the list is padded by
        // topPadding instead; clipToPadding false lets items scroll through that padding. The
        // early return means no offset listener is attached in this mode.
        if (!showBackIcon) {
            view.findViewById(R.id.iv_status_bar_mask).setVisibility(View.GONE);
            appBarLayout.setVisibility(View.GONE);
            RecyclerView recyclerView = this.recyclerView.getRecyclerView();
            recyclerView.setPadding(0, topPadding, 0, 0);
            recyclerView.setClipToPadding(false);
            return;
        }
        View statusBarMask = view.findViewById(R.id.iv_status_bar_mask);
        if (statusBarMask.getLayoutParams() != null) {
            statusBarMask.getLayoutParams().height = statusBarHeight;
        }
        if (appBarLayout.getLayoutParams() != null) {
            appBarLayout.getLayoutParams().height = appBarHeight;
        }
        final View topInfo = appBarLayout.findViewById(R.id.fl_top_info);
        final View topBgView = view.findViewById(R.id.iv_top_bg);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is expanded and grows more negative as it
                // collapses; a repeated value is ignored.
                if (scrollOffset == verticalOffset) {
                    return;
                }
                scrollOffset = verticalOffset;
                int offset = Math.abs(verticalOffset);
                int scrollRange = appBarLayout.getTotalScrollRange();

                // pull-to-refresh only while the app bar is fully expanded
                recyclerView.setOnRefreshListener(offset == 0 ? presenter : null);
                // Share of half the scroll range covered, so the top info is fully faded by half
                // collapse. Example: scrollRange 200 and offset 50 give 50*100/100 = 50, so alpha
                // is 0.5; an offset of 100 or more clamps alpha to 0.
                int percentage = (offset * 100) / (scrollRange / 2);


                // 渐变
                if (topInfo != null) {
                    topInfo.setAlpha(Math.max(100 - percentage, 0) / 100f);
                }

                if (topBgView != null) {
                    if (topBgHeight <= 0) {
                        topBgHeight = topBgView.getMeasuredHeight();
                    }
                    if (topBgView.getLayoutParams() != null) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topBgView.getLayoutParams();
                        // Moves the background up in proportion to the collapse, reaching
                        // -topBgHeight when the bar is fully collapsed. Example: topBgHeight 300,
                        // scrollRange 200 and verticalOffset -100 give a margin of -150.
                        params.topMargin = ((verticalOffset * topBgHeight) / scrollRange);
                        topBgView.setLayoutParams(params);
                    }
                }
            }
        });
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void initPresenter() {
        this.presenter = new ExploreMainPresenter(this);
    }

    @Override
    public String getPageUrl() {
        // With the back icon hidden, the page reports the same URL as
        // ExploreMainActivity.ROUTER_URL.
        return showBackIcon ? "talnolor://subjecttable" : "talnolor://subjectchild";
    }

    /**
     * Transparent refresh header, and a gray_ee load-more background.
     */
    public static class ExploreRefreshViewHolder extends BoxStyleRefreshViewHolder {

        public ExploreRefreshViewHolder(Context context) {
            super(context);
            setRefreshViewBackgroundResId(R.color.transparent);
        }

        @Override
        public View onInitLoadMoreView() {
            View loadMoreView = super.onInitLoadMoreView();
            loadMoreView.setBackgroundColor(ResourceUtil.getColor2(R.color.gray_ee));
            return loadMoreView;
        }

        @Override
        public View onInitRefreshView() {
            return super.onInitRefreshView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration is paired with onResume, so IconEntranceManager holds this fragment as an
        // icon host only while it is resumed.
        IconEntranceManager.getInstance().removeIconHolder(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        IconEntranceManager.getInstance().addIconHolder(this);

    }
}
