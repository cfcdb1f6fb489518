/*
 * Shows one list of preemption entries for one condition value kept in the fragment arguments.
 * initPresenter chooses PreemptionUnusedPagerPresenter for condition 1 and
 * PreemptionPagerPresenter otherwise. That choice also decides the bottom padding, the load-more
 * footer and whether deliverPreemptions does anything. The view is built once in onCreateView,
 * where setupView configures the refreshable list, hooks the presenter to refresh and load-more,
 * and starts the first load. The presenter then drives the view through setListAdapter,
 * setRefreshDone and the background setters.
 */
package com.netease.yanxuan.module.userpage.preemption.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.preemption.PreemptionSimpleVO;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.userpage.preemption.presenter.PreemptionPagerPresenter;
import com.netease.yanxuan.module.userpage.preemption.presenter.PreemptionUnusedPagerPresenter;

import app.util.ResourceUtil;

import java.util.List;

public class PreemptionPagerFragment extends BaseBlankFragment<PreemptionPagerPresenter> {

    /**
     * Assigned in setupView; setListAdapter, setRefreshDone and the background setters need it
     * set.
     */
    public HTRefreshRecyclerView recyclerView;

    /**
     * The condition is read back under the same key by initPresenter, getPageUrl and the
     * presenter's start; the adapter supplies it for each tab position.
     */
    public static PreemptionPagerFragment newInstance(int condition) {
        PreemptionPagerFragment fragment = new PreemptionPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("preemption_list_condition", condition);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Bottom padding for the list: mfa_tab_height pixels on the condition-1 tab, 0 on the others.
     */
    public int getTabOffset() {
        if (isUnusedCondition()) {
            return ResourceUtil.getDimensionPixelSize2(R.dimen.mfa_tab_height);
        } else {
            return 0;
        }
    }

    public void setupView(View rootView) {
        setEmptyView(R.mipmap.refund_empty_goods_ic, R.string.preemption_empty_desc);
        setContentPadding(0, 0, 0, getTabOffset());
        recyclerView = (HTRefreshRecyclerView) rootView.findViewById(R.id.rv_priority_bug_info);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // For the condition-1 list the no-more footer gets no text and zero height.
        if (isUnusedCondition()) {
            recyclerView.setNoMoreTextAndHeight(null, 0);
        }
        setWhiteBackground();
        recyclerView.setOnRefreshListener(presenter);
        recyclerView.setOnLoadMoreListener(presenter);
        // start sets the list adapter on recyclerView, so it has to run after the lookup and
        // layout manager setup above.
        presenter.start();
    }

    /**
     * Only the condition-1 presenter receives newly bound entries; on any other tab the call does
     * nothing.
     */
    public void deliverPreemptions(List<PreemptionSimpleVO> preemptions) {
        if (presenter instanceof PreemptionUnusedPagerPresenter) {
            PreemptionUnusedPagerPresenter unusedPagerPresenter = (PreemptionUnusedPagerPresenter) presenter;
            unusedPagerPresenter.onNewPreemption(preemptions);
        }
    }

    @Override
    public String getPageUrl() {
        // Without arguments no page URL is reported; conditions other than 1, 2 and 3 also give an
        // empty string.
        if (getArguments() == null) {
            return "";
        }
        int condition = getArguments().getInt("preemption_list_condition");

        switch (condition) {
            case 2:
                return "talnolor://preemptionused";
            case 1:
                return "talnolor://preemptionunused";
            case 3:
                return "talnolor://preemptioninvalid";
            default:
                return "";
        }
    }

    @Override
    public void initPresenter() {
        // Relies on the arguments set by newInstance.
        if (getArguments().getInt("preemption_list_condition") == 1) {
            presenter = new PreemptionUnusedPagerPresenter(this);
        } else {
            presenter = new PreemptionPagerPresenter(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls reuse the view built the first time. It is first detached from its former
        // parent, because a view can be added to only one parent.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.fragment_preemption_pager);
            setupView(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initPresenter has run, hence the null check.
        if (isVisibleToUser && presenter != null) {
            presenter.onVisibleToUser();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public int getErrorViewOffset() {
        return 0;
    }

    /**
     * Depends on the presenter's type, so it gives false until initPresenter has run.
     */
    public final boolean isUnusedCondition() {
        return presenter instanceof PreemptionUnusedPagerPresenter;
    }

    public void setTransparentBackground() {
        recyclerView.setBackgroundColor(ResourceUtil.getColor2(R.color.transparent));
    }

    public void setWhiteBackground() {
        recyclerView.setBackgroundColor(ResourceUtil.getColor2(R.color.white));
    }

    public void setListAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Ends the refresh or load-more spinner; hasMore tells the list whether further pages can be
     * loaded.
     */
    public void setRefreshDone(boolean hasMore) {
        recyclerView.setRefreshCompleted(hasMore);
    }
}
