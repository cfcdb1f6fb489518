/*
 * Pager adapter that makes one list fragment per title, passing each position's condition from
 * SpanCountMap. It keeps the fragments it makes in soft references, so repeated getItem calls
 * return the same instance. It also serves as a page change listener that records the selected
 * position.
 */
package com.netease.yanxuan.module.userpage.preemption.adapter;

import android.os.Parcelable;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.preemption.activity.PreemptionPagerFragment;

import app.util.ResourceUtil;

import app.span.SpanCountMap;

import java.lang.ref.SoftReference;

public class PreemptionPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    public final static String[] titles = ResourceUtil.getStringArray2(R.array.cma_coupon_status);

    /**
     * Soft references can be cleared under memory pressure; getItem then builds a fresh fragment
     * for that position.
     */
    public SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();

    public PreemptionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * No pager state is saved or restored, so pages come from the cache or are created anew.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Fragment getItem(int position) {
        SoftReference<Fragment> ref = fragmentCache.get(position);
        if (ref != null && ref.get() != null) {
            return ((Fragment) ref.get());
        }
        Fragment fragment = PreemptionPagerFragment.newInstance(SpanCountMap.getMap().get(position));
        fragmentCache.put(position, new SoftReference<Fragment>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * Every page counts as changed on notifyDataSetChanged, so the pager rebuilds them all.
     */
    @Override
    public int getItemPosition(Object object) {
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside titles; with 3 titles, position 4 maps to title 1.
        return titles[position % titles.length];
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Updated by onPageSelected once the activity registers this adapter as its page listener.
     */
    public int currentPosition = 0;
}
