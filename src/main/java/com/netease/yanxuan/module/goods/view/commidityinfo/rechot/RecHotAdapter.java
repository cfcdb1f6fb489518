/*
 * Supplies one ViewPager page per tab of a RecItemDetailVO. Each page is a RecHotViewPagerFragment
 * built from the tab at that position together with the position as its index, and the page title
 * is that tab's title. The page count is tabList's size, so tabList must not be null.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.rechot;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.talnolor.httptask.goods.RecItemDetailVO;

public class RecHotAdapter extends FragmentPagerAdapter {

    public RecItemDetailVO itemDetail;

    public RecHotAdapter(FragmentManager fm, @NonNull RecItemDetailVO detailVO) {
        super(fm);
        this.itemDetail = detailVO;
    }

    @Override
    public int getCount() {
        return itemDetail.tabList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return RecHotViewPagerFragment.newInstance(itemDetail.tabList.get(position), position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return itemDetail.tabList.get(position).title;
    }
}
