/*
 * A pager adapter for the three guide pages. Each position's fragment is created on its first
 * request with the processor's new-device and skip flags, then given the processor and cached, so
 * later requests return the same instance. Every page is created with edit mode off.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.yanxuan.module.splash.processor.GuideProcessor;

public class GuideFragmentAdapter extends FragmentPagerAdapter {
    public GuideProcessor processor;
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public GuideFragmentAdapter(@NonNull FragmentManager fm, int behavior, GuideProcessor processor) {
        super(fm, behavior);
        this.processor = processor;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Cached fragments are returned as they are, so the flags are read from the processor only
        // once per position.
        if (fragments.get(position) != null) {
            return fragments.get(position);
        }
        GuideBaseFragment fragment;
        if (position == 0) {
            // The processor is dereferenced here, so it must be non-null by the time the first
            // page is requested.
            fragment = new GuideFragment1(processor.isNewDevice(), processor.canSkipRookieGuide(), false);
        } else if (position == 1) {
            fragment = new GuideFragment2(processor.isNewDevice(), processor.canSkipRookieGuide(), false);
        } else {
            fragment = new GuideFragment3(processor.isNewDevice(), processor.canSkipRookieGuide(), false);
        }
        fragment.setProcessor(processor);
        fragments.put(position, fragment);
        return fragment;
    }
}
