/*
 * Hosts the guide's GuideViewPager, inflated from a layout, and wires it to a GuideProcessor.
 * setupGuide builds the fragment adapter, sets it and registers the processor as the finish
 * callback. goToNextPage and destroy forward to the pager.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.splash.processor.GuideProcessor;

public class GuideView extends FrameLayout {
    public GuideViewPager viewPager;
    public GuideFragmentAdapter fragmentAdapter;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_splash_guide_view, this);
        viewPager = findViewById(R.id.guide_view_pager);
        // GuideViewPager keeps only one external page listener, so this one replaces any earlier
        // one and receives the events its internal listener forwards.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });
    }

    public void setupGuide(GuideProcessor guideProcessor) {
        // The context must be a FragmentActivity for this cast; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the
        // resumed state.
        fragmentAdapter = new GuideFragmentAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, guideProcessor);
        // GuideViewPager.setAdapter also resets the pager to the first page.
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setGuideFinishCallback(guideProcessor);
        fragmentAdapter.notifyDataSetChanged();
    }

    /**
     * The guide is gone: its last page no longer reports the guide finished.
     */
    public void destroy() {
        viewPager.setGuideFinishCallback(null);
    }

    public void goToNextPage() {
        viewPager.goToNextPage();
    }
}
