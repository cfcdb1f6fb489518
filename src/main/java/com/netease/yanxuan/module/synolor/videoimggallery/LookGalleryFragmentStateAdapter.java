/*
 * Supplies the gallery strip's pages as one thumbnail fragment per look entry. getItem returns the
 * fragment cached for that position while its soft reference still holds one; otherwise it creates
 * a FragmentLookThumb, caches it and returns it.
 */
package com.netease.yanxuan.module.synolor.videoimggallery;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.talnolor.httptask.synolor.FindLookVO;

import java.lang.ref.SoftReference;
import java.util.List;

import app.util3.CollectionUtils;

public class LookGalleryFragmentStateAdapter extends FragmentStatePagerAdapter {

    public List<FindLookVO> voList;
    /**
     * The cache is keyed by page position. Because soft references may be cleared under memory
     * pressure, getItem checks both the reference and what it holds.
     */
    public SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();

    public LookGalleryFragmentStateAdapter(FragmentManager fm, List<FindLookVO> voList) {
        super(fm);
        this.voList = voList;
    }


    @Override
    public Fragment getItem(int position) {
        if (fragmentCache.size() > 0 && fragmentCache.get(position) != null && fragmentCache.get(position).get() != null) {
            return fragmentCache.get(position).get();
        }
        Fragment fragment = FragmentLookThumb.newInstance(voList.get(position));
        fragmentCache.put(position,new SoftReference<>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so getItem is never called with such a list.
        return CollectionUtils.isEmpty(voList) ? 0 : voList.size();
    }
}
