/*
 * Shows a vertical, pull-to-refresh list of collected items on tab 0, with
 * CollectCommodityFragment's presenter as both the refresh and load-more listener. The presenter
 * drives the view through finishRefresh, showEmptyView/hideEmptyView and setCollectTitle. The root
 * view is cached across onCreateView calls, so initView and the first load run once per fragment
 * instance. When a screen started with request code 3 returns RESULT_OK, the item at the
 * presenter's stored delete position is removed and the collect count lowered.
 */
package com.netease.yanxuan.module.userpage.collection.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.userpage.collection.presenter.CollectCommodityPresenter;

public class CollectCommodityFragment extends BaseBlankFragment<CollectCommodityPresenter> {
    public HTRefreshRecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and initializes everything. Later calls, such as when the pager
        // rebuilds the page, reuse the same view tree and keep the loaded list.
        if (null == rootView) {
            super.onCreateView(inflater, container, savedInstanceState);
            inflateContentView(R.layout.fragment_collect_commodity);
            initView();
        } else {
            // reuse the cached root view, detaching it from its previous parent
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // Android throws IllegalStateException if a view that still has a parent is added to
            // another container, so the cached root must be detached first.
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public final void initView(){
        recyclerView = (HTRefreshRecyclerView) contentView.findViewById(R.id.collect_special_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The presenter implements both callbacks, so pull-to-refresh and scroll-to-end loading
        // share its paging state.
        recyclerView.setOnRefreshListener(presenter);
        recyclerView.setOnLoadMoreListener(presenter);

        // The adapter is attached before initLoadData so the first results have a list to render
        // into.
        presenter.initRecyclerViewAdapter(recyclerView);
        presenter.initLoadData();
    }

    public void finishRefresh(boolean hasMore) {
        // hasMore tells the list whether further load-more requests are still allowed once the
        // refresh or load ends.
        recyclerView.setRefreshCompleted(hasMore);
    }

    @Override
    public void initPresenter() {
        presenter = new CollectCommodityPresenter(this);
    }

    public void hideEmptyView() {
        setEmptyViewVisible(false);
    }

    public void showEmptyView() {
        setEmptyView(R.mipmap.profile_empty_collection_ic, R.string.userpage_no_collect);
        setEmptyViewVisible(true);
    }

    @Override
    public String getPageUrl(){
        return "talnolor://commoditycollectitems";
    }

    public void setCollectTitle(String title) {
        FragmentActivity activity = getActivity();
        // getActivity() returns null once detached, and instanceof is false for null, so a
        // detached fragment skips the title update.
        if (activity instanceof CollectActivity) {
            ((CollectActivity) activity).setTitle(0, title);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Removal happens before the count decrease, using the position the presenter recorded
        // when the screen was opened.
        if (requestCode == 3) {
            presenter.removeItemView(((CollectCommodityPresenter) presenter).getDeleteCommodityPos());
            presenter.decreaseCollectCount();
        }
    }

}
