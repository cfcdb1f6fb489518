/*
 * Fragment pager adapter with one page per interest string, creating each page's fragment once and
 * keeping it in fragmentCache by position.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.util3.CollectionUtils;

public class PersonalInterestFragmentAdapter extends FragmentPagerAdapter {
    public List<String> interests;

    public PersonalInterestFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<String> interests) {
        super(fm, behavior);
        this.interests = interests;
    }


    /**
     * Entries are never removed, so a fragment stays referenced here after the pager drops it.
     */
    public SparseArray<Fragment> fragmentCache = new SparseArray<>();

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A cached fragment is reused. Each position gets its own GuideFragment3 in edit mode.
        if (fragmentCache.get(position) == null) {
            Fragment fragment = new GuideFragment3(false, false, true);
            fragmentCache.put(position, fragment);
        }
        return fragmentCache.get(position);
    }

    @Override
    public int getCount() {
        // Null and empty lists both count as zero pages, as CollectionUtils.isEmpty decides.
        return CollectionUtils.isEmpty(interests) ? 0 : interests.size();
    }
}
