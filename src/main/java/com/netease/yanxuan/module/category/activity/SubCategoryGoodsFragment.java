/*
 * Shows a sub-category goods list with load-more, using a view cached in rootView and reused
 * across onCreateView calls. The presenter drives the list as its load-more listener and as a
 * scroll listener. In onPageStatistics the fragment publishes its list into the activity-scoped
 * NestedScrollVM that NewCategoryActivity also obtains. The pageVisible flag backs isUserVisible.
 * It is set true only in onPageStatistics and is cleared on pause, on hide, on a false visibility
 * hint and when the view detaches from its window.
 */
package com.netease.yanxuan.module.category.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.category.presenter.SubCategoryGoodsPresenter;
import com.netease.yanxuan.module.category.view.NestedScrollVM;

import app.ui.recycler.RecyclerViewUtils;

import category2.CategoryScrollListener;

import festival.IconHost;

/**
 * 商品列表Fragment
 */
public class SubCategoryGoodsFragment extends BaseBlankFragment<SubCategoryGoodsPresenter> {
    public HTRefreshRecyclerView goodsRecyclerView;
    /**
     * Answers isUserVisible. It defaults to false until onPageStatistics runs.
     */
    public boolean pageVisible;

    @Override
    public void initPresenter() {
        presenter = new SubCategoryGoodsPresenter(this);
    }

    @Override
    public void setStatusBar() {
        // doNothing
    }

    /**
     * Requires rootView and the presenter to exist. Both listeners must be set before
     * presenter.init receives the list.
     */
    public final void initRecyclerView() {
        goodsRecyclerView = rootView.findViewById(R.id.rv_goods_list);
        goodsRecyclerView.setHasFixedSize(true);
        goodsRecyclerView.getRecyclerView().setNestedScrollingEnabled(true);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsRecyclerView.setNoMoreTextAndHeight("", 0);
        goodsRecyclerView.setLoadMoreViewShow(true);
        goodsRecyclerView.setOnLoadMoreListener(presenter);
        goodsRecyclerView.addOnScrollListener(presenter);
        presenter.init(goodsRecyclerView);
        // The extra scroll listener is added only when the host is NewCategoryActivity. It casts
        // the context to IconHost, so that activity must implement it.
        if (getContext() instanceof NewCategoryActivity) {
            goodsRecyclerView.addOnScrollListener(new CategoryScrollListener(goodsRecyclerView, (IconHost) getContext()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_category_sub_goods_list);
            initRecyclerView();
            // Detaching clears visibility. Attaching does not set it back, so only
            // onPageStatistics can make the page visible again.
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    setPageVisible(false);
                }
            });
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // The cached view is removed from its old parent so the new container can add it. An
            // Android View can have only one parent.
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // This runs on every call, including when the cached view is reused.
        rootView.setFitsSystemWindows(false);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            setPageVisible(false);
        }
    }

    @Override
    public void onPageStatistics() {
        super.onPageStatistics();
        // Because the view model is activity-scoped, the last fragment to record statistics
        // becomes the child list seen by the activity's nested layout.
        NestedScrollVM nestedScrollVM = new ViewModelProvider(getActivity()).get(NestedScrollVM.class);
        nestedScrollVM.getChildList().setValue(goodsRecyclerView);
        // Set before notifyAdapter, so isUserVisible reads true during that refresh.
        setPageVisible(true);
        presenter.notifyAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        setPageVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            setPageVisible(false);
        }
    }

    @Override
    public boolean isUserVisible() {
        // This overrides the base visibility logic, so visibility depends only on the lifecycle
        // hooks that set the flag.
        return pageVisible;
    }

    public void setRefreshComplete(boolean success) {
        // This guard allows a refresh result to arrive before the view exists.
        if (goodsRecyclerView != null) {
            goodsRecyclerView.setRefreshCompleted(success);
        }
    }

    public void stopLoadMore() {
        goodsRecyclerView.setLoadMoreViewShow(false);
    }

    /**
     * Returns false with no layout manager and true with one item or none. Otherwise it compares
     * the first visible position plus the visible children to the item count. Example: 20 items,
     * first visible 14 and 6 children give 20 >= 20, so the end is reached.
     */
    public boolean isReachedEnd() {
        RecyclerView.LayoutManager layoutManager = goodsRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        } else if (layoutManager.getItemCount() <= 1) {
            return true;
        }
        int firstVisiblePosition = RecyclerViewUtils.findFirstVisiblePosition(layoutManager, false);
        return firstVisiblePosition + layoutManager.getChildCount() >= layoutManager.getItemCount();
    }

    private boolean setPageVisible(boolean visible) {
        // Returns the value just assigned, and callers ignore it.
        return pageVisible = visible;
    }
}
