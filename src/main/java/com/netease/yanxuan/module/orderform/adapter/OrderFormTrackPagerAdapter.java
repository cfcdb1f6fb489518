/*
 * Gives the logistics screen one SubOrderTrackFragment per entry in deliveryList, each given the
 * whole track data and its position, so page 0 becomes the one with recommendations. setTrackData
 * stores the track data and ids and empties the page cache so that pages are rebuilt from the new
 * data. Together with POSITION_NONE, a notifyDataSetChanged after new data replaces every page.
 */
package com.netease.yanxuan.module.orderform.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.DeliveryVO;
import com.netease.talnolor.httptask.orderform.OrderFormTrackVO;
import com.netease.yanxuan.module.orderform.activity.SubOrderTrackFragment;

import app.util.ResourceUtil;

import java.lang.ref.SoftReference;
import java.util.List;

public class OrderFormTrackPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    public SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();
    public OrderFormTrackVO trackVO;
    public List<DeliveryVO> deliveryList;
    public long orderId;
    public long packageId;

    public OrderFormTrackPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTrackData(OrderFormTrackVO trackVO, long orderId, long packageId) {
        this.trackVO = trackVO;
        // trackVO is dereferenced, so it must not be null; deliveryList may be null, which
        // getCount reads as zero pages.
        this.deliveryList = trackVO.deliveryList;
        this.orderId = orderId;
        this.packageId = packageId;
        fragmentCache.clear();
    }

    @Override
    public Fragment getItem(int position) {

        // A cached page is reused only while its SoftReference still holds it.
        if (fragmentCache.get(position) != null && fragmentCache.get(position).get() != null) {
            return fragmentCache.get(position).get();
        }

        SubOrderTrackFragment subOrderTrackFragment = SubOrderTrackFragment.newInstance(position, trackVO, orderId, packageId);
        fragmentCache.put(position, new SoftReference<Fragment>(subOrderTrackFragment));
        return subOrderTrackFragment;
    }

    @Override
    public int getCount() {
        return deliveryList == null ? 0 : deliveryList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are numbered from 1: position 0 gives the package label followed by 1.
        return ResourceUtil.getString2(R.string.ofta_child_pkg_desp) + (position + 1);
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
