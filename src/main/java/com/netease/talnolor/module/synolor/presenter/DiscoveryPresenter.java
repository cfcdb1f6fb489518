/*
 * Builds the discovery tab pager from a JSON tab list passed in the fragment arguments, and passes
 * show or hide changes on to the tab fragment that is currently selected. mAdapter stays null
 * until initData finds at least one tab, so onHiddenChanged does nothing before that.
 */
package com.netease.talnolor.module.synolor.presenter;

import androidx.fragment.app.Fragment;

import com.netease.talnolor.httptask.synolor.DiscoveryTabsModel;
import com.netease.talnolor.httptask.synolor.FindTab;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.synolor.activity.DiscoveryFragment;
import com.netease.yanxuan.module.synolor.activity.DiscoveryNormalTabFragment;
import com.netease.yanxuan.module.synolor.activity.DiscoveryRcmdTabFragment;
import com.netease.yanxuan.module.synolor.adapter.DiscoveryTabAdapter;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionUtils;

public class DiscoveryPresenter extends BaseFragmentPresenter<DiscoveryFragment> {
    private DiscoveryTabAdapter mAdapter;
    public DiscoveryPresenter(DiscoveryFragment target) {
        super(target);
    }

    public void initData() {
        // If the "tabs" argument parses to null or holds no tabs, no adapter is created and the
        // pager is left empty.
        DiscoveryTabsModel discoveryTabsModel = JsonUtil.parseObject(target.getArguments().getString("tabs"),DiscoveryTabsModel.class);
        if(discoveryTabsModel != null && !CollectionUtils.isEmpty(discoveryTabsModel.tabs)){
            mAdapter = new DiscoveryTabAdapter(target.getChildFragmentManager());
            List<FindTab> tabs= new ArrayList<>();
            tabs.addAll(discoveryTabsModel.tabs);
            mAdapter.setTabs(tabs);
            target.setTabAdapter(mAdapter, discoveryTabsModel.location);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if(mAdapter == null) return;
        // Only the current page hears of the change; both tab fragment types get it, and any other
        // fragment type is ignored.
        Fragment fragment = mAdapter.getItem(mAdapter.getCurrentPosition());
        if(fragment instanceof DiscoveryRcmdTabFragment){
            DiscoveryRcmdTabFragment tab = (DiscoveryRcmdTabFragment)fragment;
            tab.dispatchHiddenChange(hidden);
        }else if(fragment instanceof DiscoveryNormalTabFragment){
            DiscoveryNormalTabFragment tab = (DiscoveryNormalTabFragment)fragment;
            tab.dispatchHiddenChange(hidden);
        }

    }
}
