/*
 * Shows a row of ImageView dots for a paged banner. setPageCountAndIndex creates one view per
 * page, or reuses them when the count is unchanged, and then selects a page. setCurrentIndex gives
 * the selected dot one image resource and every other dot another. Each view's tag caches the
 * resource applied to it, so unchanged dots are skipped.
 */
package com.netease.yanxuan.common.view.bannerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.yanxuan.R;

/**
 * banner指示器，带左右边距
 */
public class BannerIndicatorLayout extends LinearLayout {
    /**
     * Despite the names, these hold resource ids passed to setImageResource, not color values.
     */
    public int selectedColor;
    public int unselectedColor;
    public ImageView[] indicators;
    public Context context;
    public int indicatorSpacing;

    public BannerIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BannerIndicatorLayout);
        try {
            selectedColor = typedArray.getResourceId(1, R.color.transparent);
            unselectedColor = typedArray.getResourceId(2, R.color.transparent);
            // Attribute index 0 is read as pixels and defaults to 10. The image resources at
            // indexes 1 and 2 default to transparent.
            indicatorSpacing = typedArray.getDimensionPixelSize(0, 10);
        } finally {
            typedArray.recycle();
        }
    }

    public void setCurrentIndex(int position) {
        if (indicators == null) {
            return;
        }
        for (int i = 0; i < indicators.length; i++) {
            int newBkg = (i == position ? selectedColor : unselectedColor);

            Object curBkg = indicators[i].getTag();
            // The tag holds the last resource id applied, so an unchanged dot skips
            // setImageResource. A position outside the array leaves every dot unselected.
            if (curBkg instanceof Integer && newBkg == (Integer) curBkg) {
                continue;
            }

            indicators[i].setImageResource(newBkg);
            indicators[i].setTag(newBkg);
        }
    }

    public void setPageCountAndIndex(int count, int position) {
        if (count <= 1) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Wraps indexes beyond the count: with count 4, position 9 selects dot 1. A negative
        // position keeps a negative remainder, which matches no dot.
        position = position % count;

        // Page indexes count similar, no need to redraw. Update indicator only
        if (indicators != null && indicators.length == count) {
            setCurrentIndex(position);
            invalidate();
            return;
        }

        // Remove the indicators, recreate count of indicators.
        removeAllViews();
        indicators = new ImageView[count];
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Half the spacing goes on each side. Spacing 10 puts 10 px between neighbors and 5 px
            // at the ends, and odd values round down per side.
            params.setMargins(indicatorSpacing / 2, 0, indicatorSpacing / 2, 0);
            params.gravity = Gravity.CENTER_VERTICAL;
            addView(imageView, params);

            // save indicators reference
            indicators[i] = imageView;
        }
        setCurrentIndex(position);
        invalidate();
    }

    /**
     * Switches both resource ids and always reselects dot 0, whatever page was showing. With no
     * indicators built yet, only the ids are stored.
     */
    public void setBackground(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        setCurrentIndex(0);
    }
}
