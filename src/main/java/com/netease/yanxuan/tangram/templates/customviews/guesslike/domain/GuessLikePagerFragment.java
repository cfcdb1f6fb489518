/*
 * Builds a fragment whose content is a refresh recycler view, feeding it through a presenter tied
 * to the "tab_id" argument. onCreateView reuses the existing content view when nothing changed and
 * rebuilds the view or presenter only when the view is missing, detached or the tab differs.
 * bindToParentScroll hands the list to the parent fragment's shared NestedScrollVM. A bind
 * requested before the view exists is stored in pendingScrollTop and replayed at the end of
 * onCreateView.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.domain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.category.view.NestedScrollVM;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;

import app.util3.ScreenUtil;
import app.category.scroll.CategoryScrollListener;
import app.festival.icon.FestivalIconHost;

@Deprecated
public class GuessLikePagerFragment extends BaseBlankFragment<GuessLikePresenter> {
    public HTRefreshRecyclerView refreshView;
    /**
     * Set when bindToParentScroll runs too early; onCreateView clears it and replays the bind.
     */
    public boolean pendingScrollTop = false;
    /**
     * Starts at -1, meaning no tab has been bound yet.
     */
    public int tabId = -1;

    public GuessLikePagerFragment() {
        reuseContentView = true;
    }

    @Override
    public void inflateContentView(LayoutInflater inflater) {
        super.inflateContentView(inflater);
    }

    @Override
    public void initPresenter() {
        // The presenter needs the tab id, so onCreateView makes it.
    }

    @Override
    public void onReload() {

    }

    /**
     * Needs both the list and a parent fragment; without either it only records the request for
     * onCreateView to replay.
     */
    public void bindToParentScroll(boolean scrollTop) {
        if (refreshView == null || getParentFragment() == null) {
            pendingScrollTop = true;
            return;
        }

        // The provider is scoped to the parent fragment, so the parent reads the same
        // NestedScrollVM instance.
        NestedScrollVM nestedScrollVM = new ViewModelProvider(getParentFragment()).get(NestedScrollVM.class);
        nestedScrollVM.getChildList().setValue(refreshView);
        refreshView.getRecyclerView().setNestedScrollingEnabled(true);
        if (scrollTop) {
            refreshView.getRecyclerView().scrollToPosition(0);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int currentTab = -1;
        if (getArguments() != null) {
            currentTab = getArguments().getInt("tab_id", -1);
        }
        // A missing or negative argument never counts as a change. For example, tabId 3 with
        // tab_id 5 rebuilds, while a missing tab_id leaves tabId 3 alone.
        boolean tabChange = currentTab >= 0 && currentTab != tabId;
        if (contentView == null || refreshView == null ||
                refreshView.getParent() != contentView || tabChange) {
            super.onCreateView(inflater, container, savedInstanceState);
            tabId = currentTab;
            // The base call may supply a fresh content view, so an old list whose parent differs
            // is replaced rather than reused.
            if (refreshView == null || refreshView.getParent() != contentView) {
                refreshView = new HTRefreshRecyclerView(inflater.getContext());
                refreshView.getRecyclerView().setPadding(0, ScreenUtil.dpToPx(10.0F), 0, 0);
                refreshView.setClipToPadding(false);
                refreshView.getRecyclerView().setClipToPadding(false);
                refreshView.setHasFixedSize(true);
                Fragment topFragment = getParentFragment();
                //添加滚动监听
                if (topFragment instanceof RecommendFragment) {
                    // The cast assumes any RecommendFragment parent also implements
                    // FestivalIconHost; otherwise it throws ClassCastException.
                    FestivalIconHost host = (FestivalIconHost) topFragment;
                    refreshView.addOnScrollListener(new CategoryScrollListener(refreshView,host));
                }
                contentView.addView(refreshView);
            }

            // A tab change always gets a new presenter bound to the new tab id.
            if (presenter == null || tabChange) {
                presenter = new GuessLikePresenter(this, tabId);
                ((GuessLikePresenter) presenter).onCreateView(this,refreshView);
            }

            // The replay always scrolls to the top, whatever the deferred call asked for.
            if (pendingScrollTop) {
                pendingScrollTop = false;
                bindToParentScroll(true);
            }
        } else if (contentView.getParent() instanceof ViewGroup) {
            // 复用已有视图前先从旧父布局中移除
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }

        if (contentView != null) {
            contentView.setFitsSystemWindows(false);
        }
        return contentView;
    }

    /**
     * The presenter is torn down only after the base fragment's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            ((GuessLikePresenter) presenter).onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            ((GuessLikePresenter) presenter).onResume();
        }
    }
}
