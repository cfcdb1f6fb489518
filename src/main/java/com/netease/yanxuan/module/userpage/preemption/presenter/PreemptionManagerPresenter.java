/*
 * Activity presenter that creates the pager adapter, opens the help page from the right header
 * button, and receives the results of binding a code. A successful bind with entries copies them
 * into a new list, delivers them to the tab whose condition is 1, and shows a success toast. A
 * failure shows a message and may lock the code bar.
 */
package com.netease.yanxuan.module.userpage.preemption.presenter;

import android.view.View;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.preemption.BindPreemptionVO;
import com.netease.talnolor.httptask.preemption.PreemptionSimpleVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;
import com.netease.yanxuan.module.userpage.preemption.activity.PreemptionManagerActivity;
import com.netease.yanxuan.module.userpage.preemption.activity.PreemptionPagerFragment;
import com.netease.yanxuan.module.userpage.preemption.adapter.PreemptionPagerAdapter;

import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;
import app.span.SpanCountMap;
import toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class PreemptionManagerPresenter extends BaseActivityPresenter<PreemptionManagerActivity> implements BindPreemptionCallback {
    private PreemptionPagerAdapter mPriorityBuyPagerAdapter;

    public void initPageAdapter() {
        mPriorityBuyPagerAdapter = new PreemptionPagerAdapter(target.getSupportFragmentManager());
        target.setViewPagerAdapter(mPriorityBuyPagerAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_right_container) {
            TargetUrlActivity.startPreemptionHelp(target);
        }
    }

    public PreemptionManagerPresenter(PreemptionManagerActivity target) {
        super(target);
    }

    @Override
    public void onBindPreemptionSuccess(BindPreemptionVO bindPreemptionVO) {
        // A null result or an empty list produces no delivery and no toast.
        if (bindPreemptionVO != null && !CollectionUtils.isEmpty(bindPreemptionVO.getList())) {
            List<PreemptionSimpleVO> list = new ArrayList<>();
            list.addAll(bindPreemptionVO.getList());
            // The tab position is wherever SpanCountMap holds condition 1; getFragmentByTab
            // returns null if that position is out of range or the pager has no adapter yet.
            PreemptionPagerFragment fragmentByTab = target.getFragmentByTab(SpanCountMap.getMap().indexOfValue(1));
            fragmentByTab.deliverPreemptions(list);
            Toaster.showResId(R.string.binding_success);
        }
    }

    @Override
    public void onBindPreemptionFailed(int code, String message) {
        // For code 614 the server message is replaced by a local string and the code bar is
        // locked; any other code shows the given message unchanged.
        if (code == 614) {
            message = ResourceUtil.getString2(R.string.preemption_bind_qualification_locked);
            target.lockActiveView(true);
        }
        ToastUtils.show(message);
    }
}
