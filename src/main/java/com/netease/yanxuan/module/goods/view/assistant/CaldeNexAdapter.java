/*
 * Pager adapter with one CaldeNexFragment for each entry of the size table list, titled by that
 * entry's name. A page is created once per position and kept in fragmentCache, built from the
 * entry's name and id plus the shared role and item ids.
 */
package com.netease.yanxuan.module.goods.view.assistant;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.talnolor.httptask.goods.caldenex.ItemSizeTableSimpleVO;
import com.netease.talnolor.httptask.goods.caldenex.SizeTableListVO;

import app.util3.CollectionUtils;

import java.util.HashMap;

public class CaldeNexAdapter extends FragmentStatePagerAdapter {

    public SizeTableListVO sizeTable;
    public long roleId;
    public long itemId;
    /**
     * Keyed by position; once getItem creates a fragment for a position, later calls return that
     * same instance.
     */
    public HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

    public CaldeNexAdapter(FragmentManager fm, @NonNull SizeTableListVO sizeTableList, long itemId, long roleId) {
        super(fm);
        sizeTable = sizeTableList;
        this.roleId = roleId;
        this.itemId = itemId;
    }

    @Override
    public int getCount() {
        // A null table or an empty list gives zero pages.
        return (sizeTable != null && !CollectionUtils.isEmpty(sizeTable.itemSizeTableList)) ? sizeTable.itemSizeTableList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentCache.get(position) != null) {
            return fragmentCache.get(position);
        }
        ItemSizeTableSimpleVO itemSizeTable = sizeTable.itemSizeTableList.get(position);
        Fragment fragment = CaldeNexFragment.newInstance(itemSizeTable.name, itemSizeTable.id, roleId, itemId);
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sizeTable.itemSizeTableList.get(position).name;
    }
}
