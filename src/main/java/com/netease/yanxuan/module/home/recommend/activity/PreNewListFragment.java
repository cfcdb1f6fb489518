/*
 * A fragment form of the upcoming-goods list, with a float button that scrolls back to the top.
 * The view is built once on the first onCreateView and reused afterwards. initRecyclerView wires a
 * vertical list to the presenter for paging, scrolling and float-button clicks, prepares the empty
 * view, and starts loading last.
 */
package com.netease.yanxuan.module.home.recommend.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonBlankFragment;
import com.netease.yanxuan.module.home.recommend.presenter.PreNewListPresenter;

import scroll.ScrollRestorer;
import app.util.ResourceUtil;

public class PreNewListFragment extends BaseFloatButtonBlankFragment<PreNewListPresenter> {
    public HTRefreshRecyclerView recyclerView;

    @Override
    public void setEmptyView(@DrawableRes int resId, @StringRes int stringId) {
        super.setEmptyView(resId, stringId);
        // Adds a full-width line, one border width high, at the top of the empty view when the
        // super call created it.
        if (blankView != null) {
            View line = new View(getActivity());
            line.setBackgroundResource(R.color.yx_line);
            blankView.addView(line, new FrameLayout.LayoutParams(-1, ResourceUtil.getDimensionPixelSize2(R.dimen.border_width_1px)));
        }
    }

    @Override
    public void initErrorView(@DrawableRes int errorResId, String msg) {
        super.initErrorView(errorResId, msg);
        // Adds the same top line to the error view.
        if (errorView != null) {
            View line = new View(getActivity());
            line.setBackgroundResource(R.color.yx_line);
            errorView.addView(line, new FrameLayout.LayoutParams(-1, ResourceUtil.getDimensionPixelSize2(R.dimen.border_width_1px)));
        }
    }

    public final void initRecyclerView() {
        recyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // No refresh listener is set, so pulling down triggers no reload.
        recyclerView.setOnRefreshListener(null);
        recyclerView.setOnLoadMoreListener(presenter);
        recyclerView.setLoadMoreViewShow(false);
        recyclerView.addOnScrollListener(presenter);
        // Float-button clicks go to the presenter, which uses scrollToTop.
        floatButton.setOnClickListener(presenter);
        setEmptyView(R.mipmap.all_empty_order_ic, R.string.recommend_new_pre_null_tip);
        // Loading starts only after every listener and the empty view are in place.
        presenter.initData(recyclerView);
    }

    public void scrollToTop() {
        // Scrolls back by the presenter's tracked distance, then zeroes that count.
        ScrollRestorer.scrollToTop(presenter.getVerticalScroll(),recyclerView);
        presenter.resetVerticalScroll();
    }

    @Override
    public void initPresenter() {
        presenter = new PreNewListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On first creation the super call builds rootView before the content layout is added and
        // the list is set up. On later calls the cached view is detached from its old parent,
        // because a view can have only one parent and re-adding it would throw.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_recommend_pre_goods);
            initRecyclerView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public String getPageUrl() {
        // The same url that PreNewGoodsListActivity registers with the router.
        return "talnolor://newgoodspre";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public HTRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setHasMore(boolean hasMore) {
        // Ends the current load and passes on whether more pages remain.
        recyclerView.setRefreshCompleted(hasMore);
    }
}
