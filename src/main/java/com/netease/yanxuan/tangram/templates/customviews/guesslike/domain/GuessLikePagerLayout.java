/*
 * Hosts one guess-like tab page: a refresh recycler view from getContentView, a loading overlay
 * and an optional privacy blank view, with a GuessLikeLayoutPresenter rebuilt whenever the tab
 * index changes. Page selection sets the presenter's visibility and registers the recycler with
 * the fragment's NestedScrollVM. Under a HomeFragment parent, the accumulated scroll decides when
 * qualification content is visible. A ClickIndexTabEvent received while the view is attached to a
 * window resets that count.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.domain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.loading.LoadingOverlay;
import app.util.ScreenUtils2;

import category2.CategoryScrollListener;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.eventbus.ClickIndexTabEvent;
import com.netease.yanxuan.module.base.view.BaseBlankFrameLayout;
import com.netease.yanxuan.module.category.view.NestedScrollVM;
import com.netease.yanxuan.module.home.mainframe.HomeFragment;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;

import ht.org.greenrobot.eventbus2.Subscribe;

import festival.IconHost;

import ht.org.greenrobot.eventbus2.ThreadMode;

public class GuessLikePagerLayout extends BaseBlankFrameLayout<GuessLikeLayoutPresenter> implements PageSelectable {

    /**
     * -1 means no tab is set yet, so the first setTabIndex with any other value builds a
     * presenter.
     */
    public int tabIndex = -1;

    public HTRefreshRecyclerView recyclerView;
    public LoadingOverlay loadingOverlay;

    //父fragment
    public Fragment fragment;
    /**
     * Running sum of vertical scroll deltas, reset to 0 on each ClickIndexTabEvent.
     */
    public int scrollOffset = 0;

    /**
     * Set when attachNestedScroll runs while recyclerView or fragment is null, so
     * setupRecyclerView can repeat the attach later.
     */
    public boolean pendingInit = false;

    public View privacyBlankView; //隐私设置空白页

    public void refresh() {

    }

    public GuessLikePagerLayout(@NonNull Context context, Fragment fragment) {
        super(context);
        this.fragment = fragment;
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        if (pendingInit) {
            pendingInit = false;
            attachNestedScroll(true);
        }
        if (fragment instanceof RecommendFragment) {
            // The fragment is cast to IconHost, so a RecommendFragment that is not an IconHost
            // would throw ClassCastException here.
            recyclerView.addOnScrollListener(new CategoryScrollListener(recyclerView, (IconHost) fragment));

        }
        if (fragment.getParentFragment() instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) fragment.getParentFragment();
            recyclerView.addOnScrollListener(new HTBaseRecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    scrollOffset += dy;
                    // The threshold is 1.5 screen heights: on a 2400 px screen, qualification
                    // content stays visible while the offset is under 3600 px.
                    homeFragment.setQualificationVisible(scrollOffset < ScreenUtils2.getScreenHeight() * 1.5F);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                }
            });
        }
    }

    /**
     * The old presenter is destroyed first, so its event-bus registration and controller are
     * released before a new one binds the same recycler.
     */
    public void rebuildPresenter(int tabId) {
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = new GuessLikeLayoutPresenter(this, tabId, recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClickIndexTabEvent event) {
        scrollOffset = 0;
    }

    @Override
    public View getContentView() {
        recyclerView = new HTRefreshRecyclerView(getContext());
        // Zero padding with clipping off on both the wrapper and the inner recycler lets items
        // draw into the edge areas.
        recyclerView.getRecyclerView().setPadding(0, 0, 0, 0);
        recyclerView.setClipToPadding(false);
        recyclerView.getRecyclerView().setClipToPadding(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    public void setTabIndex(int tabIndex) {
        // An unchanged index returns early, so no new presenter or duplicate initial load is
        // started.
        if (this.tabIndex == tabIndex) {
            return;
        }
        this.tabIndex = tabIndex;
        rebuildPresenter(tabIndex);
        presenter.loadInitialData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Bus registration follows window attachment, so ClickIndexTabEvent resets the offset only
        // while the page is attached.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * The nested-scroll attach runs before the presenter becomes visible, and scrollToTop also
     * jumps the list to its first item.
     */
    public void setPageSelected(boolean scrollToTop) {
        attachNestedScroll(scrollToTop);
        setViewVisible(true);
    }

    public void setPageUnSelected() {
        setViewVisible(false);
    }

    public void setViewVisible(boolean visible) {
        if (presenter != null) {
            presenter.setVisible(visible);
        }
    }

    public void hideLoading() {
        // A new overlay is created when none exists or the old one has lost its parent, so dismiss
        // acts on one attached to this view.
        if (loadingOverlay == null || !loadingOverlay.hasParent()) {
            loadingOverlay = new LoadingOverlay(this);
        }
        loadingOverlay.dismiss();
    }

    public void showLoading() {
        if (loadingOverlay == null || !loadingOverlay.hasParent()) {
            loadingOverlay = new LoadingOverlay(this);
        }
        loadingOverlay.showOverlay(false);
    }

    public void showPrivacyBlank() {
        if (privacyBlankView == null) {
            // Inflated once without a root and inserted at index 0, so it sits beneath the
            // recycler and later children; later calls only change its visibility.
            privacyBlankView = LayoutInflater.from(getContext()).inflate(R.layout.view_guesslike_privacy_blank, null);
            addView(privacyBlankView, 0);
        }
        privacyBlankView.setVisibility(VISIBLE);
    }

    public void hidePrivacyBlank() {
        if (privacyBlankView != null) {
            privacyBlankView.setVisibility(GONE);
        }
    }

    public void attachNestedScroll(boolean firstInit) {
        if (recyclerView != null && fragment != null) {
            // The ViewModel is scoped to the fragment, and the recycler is published through its
            // child list so nested scrolling can reach it.
            NestedScrollVM nestedScrollVM = new ViewModelProvider(fragment).get(NestedScrollVM.class);
            nestedScrollVM.getChildList().setValue(recyclerView);
            recyclerView.getRecyclerView().setNestedScrollingEnabled(true);
            if (firstInit) {
                recyclerView.getRecyclerView().scrollToPosition(0);
            }
            return;
        }
        // Reached only when recyclerView or fragment is null; setupRecyclerView performs the
        // attach once called again.
        pendingInit = true;
    }

}
