/*
 * Supplies the order-status tabs of a ViewPager, one OrderStatusPagerFragment per title in the
 * string array, each built from the level code at the same index. Pages are cached by position
 * behind SoftReferences, so a page still in memory is returned again instead of rebuilt.
 */
package com.netease.yanxuan.module.orderform.adapter;

import android.os.Parcelable;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.activity.OrderStatusPagerFragment;
import com.netease.yanxuan.module.userpage.ConstantsUP;

import app.util.ResourceUtil;

import java.lang.ref.SoftReference;

public class MyOrderPagerAdapter extends FragmentPagerAdapter {
    public static String[] titles = ResourceUtil.getStringArray2(R.array.mofa_order_form_status);
    public SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();

    public MyOrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns no saved state and restores nothing, so pager state is not carried across
     * recreation.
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
        // A cached page is reused only while the SoftReference still holds it;
        // ConstantsUP.getLevelCodes() needs an entry for every title index.
        if (fragmentCache.get(position) != null && fragmentCache.get(position).get() != null) {
            return fragmentCache.get(position).get();
        }
        OrderStatusPagerFragment fragment = OrderStatusPagerFragment.newInstance(ConstantsUP.getLevelCodes().get(position));
        fragmentCache.put(position, new SoftReference<Fragment>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position % titles.length];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged.
        return POSITION_NONE;
    }

    public interface OnExtraPageChangeListener {
        void onExtraPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onExtraPageSelected(int position);

        void onExtraPageScrollStateChanged(int state);
    }
}
