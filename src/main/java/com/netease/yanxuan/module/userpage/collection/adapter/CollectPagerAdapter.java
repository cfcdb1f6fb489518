/*
 * Supplies exactly two pager fragments and caches each one by position in a SparseArray of soft
 * references. getItem returns the cached fragment while its reference is still set, and otherwise
 * builds a new one and caches it. saveState returns null and restoreState does nothing, so no
 * fragment state is carried across a restore. The adapter also acts as a page change listener
 * whose callbacks are empty.
 */
package com.netease.yanxuan.module.userpage.collection.adapter;

import android.os.Parcelable;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.userpage.collection.activity.CollectCommodityFragment;
import com.netease.yanxuan.module.userpage.collection.activity.CollectSynoLorFragment;

import app.util.ResourceUtil;

import java.lang.ref.SoftReference;

public class CollectPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Soft references can be cleared under memory pressure. getItem then creates and stores a
     * fresh fragment for that position.
     */
    public SparseArray<SoftReference<Fragment>> fragmentRefs;

    public CollectPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentRefs = new SparseArray<>();
    }

    // fragment state is not saved; pages are cached through soft references instead
    @Override
    public Parcelable saveState() {
        // Returning null means the base adapter persists no fragment states or fragment list for
        // the pager.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Fragment getItem(int position) {
        // Both checks are needed: the position may never have been cached, or its referent may
        // have been collected.
        if(fragmentRefs.get(position) != null && fragmentRefs.get(position).get() != null){
            return fragmentRefs.get(position).get();
        }
        // Positions other than 0 and 1 fall through and return null. getCount keeps the pager
        // inside that range.
        BaseBlankFragment fragment = null;
        if(position == 0){
            fragment = new CollectCommodityFragment();
            fragmentRefs.put(position, new SoftReference<>(fragment));

        }else if(position == 1){
            fragment = new CollectSynoLorFragment();
            fragmentRefs.put(position, new SoftReference<>(fragment));
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0){
            return ResourceUtil.getString(R.string.userpage_collect_commodity_name);

        }else if (position == 1){
            return ResourceUtil.getString(R.string.userpage_collect_commodity_origin_special);
        }
        // Out-of-range positions get an empty title instead of null.
        return "";
    }

    @Override
    public int getCount() {
        // This count must match the cases handled in getItem and getPageTitle.
        return 2;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
