/*
 * Shows the second tab's vertical, pull-to-refresh list of collected entries, with
 * CollectSynoLorPresenter handling refresh and load-more. The presenter updates the fragment
 * through finishRefresh, the empty-view toggles and setCollectTitle. The root view is cached, so
 * inflation, initView and the first load run once per fragment instance. A RESULT_OK return for
 * request code 4 removes the entry at the presenter's recorded delete position and decrements the
 * collect count.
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
import com.netease.yanxuan.module.userpage.collection.presenter.CollectSynoLorPresenter;

public class CollectSynoLorFragment extends BaseBlankFragment<CollectSynoLorPresenter> {
    public HTRefreshRecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and loads. Repeat calls return the same tree so the list
        // and its scroll state survive page rebuilding.
        if (null == rootView) {
            super.onCreateView(inflater, container, savedInstanceState);
            inflateContentView(R.layout.fragment_collect_synolor);
            initView();
        } else {
            // reuse the cached root view, detaching it from its previous parent
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view with a parent cannot be added again (Android throws IllegalStateException),
            // so it is detached before being returned.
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
        // The same presenter is registered for both refresh and load-more, so both gestures work
        // off one paging state.
        recyclerView.setOnRefreshListener(presenter);
        recyclerView.setOnLoadMoreListener(presenter);

        // The adapter must exist before initLoadCollectData delivers its first page.
        presenter.initRecyclerViewAdapter(recyclerView);
        presenter.initLoadCollectData();
    }

    public void finishRefresh(boolean hasMore) {
        // hasMore controls whether the list will trigger another load-more after this one
        // finishes.
        recyclerView.setRefreshCompleted(hasMore);
    }

    @Override
    public void initPresenter() {
        presenter = new CollectSynoLorPresenter(this);
    }

    public void hideEmptyView() {
        setEmptyViewVisible(false);
    }

    public void showEmptyView() {
        // The empty state uses the same icon and text as the commodity tab.
        setEmptyView(R.mipmap.profile_empty_collection_ic, R.string.userpage_no_collect);
        setEmptyViewVisible(true);
    }

    @Override
    public String getPageUrl(){
        return "talnolor://commoditycollectsubjects";
    }

    public void setCollectTitle(String title) {
        FragmentActivity activity = getActivity();
        // The title goes to tab 1. A null or foreign host activity fails instanceof and is
        // skipped.
        if (activity instanceof CollectActivity) {
            ((CollectActivity) activity).setTitle(1, title);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, leaves the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request code 4 separates this tab's returns from the commodity tab's code 3. The row is
        // removed first, then the count is lowered.
        if (requestCode == 4) {
            presenter.removeItemView(((CollectSynoLorPresenter) presenter).getDeleteDiscoverPos());
            presenter.decreaseCollectCount();
        }
    }
}
