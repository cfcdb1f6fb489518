/*
 * Builds the pages of a two-tab pager, with the page count and titles taken from a string array
 * resource. Position 0 gets a GiftCardFragment and every other position gets a
 * PickUpCouponFragment. Each built fragment is held through a soft reference keyed by position, so
 * getItem can return the same instance while memory allows. State saving is off: saveState returns
 * null and restoreState ignores its input. getItemPosition answers POSITION_NONE, so every
 * notifyDataSetChanged drops the pages and asks getItem for them again.
 */
package com.netease.yanxuan.module.giftcards.adapter;

import android.os.Parcelable;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import com.netease.yanxuan.module.giftcards.fragment.GiftCardFragment;
import com.netease.yanxuan.module.giftcards.fragment.PickUpCouponFragment;

import app.util.ResourceUtil;

import java.lang.ref.SoftReference;

public class GiftCardAndPickUpCouponAdapter extends FragmentStatePagerAdapter {

    public static final String[] statusTitles = ResourceUtil.getStringArray2(R.array.gift_card_pickup_coupon_status);
    public SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();

    public GiftCardAndPickUpCouponAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return statusTitles.length;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // A SoftReference can be cleared by the garbage collector, so both the entry and its
        // referent are checked; a cleared entry falls through and a new fragment replaces it in
        // the cache.
        if (fragmentCache.get(position) != null && fragmentCache.get(position).get() != null) {
            return fragmentCache.get(position).get();
        }
        BaseBlankFragment fragment = null;
        if (position == 0) {
            fragment = GiftCardFragment.newInstance();
        } else {
            fragment = PickUpCouponFragment.newInstance();
        }
        fragmentCache.put(position, new SoftReference<Fragment>(fragment));
        return fragment;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return statusTitles[position % statusTitles.length];
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
