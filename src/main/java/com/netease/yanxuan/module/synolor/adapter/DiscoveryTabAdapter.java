/*
 * Builds one fragment per discovery tab for a ViewPager and tells the shown tab when it becomes
 * selected. getItem chooses the fragment class from tabType, passes the tab as JSON (or, for web
 * tabs, its link) through arguments, and keeps it in a soft-reference cache keyed by position.
 * onPageSelected reads that same cache to notify the selected fragment. setTabs swaps the list and
 * empties the cache; with getItemPosition returning POSITION_NONE and saveState returning null,
 * pages are rebuilt through getItem on data changes rather than restored.
 */
package com.netease.yanxuan.module.synolor.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.talnolor.httptask.home.H5FragmentInfo;
import com.netease.talnolor.httptask.synolor.FindTab;
import com.netease.yanxuan.module.home.webtab.WebViewFragment;
import com.netease.yanxuan.module.synolor.activity.DiscoveryNormalTabFragment;
import com.netease.yanxuan.module.synolor.activity.DiscoveryRcmdTabFragment;

import app.util.JsonUtil;

import java.lang.ref.SoftReference;
import java.util.List;

import app.util3.CollectionUtils;

public class DiscoveryTabAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Soft references let the garbage collector clear entries under memory pressure; getItem then
     * builds a fresh fragment. Keys are positions, so entries are only meaningful for the current
     * tabs list.
     */
    public SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();
    public List<FindTab> tabs;
    public int currentPosition;

    public DiscoveryTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A live cached fragment is returned as is, so a position keeps one fragment instance
        // while its reference survives.
        if (fragmentCache.get(position) != null && fragmentCache.get(position).get() != null) {
            return fragmentCache.get(position).get();
        }
        Fragment fm = null;
        // tabs must be set through setTabs first and position must be a valid index into it.
        FindTab tab = tabs.get(position);
        // tabType 3 gives DiscoveryRcmdTabFragment, 2 gives WebViewFragment, and any other value
        // gives DiscoveryNormalTabFragment.
        if (tab.tabType == 3) {
            fm = new DiscoveryRcmdTabFragment();
            String json = JsonUtil.toJsonString(tab, true);
            Bundle bundle = new Bundle();
            bundle.putString("child_tab", json);
            fm.setArguments(bundle);
        } else if (tab.tabType == 2) {
            Bundle bundle = new Bundle();
            fm = new WebViewFragment();
            // The web tab receives only the tab's linkUrl, wrapped in H5FragmentInfo with type 4
            // and serialized under "page_item_data", plus key_intercept_view set to true.
            H5FragmentInfo fragmentInfo = new H5FragmentInfo();
            fragmentInfo.mainUrl = tab.linkUrl;
            fragmentInfo.type = 4;
            bundle.putString("page_item_data", JsonUtil.toJsonString(fragmentInfo, true));
            bundle.putBoolean("key_intercept_view", true);
            fm.setArguments(bundle);
        } else {
            String json = JsonUtil.toJsonString(tab, true);
            fm = new DiscoveryNormalTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("child_tab", json);
            fm.setArguments(bundle);
        }
        fragmentCache.put(position, new SoftReference<>(fm));
        return fm;
    }

    public void setTabs(List<FindTab> tabs) {
        this.tabs = tabs;
        // Cached fragments belong to the old positions, so they are discarded when the list
        // changes.
        fragmentCache.clear();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // If the selected page has no cached fragment or its soft reference was cleared, nothing
        // is notified.
        if (fragmentCache == null || fragmentCache.get(position) == null
                || fragmentCache.get(currentPosition) == null || fragmentCache.get(currentPosition).get() == null) {
            return;
        }
        Fragment fragment = fragmentCache.get(currentPosition).get();
        if (fragment instanceof DiscoveryRcmdTabFragment) {
            ((DiscoveryRcmdTabFragment) fragment).notifyHorizonScrollPageSelected();

        } else if (fragment instanceof DiscoveryNormalTabFragment) {
            ((DiscoveryNormalTabFragment) fragment).notifyHorizonScrollPageSelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getCount() {
        // When CollectionUtils.isEmpty reports the list empty, the pager shows no pages.
        return CollectionUtils.isEmpty(tabs) ? 0 : tabs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab name at the position is the title, so tabs must already be set.
        return tabs.get(position).tabName;
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no fragment state through the pager, and restoreState ignores
        // whatever it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
