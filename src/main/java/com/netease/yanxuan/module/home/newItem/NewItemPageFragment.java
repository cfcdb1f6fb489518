/*
 * Hosts a pull-to-refresh list with a sticky header and a floating button, and hands the list
 * adapter, refresh, load-more, scrolling and float-button clicks to its presenter. The content
 * view is built once and reused by later onCreateView calls, which first detach it from its old
 * parent. restoreScroll applies a vertical offset held by the presenter and then clears it.
 */
package com.netease.yanxuan.module.home.newItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.pulltotranslatelayout.ChildFirstOnItemTouchListener;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonBlankFragment;

import app.util.ResourceUtil;

import scroll.ScrollRestorer;

public class NewItemPageFragment extends BaseFloatButtonBlankFragment<NewItemPagePresenter> {

    public HTRefreshRecyclerView refreshRecyclerView;
    public StickyHeaderView stickyHeaderView;

    @Override
    public void initPresenter() {
        // initViews registers this presenter as a listener in several places, so it must exist
        // before initViews runs.
        presenter = new NewItemPagePresenter(this);
    }

    @Override
    public void setStatusBar() {
        // 覆写该方法，留空
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void restoreScroll() {
        // The offset is reset after it is applied, so a later call does not jump back to the same
        // position.
        int verticalScroll = presenter.getVerticalScroll();
        ScrollRestorer.scrollToOffset(verticalScroll, refreshRecyclerView);
        presenter.resetVerticalScroll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds and wires the layout; later calls return the same view tree
        // with its existing state.
        if (contentView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_new_item_home_page);
            initViews();
        } else {
            // A view can have only one parent, and the new container would throw
            // IllegalStateException if the view were still attached to the old one.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        contentView.setFitsSystemWindows(false);
        return contentView;
    }

    public final void initViews() {
        // rootView is looked up after setContentLayout has installed the page layout.
        stickyHeaderView = (StickyHeaderView) rootView.findViewById(R.id.sticky_header_view);

        refreshRecyclerView = (HTRefreshRecyclerView) rootView.findViewById(R.id.recyclerView);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        refreshRecyclerView.setOnRefreshListener(presenter);
        refreshRecyclerView.setOnLoadMoreListener(presenter);
        // Registered on the inner RecyclerView, so it sees touches that reach the list.
        refreshRecyclerView.getRecyclerView().addOnItemTouchListener(new ChildFirstOnItemTouchListener(getContext()));
        // The adapter is set up after the layout manager and listeners are in place, and before
        // the scroll listener is added.
        presenter.initRecyclerViewAdapter(refreshRecyclerView, stickyHeaderView);
        refreshRecyclerView.addOnScrollListener(presenter);

        floatButton.setOnClickListener(presenter);
        // The bottom margin is the float-button margin minus the tab bar height; for example, 60px
        // - 50px gives 10px. A negative result falls back to yx_margin.
        int floatButtonBottomPadding = (int) (ResourceUtil.getDimension2(R.dimen.floatbtn_margin_bottom) - ResourceUtil.getDimension2(R.dimen.item_tab_total_height));
        if (floatButtonBottomPadding < 0) {
            floatButtonBottomPadding = ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
        }
        floatButton.setBottomMargin(floatButtonBottomPadding);
    }

    public HTRefreshRecyclerView getRefreshRecyclerView() {
        return refreshRecyclerView;
    }

    /**
     * hasMore tells the refresh view whether to keep offering load-more after this refresh.
     */
    public void setRefreshCompleted(boolean hasMore) {
        refreshRecyclerView.setRefreshCompleted(hasMore);
    }

    public boolean isStickyHeaderShown() {
        if (stickyHeaderView == null) {
            return false;
        }
        // An index of -1 means no header is stuck at the top, and a null header view also counts
        // as not shown.
        return stickyHeaderView.getCurrentStickyHeaderIndex() != -1;
    }

    @Override
    public String getPageUrl() {
        return "talnolor://homepage_newarrival";
    }
}
