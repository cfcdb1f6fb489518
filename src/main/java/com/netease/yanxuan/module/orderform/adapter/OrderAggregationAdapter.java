/*
 * Builds the pages of a ViewPager2 with one page per tab string. Page 0 is the order list, and
 * page 1 and every later page are web pages whose URLs come from the help-center model. Created
 * pages are kept in a SoftReference cache by position, which createFragment reuses and getFragment
 * exposes to callers. setHelpCenterModel must be called before any page past 0 is created, because
 * those branches read helpCenterModel without a null check.
 */
package com.netease.yanxuan.module.orderform.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.netease.talnolor.httptask.home.H5FragmentInfo;
import com.netease.talnolor.httptask.userpage.helpcenter.HelpCenterModel;
import com.netease.yanxuan.module.home.webtab.WebViewFragment;
import com.netease.yanxuan.module.orderform.activity.FragmentOrder;

import app.util.JsonUtil;

import java.lang.ref.SoftReference;
import java.util.List;

public class OrderAggregationAdapter extends FragmentStateAdapter {
    public SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();
    public List<String> tabs;
    public int orderType;
    public boolean queryUnPay;
    public int mode;
    public HelpCenterModel helpCenterModel;

    public OrderAggregationAdapter(@NonNull FragmentActivity fragmentActivity, int orderType, List<String> tabs, boolean queryUnPay, int mode) {
        super(fragmentActivity);
        this.tabs = tabs;
        this.orderType = orderType;
        this.queryUnPay = queryUnPay;
        this.mode = mode;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the cached page while it is still held; otherwise a new page is built and cached
        // under the same position.
        if (fragmentCache.get(position) != null && fragmentCache.get(position).get() != null) {
            return fragmentCache.get(position).get();
        }
        Fragment fragment;
        if (position == 0) {
            fragment = FragmentOrder.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("ordertype", orderType);
            // The order page receives the order type and unpaid-query flag given to the
            // constructor.
            bundle.putBoolean("queryUnPay", queryUnPay);
            fragment.setArguments(bundle);
            fragmentCache.put(position, new SoftReference<>(fragment));
        } else if (position == 1) {
            WebViewFragment webFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            H5FragmentInfo info = new H5FragmentInfo();
            info.mainUrl = helpCenterModel.groupBuyingUrl;
            // Position 1 opens groupBuyingUrl with type 6; any other position above 0 takes the
            // else branch with crowdfundingUrl and type 2, so with three tabs positions 1 and 2
            // get one web page each.
            info.type = 6;
            // WebViewFragment receives the page info as a JSON string under page_item_data.
            bundle.putString("page_item_data", JsonUtil.toJsonString(info, true));
            webFragment.setArguments(bundle);
            webFragment.setUserVisibleHint(true);
            fragment = webFragment;
            fragmentCache.put(position, new SoftReference<>(fragment));
        } else {
            WebViewFragment webFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            H5FragmentInfo info = new H5FragmentInfo();
            info.mainUrl = helpCenterModel.crowdfundingUrl;
            info.type = 2;
            bundle.putString("page_item_data", JsonUtil.toJsonString(info, true));
            webFragment.setArguments(bundle);
            webFragment.setUserVisibleHint(true);
            fragment = webFragment;
            fragmentCache.put(position, new SoftReference<>(fragment));
        }
        return fragment;
    }

    public Fragment getFragment(int index) {
        // Returns null when no page has been created at the index or the cached page has been
        // reclaimed.
        if (fragmentCache.get(index) != null && fragmentCache.get(index).get() != null) {
            return fragmentCache.get(index).get();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // tabs must be non-null, and its size alone sets the page count.
        return tabs.size();
    }

    public void setHelpCenterModel(HelpCenterModel helpCenterModel) {
        this.helpCenterModel = helpCenterModel;
    }
}
