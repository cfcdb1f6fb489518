/*
 * Shows the discovery tabs in a ViewPagerForSlider whose layout depends on the tab count. The tab
 * list arrives as JSON in the "tabs" argument. onCreateView inflates the content once, picks the
 * pager and asks the presenter to load data; later calls reuse the same root view. setTabAdapter
 * installs the adapter, registers it as the page-change listener and selects the starting page
 * after a delay.
 */
package com.netease.yanxuan.module.synolor.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.talnolor.httptask.synolor.DiscoveryTabsModel;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.synolor.adapter.DiscoveryTabAdapter;
import com.netease.talnolor.module.synolor.presenter.DiscoveryPresenter;

import app.util.HandlerUtil;
import app.util.JsonUtil;
import app.util3.CollectionUtils;

public class DiscoveryFragment extends BaseBlankFragment<DiscoveryPresenter> {

    public ViewPagerForSlider viewPager;

    @Override
    public void setStatusBar() {

    }

    @Override
    public void initPresenter() {
        presenter = new DiscoveryPresenter(this);
    }

    /**
     * 针对不同的Tab取viewPager
     */
    public final void initViewPager(@NonNull View view) {
        // getArguments() must carry a "tabs" string. A parse result of null, or an empty tab list,
        // returns here and leaves viewPager unset.
        DiscoveryTabsModel discoveryTabsModel = JsonUtil.parseObject(getArguments().getString("tabs"), DiscoveryTabsModel.class);
        if(discoveryTabsModel == null || CollectionUtils.isEmpty(discoveryTabsModel.tabs)) {
            return;
        }
        // More than five tabs selects vp_discovery, otherwise vp_discovery_split: six tabs take
        // the first, and exactly five take the second. Only the chosen pager is made visible.
        boolean isTabScroll = discoveryTabsModel.tabs.size() >5;
        if(isTabScroll) {
            viewPager = view.findViewById(R.id.vp_discovery);
        } else {
            viewPager = view.findViewById(R.id.vp_discovery_split);
        }
        viewPager.setVisibility(View.VISIBLE);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
    }

    public void setTabAdapter(DiscoveryTabAdapter tabAdapter, final int position) {
        viewPager.setAdapter(tabAdapter);
        viewPager.addOnPageChangeListener(tabAdapter);
        // The page switch is posted 300 ms later on the main thread and reads the pager through
        // getViewPager at that moment. The true flag makes it a smooth scroll.
        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                getViewPager(DiscoveryFragment.this).setCurrentItem(position, true);
            }
        }, 300L);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once per fragment instance. On later calls the cached rootView is
        // detached from its old parent, because Android will not add a view that already has one.
        if (rootView == null) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            inflateContent(R.layout.fragment_discovery);//填充内容
            initViewPager(view);
            presenter.initData();/*请求数据*/
        } else {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        // Applied on both paths, so a reused root gets the same setting as a freshly built one.
        rootView.setFitsSystemWindows(false);
        return rootView;
    }

    /**
     * 页面显示隐藏回调
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (presenter != null) {
            // Show and hide changes are forwarded so the presenter can react; a missing presenter
            // is skipped.
            presenter.onHiddenChanged(hidden);
        }
    }

    public static ViewPagerForSlider getViewPager(DiscoveryFragment fragment) {
        return fragment.viewPager;
    }
}
