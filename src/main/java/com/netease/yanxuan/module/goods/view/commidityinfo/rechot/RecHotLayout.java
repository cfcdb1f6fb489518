/*
 * A hot-recommendation container that inflates its layout into itself and sets the paging view's
 * height from the screen width. It installs a tab adapter each time setItemDetail is called.
 * Tab-title clicks are reported to TrackEvents with the tab's title. setItemDetail casts the
 * context to FragmentActivity to reach its support FragmentManager, so the view must live in such
 * an activity.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.rechot;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.track.TrackEvents;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.talnolor.httptask.goods.RecItemDetailVO;

import tabview.TabTitleClickListener;

/****************************
 * 热门推荐
 * *************************
 */
public class RecHotLayout extends FrameLayout implements ViewPager.OnPageChangeListener {

    public ViewPagerForSlider viewPager;

    public RecHotLayout(Context context) {
        this(context, null);
    }

    public RecHotLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecHotLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All three constructors chain down to this one, so the layout is inflated once per
        // instance.
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // With this view as the root, the inflated contents are attached directly to this
        // FrameLayout.
        inflater.inflate(R.layout.view_good_rec_hot, this);
        viewPager = findViewById(R.id.vp_rec_hot);
        viewPager.addOnPageChangeListener(this);
        viewPager.setTabTitleClickListener(new TabTitleClickListener() {
            @Override
            public void onTabTitleClick(int position, @Nullable String title) {
                TrackEvents.clickDetailRcmdTab(title);
            }
        });
        // Params come from the inflated layout; when they are absent the pager keeps its declared
        // height.
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        if (layoutParams != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float swidthDp = metrics.widthPixels / metrics.density;
            // The height in dp is 268 plus twice one third of (screen width in dp minus 61),
            // converted back to pixels and truncated. For example, 800 px at density 2 is 400 dp,
            // giving (268 + 113 * 2) * 2 = 988 px.
            int height = (int) ((268 + ((swidthDp - 61f) / 3f) * 2) * metrics.density);
            layoutParams.height = height;
            viewPager.setLayoutParams(layoutParams);
        }
    }

    public void setItemDetail(RecItemDetailVO detailVO) {
        // Each call installs a fresh RecHotAdapter backed by the activity's FragmentManager, not a
        // child manager.
        viewPager.setAdapter(new RecHotAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), detailVO));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (null != viewPager && null != viewPager.getAdapter()) {
            RecHotAdapter adapter = (RecHotAdapter) viewPager.getAdapter();
            if (position >= 0 && position < adapter.getCount()) {
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
