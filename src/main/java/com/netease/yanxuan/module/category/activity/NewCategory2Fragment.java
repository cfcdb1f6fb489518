/*
 * Category list fragment that shows one vertical refreshable list driven by NewCategory2Presenter,
 * which receives the configured list and reports back through setRefreshCompleted. Inflation and
 * list setup run only when no rootView exists yet, and the page URL embeds the presenter's
 * level-one category id.
 */
package com.netease.yanxuan.module.category.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;

/**
 * Keeps one rootView for its whole life and hands it back on every onCreateView call.
 */
public class NewCategory2Fragment extends BaseBlankFragment<NewCategory2Presenter> {
    public HTRefreshRecyclerView recyclerView;

    public final void initViews() {
        // Depends on rootView already holding the inflated layout, so it is only called after
        // inflateContentView; presenter.init comes last so it gets a fully configured list.
        recyclerView = rootView.findViewById(R.id.new2CateRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Empty text and zero height for the no-more footer.
        recyclerView.setNoMoreTextAndHeight("", 0);
        presenter.init(recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // The fragment's own inflater is passed instead of the parameter, and super's return
            // value is ignored; rootView is what this method returns.
            super.onCreateView(getLayoutInflater(), container, savedInstanceState);
            inflateContentView(R.layout.new2_category_fragment);
            initViews();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                // A view that still has a parent cannot be added to a new container, so the cached
                // view is detached first.
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initPresenter() {
        presenter = new NewCategory2Presenter(this);
    }

    public void setRefreshCompleted(Boolean hasMore) {
        recyclerView.setRefreshCompleted(hasMore);
    }

    @Override
    public String getPageUrl() {
        return "talnolor://categorylist2?categoryL1Id=" + presenter.getL1CategoryId();
    }
}
