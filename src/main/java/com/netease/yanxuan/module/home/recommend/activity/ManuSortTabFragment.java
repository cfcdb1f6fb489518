/*
 * Fragment showing the sorted list in a vertical refreshable recycler view with a side letter
 * index bar, both wired to the presenter. The view tree is built once and reused when the
 * fragment's view is recreated. setIndexData turns group records into index letters. Visibility
 * hints and refresh results are passed between the fragment, the presenter and the list.
 */
package com.netease.yanxuan.module.home.recommend.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.sidebar.IndexBar;
import com.netease.talnolor.httptask.home.recommend.ManuTagGroupVO;
import com.netease.yanxuan.module.base.activity.BaseFloatButtonBlankFragment;
import com.netease.yanxuan.module.home.recommend.presenter.ManuSortTabPresenter;

import java.util.ArrayList;
import java.util.List;

public class ManuSortTabFragment extends BaseFloatButtonBlankFragment<ManuSortTabPresenter> {

    public HTRefreshRecyclerView refreshRecyclerView;

    /**
     * Its letter changes go to the presenter; its letters come from setIndexData.
     */
    public IndexBar indexBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Same reuse as the recommended tab: build once, otherwise detach the kept rootView from any
     * old parent before returning it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_manu_sort);
            initViews();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Final, so subclasses cannot change this wiring. Pull-to-refresh goes to the presenter and
     * load-more is cleared, so the list only refreshes. All listeners are set before
     * presenter.initData runs.
     */
    public final void initViews() {
        refreshRecyclerView = rootView.findViewById(R.id.manu_sort_rv);
        indexBar = rootView.findViewById(R.id.manu_index_bar);
        indexBar.setOnIndexBarLetterChangedListener(presenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setOnRefreshListener(presenter);
        refreshRecyclerView.setOnLoadMoreListener(null);

        presenter.initData(refreshRecyclerView);
    }

    /**
     * One letter entry per group, in the same order as data, taken from each group's group field.
     * An empty list gives an empty letter list, and the call does nothing before the index bar has
     * been looked up.
     */
    public void setIndexData(List<ManuTagGroupVO> data) {
        if (null != indexBar) {
            List<String> letterData = new ArrayList<>();
            for (ManuTagGroupVO group : data) {
                letterData.add(group.group);
            }
            indexBar.setData(letterData);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new ManuSortTabPresenter(this);
    }

    public void setRefreshCompleted(boolean isSuccess) {
        if (refreshRecyclerView != null) {
            refreshRecyclerView.setRefreshCompleted(isSuccess);
        }
    }

    /**
     * The base always gets the hint; the presenter gets it only once it exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter != null) {
            presenter.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Same object as the public field; null until initViews has run.
     */
    public HTRefreshRecyclerView getRefreshRecyclerView() {
        return refreshRecyclerView;
    }
}
