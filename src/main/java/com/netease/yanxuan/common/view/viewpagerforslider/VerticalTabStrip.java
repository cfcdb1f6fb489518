/*
 * Holds a vertical column of TextView tabs and restyles them when the selection changes.
 * updateTabSelection makes the chosen tab bold or normal and can swap its background. When
 * selecting, it also gives the tabs directly above and below their own backgrounds. The strip also
 * stores the pager's position and offset, a colorizer and a divider height, and asks for a redraw
 * on every change except the divider height.
 */
package com.netease.yanxuan.common.view.viewpagerforslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class VerticalTabStrip extends LinearLayout {
    public final Paint bottomBorderPaint;
    public final Paint dividerPaint;

    public final int bottomBorderThickness;
    public int selectedPosition;
    public float selectionOffset;
    public int dividerHeight;
    /**
     * Set through setSelectedTabIndex and kept apart from selectedPosition, which follows the
     * pager.
     */
    public int selectedTabIndex;

    public SlidingTabLayout.TabColorizer customTabColorizer;
    public final IndicatorColors defaultTabColorizer;

    public VerticalTabStrip(Context context) {
        this(context, null);
    }

    public VerticalTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children stack top to bottom, so index minus one is the tab above and index plus one is
        // the tab below in updateTabSelection.
        setOrientation(LinearLayout.VERTICAL);

        final float density = getResources().getDisplayMetrics().density;

        defaultTabColorizer = new IndicatorColors();
        defaultTabColorizer.setColors(Color.WHITE);

        bottomBorderThickness = (int) (density * 0);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(ResourceUtil.getColor2(R.color.transparent));
        dividerHeight = 2;
        dividerPaint = new Paint();
    }

    public void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    public void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        defaultTabColorizer.setColors(colors);
        invalidate();
    }

    public void setSelectedTabIndex(int selectedDownTab){
        selectedTabIndex = selectedDownTab;
        invalidate();
    }

    public void setDividerHeight(int height){
        // Only stores the value.
        dividerHeight = height;
    }

    /**
     * Each child touched here is cast to TextView, so the children must be TextViews. An index out
     * of range gives null from getChildAt and is skipped. Typeface.create with a null family keeps
     * the default family and only switches the weight.
     */
    public void updateTabSelection(int selectedTabIndex, boolean isSelected, boolean drawBackgroud) {
        TextView tabTextView = (TextView) getChildAt(selectedTabIndex);
        if (tabTextView != null) {
            int textTypeface = isSelected ? Typeface.BOLD : Typeface.NORMAL;
            tabTextView.setTypeface(Typeface.create((Typeface) null, textTypeface));
            if (drawBackgroud){
                Drawable drawable = ResourceUtil.getDrawable2(
                        isSelected ? R.mipmap.category_left_tab_double_bg : R.drawable.bg_category_left_tab_gray_f8);
                tabTextView.setBackground(drawable);
            }
        }
        // Index of the last child. With four tabs it is 3, so selecting index 3 changes only the
        // neighbour at index 2.
        int tabNum = getChildCount()-1;
        // Neighbour backgrounds change only when selecting, whatever drawBackgroud is. Deselecting
        // leaves them as they are.
        if(isSelected) {
            if (selectedTabIndex > 0) {
                tabTextView = (TextView) getChildAt(selectedTabIndex - 1);
                if (tabTextView != null) {
                    tabTextView.setBackground(ResourceUtil.getDrawable2(R.drawable.bg_category_left_tab_12_gray_rb));
                }
            }

            if(selectedTabIndex < tabNum) {
                tabTextView = (TextView) getChildAt(selectedTabIndex + 1);
                if (tabTextView != null) {
                    tabTextView.setBackground(ResourceUtil.getDrawable2(R.drawable.bg_category_left_tab_12_gray_rt));
                }
            }
        }
    }

    /**
     * The first argument is used as the child index, and dimenUnit is the TypedValue unit passed
     * to TextView.setTextSize.
     */
    public void setTabTextSize(int tabTextSize, int dimenUnit, float defaultTitleSize){
        TextView tabTextView = (TextView) getChildAt(tabTextSize);
        if(tabTextView!=null){
            tabTextView.setTextSize(dimenUnit,defaultTitleSize);
        }
    }

    /**
     * Returns colors[position % length], cycling through the palette in the same way as the
     * horizontal strip.
     */
    public static class IndicatorColors implements SlidingTabLayout.TabColorizer {
        public int[] colors;

        @Override
        public final int getIndicatorColor(int position) {
            return colors[position % colors.length];
        }

        public void setColors(int... colors) {
            this.colors = colors;
        }
    }
}
