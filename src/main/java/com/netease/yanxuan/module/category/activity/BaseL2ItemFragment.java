/*
 * Shows one second-level category's product list in a fragment, with loading and scroll offset
 * handled by BaseL2ItemPresenter. onCreateView inflates and binds the views once, then reuses the
 * same root on later calls after detaching it from its old parent. When hosted by
 * CategoryL2Activity it reports scrolling to that activity and subscribes to the activity's
 * AutoHideLayout to move the float button. It also reads the activity's initial category id, so
 * shouldSkipRefresh can skip the first refresh of a category that was not the one first opened.
 */
package com.netease.yanxuan.module.category.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonBlankFragment;
import com.netease.yanxuan.module.category.presenter.BaseL2ItemPresenter;
import com.netease.yanxuan.module.category.view.AutoHideLayout;

import app.scroll.ScrollToTopHelper;

import app.util.ResourceUtil;

public class BaseL2ItemFragment extends BaseFloatButtonBlankFragment<BaseL2ItemPresenter> implements AutoHideLayout.HideListener {
    public HTRefreshRecyclerView mRecyclerView;
    /**
     * Stays true until shouldSkipRefresh has run once; only that first run compares against the
     * initial category id.
     */
    public boolean mInitialCheckPending = true;
    public StickyHeaderView mStickyHeaderView;

    @Override
    public void setStatusBar() {
        // do nothing
    }

    @Override
    public void initPresenter() {
        presenter = new BaseL2ItemPresenter(this);
    }

    public boolean shouldSkipRefresh() {
        //当presenter为null时，跳过自动刷新
        if (presenter == null) {
            return true;
        }
        //首次检查时，当前类目id与初始类目id不一致则跳过刷新
        long initCategoryId = getInitCategoryId();
        // Example: initial id 7 and this fragment's category 9, so the first call returns true and
        // later calls return false; with category 7, or an initial id of -1 or 0, every call
        // returns false.
        if (initCategoryId > 0 && mInitialCheckPending) {
            if (presenter.getCategoryId() == initCategoryId) {
                mInitialCheckPending = false;
            } else {
                mInitialCheckPending = false;
                return true;
            }
        }
        // Cleared on every path, including when there is no positive initial id, so the comparison
        // can only happen on the first call.
        mInitialCheckPending = false;

        return false;
    }

    public long getInitCategoryId() {
        // Returns -1 when not attached or when hosted by any other activity.
        return getActivity() instanceof CategoryL2Activity ? ((CategoryL2Activity) getActivity()).getInitL2Id() : -1;
    }

    @Override
    public String getPageUrl() {
        if (presenter != null) {
            // The URL carries the presenter's current category id as categoryid.
            return "talnolor://categoryl2?categoryid=" + presenter.getCategoryId();
        }
        return "talnolor://categoryl2";
    }

    public final void bindViews(View root) {
        mRecyclerView = (HTRefreshRecyclerView) root.findViewById(R.id.srv_category_detail);
        mStickyHeaderView = (StickyHeaderView) root.findViewById(R.id.sticky_header_view);

        //设置RecyclerView滚动监听器
        mRecyclerView.addOnScrollListener(new HTBaseRecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
                // Reaching idle reports not scrolling, while onScrolled reports scrolling for any
                // nonzero dy and not scrolling when dy is 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && getContext() instanceof CategoryL2Activity) {
                    ((CategoryL2Activity) getContext()).setScrollStateChange(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (getContext() instanceof CategoryL2Activity) {
                    if (dy != 0) {
                        ((CategoryL2Activity) getContext()).setScrollStateChange(true);
                    } else {
                        ((CategoryL2Activity) getContext()).setScrollStateChange(false);
                    }
                }
            }
        });

        //设置RecyclerView布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The presenter is given the list only after its layout manager is in place.
        presenter.initData(mRecyclerView);
        floatButton.setBottomMargin(ResourceUtil.getDimensionPixelSize(R.dimen.size_20dp));
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        setEmptyView(R.mipmap.refund_empty_goods_ic, R.string.rga_selector_result_none_hint);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) blankView.getLayoutParams();
        // The top margin stacks the selector height, a 39dp size and the recommend spacing, which
        // is 39dp more than AllProductsActivity's empty view.
        layoutParams.topMargin = ResourceUtil
                .getDimensionPixelSize(R.dimen.sa_search_result_selector_height)
                + ResourceUtil.getDimensionPixelSize(R.dimen.size_39dp)
                + ResourceUtil.getDimensionPixelSize(R.dimen.recommend_space_height);
        blankView.setLayoutParams(layoutParams);
        // Subscribes only when the host is CategoryL2Activity; otherwise the float button is never
        // moved by onTranslationChanged.
        registerAutoHideListener();
    }

    public final void registerAutoHideListener() {
        if (getActivity() instanceof CategoryL2Activity) {
            ((CategoryL2Activity) getActivity()).getAutoHideLayout().addListener(this);
        }
    }

    public void scrollToTop() {
        ScrollToTopHelper.scrollToTop(presenter.getVerticalScroll(), mRecyclerView);
        presenter.resetVerticalScroll();
    }

    @Override
    public void onTranslationChanged(boolean isHideNow, int overPullOffset) {
        int offset = Math.abs(overPullOffset);
        if (getActivity() instanceof CategoryL2Activity) {
            CategoryL2Activity activity = ((CategoryL2Activity) getActivity());
            // Example: view height 100 and overPullOffset -30 give 100 + (-30) = 70 when hidden
            // and |100 - 30| = 70 when shown, so the button moves up by 70.
            float viewCurrentBottom = isHideNow ? activity.getViewHeight() + overPullOffset
                    : Math.abs(activity.getViewHeight() - offset);

            floatButton.setTranslationY(-viewCurrentBottom);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound only the first time; later calls detach the kept root from its previous
        // parent, because a view can have only one parent.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            inflateContentView(R.layout.fragment_item_category);
            bindViews(rootView);
        } else {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public RecyclerView getInternalRecyclerView() {
        // Returns the plain RecyclerView wrapped inside the refresh view.
        return mRecyclerView.getRecyclerView();
    }

    public boolean hasStickyHeaderIndex() {
        return mStickyHeaderView != null && mStickyHeaderView.getCurrentStickyHeaderIndex() != -1;
    }

    public void setRefreshComplete(boolean isHasMore) {
        mRecyclerView.setRefreshCompleted(isHasMore);
    }

    public void hideFloatIcon() {
        presenter.showFloatIcon(false);
    }

}
