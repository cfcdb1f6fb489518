/*
 * Shows one coupon list fragment per status tab and also listens to the pager's page changes.
 * Fragments are built on demand in getItem and cached in soft references keyed by position, so a
 * page still reachable in memory is handed back instead of rebuilt. On each selection the fragment
 * being left is given onStop and the one entered is given onStart, before the selection is passed
 * to an optional extra listener. Scroll and scroll-state callbacks are only passed on to that
 * listener. Pager state is neither saved nor restored here, so pages always come from getItem and
 * its cache.
 */
package com.netease.yanxuan.module.coupon.adapter;

import android.os.Parcelable;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.coupon.activity.CouponPagerFragment;
import com.netease.yanxuan.module.orderform.adapter.MyOrderPagerAdapter;

import app.util.ResourceUtil;
import app.ui.viewtype.ViewTypeMapping;

import java.lang.ref.SoftReference;

public class CouponPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

    public static final String[] statusTitles = ResourceUtil.getStringArray2(R.array.cma_coupon_status);
    /**
     * Garbage collection may clear a soft reference at any time, so every read checks both the map
     * entry and its referent for null.
     */
    public SparseArray<SoftReference<Fragment>> fragmentRefs = new SparseArray<>();
    public MyOrderPagerAdapter.OnExtraPageChangeListener extraPageListener;
    /**
     * Holds the previously selected page, so onPageSelected can stop that fragment before this
     * field is overwritten.
     */
    public int currentPosition = 0;

    public CouponPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A cached fragment whose referent is still alive is reused; otherwise a new one is
        // created through the mapping lookup and cached under the same position.
        if (fragmentRefs.get(position) != null && fragmentRefs.get(position).get() != null) {
            return fragmentRefs.get(position).get();
        }
        CouponPagerFragment fragment = CouponPagerFragment.newInstance(ViewTypeMapping.getMapping().get(position));
        fragmentRefs.put(position, new SoftReference<Fragment>(fragment));
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the array: with three titles, position 4 gives title
        // 1.
        return statusTitles[position % statusTitles.length];
    }

    @Override
    public int getCount() {
        return statusTitles.length;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (extraPageListener != null) {
            extraPageListener.onExtraPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stop runs against the old position before currentPosition is updated; swapping the steps
        // would stop the newly selected page.
        if (fragmentRefs.get(currentPosition) != null && fragmentRefs.get(currentPosition).get() != null) {
            fragmentRefs.get(currentPosition).get().onStop();
        }
        // Start is skipped for a fragment not yet attached to its host.
        if (fragmentRefs.get(position) != null && fragmentRefs.get(position).get() != null
                && fragmentRefs.get(position).get().isAdded()) {
            fragmentRefs.get(position).get().onStart();
        }
        currentPosition = position;
        if (extraPageListener != null) {
            extraPageListener.onExtraPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (extraPageListener != null) {
            extraPageListener.onExtraPageScrollStateChanged(state);
        }
    }

    /**
     * Nothing is restored, so after recreation pages come only from getItem.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Each page is reported as gone whenever notifyDataSetChanged runs, so the pager asks
        // getItem again, which may return the cached fragment.
        return POSITION_NONE;
    }

    public void setExtraPageListener(MyOrderPagerAdapter.OnExtraPageChangeListener extraPageListener) {
        this.extraPageListener = extraPageListener;
    }
}
