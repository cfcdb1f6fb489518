/*
 * Shows one recommendation tab's items in a three-column grid. newInstance stores the tab as JSON
 * under "list" in the arguments, and the presenter parses it back when the grid is first set up.
 * The root view and the RecyclerView are kept across view re-creation, so their setup runs only
 * once. The pager host calls onPageVisible to have the presenter send show events for the page.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.rechot.single;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.expandableheightgridview.GridLayoutItemDecoration;
import com.netease.talnolor.httptask.goods.ItemDetailRcmdTabVO;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;

import app.util.ResourceUtil;

public class RecHotSinglePageFragment extends BaseBlankFragment<RecHotSinglePageFragmentPresenter> {

    public RecyclerView recyclerView;

    public static RecHotSinglePageFragment newInstance(@NonNull ItemDetailRcmdTabVO recHotHeadVO) {
        RecHotSinglePageFragment fragment = new RecHotSinglePageFragment();
        Bundle bundle = new Bundle();
        // The tab is stored as a JSON string because Bundle arguments outlive fragment
        // re-creation; the key "list" must match the one read in the presenter's initAdapter.
        bundle.putString("list", JSON.toJSONString(recHotHeadVO));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setStatusBar() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds the root view. Later calls reuse the cached root, first detaching
        // it from its old parent, because a view with a parent cannot be added to a new container.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_detail_rec_hot);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The null check keeps setup to one run; otherwise each view re-creation would add another
        // GridLayoutItemDecoration and stack the spacing.
        if (recyclerView == null) {
            recyclerView = view.findViewById(R.id.recyclerView);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The decoration's column count of 3 matches the span count of the layout manager.
            recyclerView.addItemDecoration(new GridLayoutItemDecoration(3,
                    ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp),
                    ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp)));
            // Turning off nested scrolling keeps the grid from taking scroll gestures as part of
            // an enclosing scroll.
            recyclerView.setNestedScrollingEnabled(false);
            presenter.initAdapter(recyclerView);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new RecHotSinglePageFragmentPresenter(this);

    }

    public void onPageVisible() {
        // Guards calls that arrive before initPresenter has run.
        if (presenter == null) return;
        presenter.markItemsShow();
    }
}
