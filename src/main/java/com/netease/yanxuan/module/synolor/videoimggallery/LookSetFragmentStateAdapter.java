/*
 * Supplies the main pager's pages, one per look entry: a FragmentLookVideo when the entry has a
 * video and a FragmentLookRippleImg otherwise. Fragments are cached per position behind soft
 * references, so the pager can be handed the same instance again after it destroys a page. This
 * reuse is why both fragment types keep their rootView and detach it from its old parent.
 */
package com.netease.yanxuan.module.synolor.videoimggallery;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.talnolor.httptask.synolor.FindLookVO;
import com.netease.yanxuan.module.base.activity.BaseFragment;

import java.lang.ref.SoftReference;
import java.util.List;

import app.util3.CollectionUtils;

public class LookSetFragmentStateAdapter extends FragmentStatePagerAdapter {

    public List<FindLookVO> voList;
    /**
     * Keyed by position; a cleared reference leads to a new fragment being created for that
     * position.
     */
    public SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();

    public LookSetFragmentStateAdapter(FragmentManager fm, List<FindLookVO> voList) {
        super(fm);
        this.voList = voList;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentCache.size() > 0 && fragmentCache.get(position) != null && fragmentCache.get(position).get() != null) {
            return fragmentCache.get(position).get();
        }
        BaseFragment fragment;
        // The page type follows the entry's hasVideo flag.
        if (voList.get(position).hasVideo) {
            fragment = FragmentLookVideo.newInstance(voList.get(position));
        } else {
            fragment = FragmentLookRippleImg.newInstance(voList.get(position));
        }
        fragmentCache.put(position,new SoftReference<>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(voList) ? 0 : voList.size();
    }
}
