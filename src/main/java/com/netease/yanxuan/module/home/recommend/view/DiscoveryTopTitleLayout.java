/*
 * A FrameLayout title bar that, on construction, fills a two-entry title list from string
 * resources and inflates a layout holding a RadioGroup and a back image, keeping both in fields.
 * The listener setters forward to those children and do nothing if they were not found.
 * setOnClickListener is overridden to attach the listener to the back view instead of this layout.
 */
package com.netease.yanxuan.module.home.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现主页标题布局
 */
public class DiscoveryTopTitleLayout extends FrameLayout {

    /**
     * These strings are resolved when the class loads, so ResourceUtil must already be usable by
     * then.
     */
    public static final String TAB_TITLE_LEFT = ResourceUtil.getString3(R.string.discovery_tab_title_left);
    public static final String TAB_TITLE_RIGHT = ResourceUtil.getString3(R.string.discovery_tab_title_right);

    public DiscoveryTopTitleLayout(Context context) {
        this(context, null);
    }

    public DiscoveryTopTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTitles();
    }

    /**
     * Prior children are removed first so repeated calls don't stack layouts. An empty title list
     * leaves the layout empty and the fields unchanged.
     */
    public final void inflateTitleLayout() {
        removeAllViews();
        if (CollectionUtils2.isCollectionEmpty(titles)) {
            return;
        }

        // Inflated with a null parent, so the root's XML layout_* attributes are dropped and
        // addView applies FrameLayout defaults.
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_discovery_top_title_rb_unit, null);
        titleGroup = rl.findViewById(R.id.center_title);
        backView = rl.findViewById(R.id.discovery_back);
        addView(rl);
        requestLayout();
    }

    public ImageView backView;
    public RadioGroup titleGroup;
    public List<String> titles;

    /**
     * Titles are filled before inflateTitleLayout runs, because it returns early on an empty list.
     */
    public final void initTitles() {
        titles = new ArrayList<>();
        titles.add(TAB_TITLE_LEFT);
        titles.add(TAB_TITLE_RIGHT);

        inflateTitleLayout();
    }


    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        if (titleGroup != null) {
            titleGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (backView != null) {
            backView.setOnClickListener(l);
        }
    }

    public void setBackVisible() {
        if (backView != null) {
            backView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Enables or disables each radio child. Unlike the other setters, this one requires titleGroup
     * to have been found.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        int childCount = titleGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            titleGroup.getChildAt(i).setEnabled(enabled);
        }
    }
}
