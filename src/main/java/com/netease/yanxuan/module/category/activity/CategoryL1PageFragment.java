/*
 * Shows a first-level category page as a vertical RecyclerView inside a PullToTranslateLayout,
 * with the presenter loading data and receiving pull actions. onCreateView builds and binds the
 * view tree once and detaches the kept root from its old parent on later calls. Visibility hints
 * are passed on to the presenter once it exists.
 */
package com.netease.yanxuan.module.category.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.pulltotranslatelayout.PullToTranslateLayout;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.category.presenter.CategoryL1PagePresenter;

import app.util.ResourceUtil;

public class CategoryL1PageFragment extends BaseBlankFragment<CategoryL1PagePresenter> {
    public RecyclerView mRecyclerView;

    @Override
    public void setStatusBar() {
        // Unlike the L2 fragment, which leaves the status bar alone, this clears fitsSystemWindows
        // on the root view.
        rootView.setFitsSystemWindows(false);
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryL1PagePresenter(this);
    }

    @Override
    public String getPageUrl() {
        if (presenter != null) {
            // The URL carries the presenter's current category id as categoryL1.
            return "talnolor://categorytab_list?categoryL1=" + presenter.getCategoryId();
        }
        return "talnolor://categorytab_list";
    }

    public final void bindViews(View root) {
        PullToTranslateLayout mPullLayout = (PullToTranslateLayout) root.findViewById(R.id.pl_category_l1_page);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.rc_category_l1_page);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mPullLayout.setChildView(mRecyclerView, mRecyclerView);
        mPullLayout.setOnPullActionListener(presenter);
        // Pull limits in both directions are 72dp, converted to pixels.
        mPullLayout.setPullActionLimit(ResourceUtil.getDimensionPixelSize(R.dimen.size_72dp), ResourceUtil.getDimensionPixelSize(R.dimen.size_72dp));
        // Data loading starts only after the layout manager and pull listener are set.
        presenter.initData(mRecyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            inflateContentView(R.layout.fragment_category_l1_page);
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

    public View getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initPresenter has run, so a null presenter is skipped.
        if (presenter != null) {
            presenter.setUserVisibleHint(isVisibleToUser);
        }
    }
}
