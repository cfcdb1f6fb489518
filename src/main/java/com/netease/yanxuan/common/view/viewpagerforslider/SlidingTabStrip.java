/*
 * Draws a colored underline under the selected child of a horizontal row of tabs, and slides it
 * toward the next tab while the pager scrolls. The pager reports each position and offset through
 * onViewPagerPageChanged, which stores them and asks for a redraw. onDraw then uses that state to
 * move the bar's bounds and blend its color between the selected child and the one after it. For
 * TabItem children the bar is narrowed to the measured title text width plus indicatorPadding.
 * Colors come from a custom colorizer when one is set, otherwise from the default palette, which
 * cycles by position.
 */
package com.netease.yanxuan.common.view.viewpagerforslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import app.ui.tabs.TabItem;

public class SlidingTabStrip extends LinearLayout {
    /**
     * Paints the full-width strip that onDraw draws last, bottomBorderThickness pixels tall at the
     * bottom edge.
     */
    public final Paint bottomBorderPaint;
    public final Paint indicatorPaint;
    public final int bottomBorderThickness;
    public final int defaultColor;
    /**
     * Extra pixels added on both sides of the text-width bar.
     */
    public int indicatorPadding;
    /**
     * Index of the child the bar starts from. It must name an existing child whenever there are
     * children, because onDraw calls getLeft on that child directly.
     */
    public int selectedPosition;
    /**
     * Fraction from 0 to 1 of the way toward the next child.
     */
    public float selectionOffset;

    public SlidingTabLayout.TabColorizer customTabColorizer;
    public final CategoryTabColorizer defaultTabColorizer;

    /**
     * Text widths measured in an earlier draw. They persist between draws and are reused when a
     * child is not a TabItem.
     */
    public float selectedTitleWidth, nextTitleWidth, indicatorOffset;

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default, so without this call the indicator would never be
        // painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        defaultColor = ResourceUtil.getColor2(R.color.transparent);

        defaultTabColorizer = new CategoryTabColorizer();
        defaultTabColorizer.setIndicatorColors(Color.WHITE);

        bottomBorderThickness = (int) (density * 0);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(ResourceUtil.getColor2(R.color.transparent));
        indicatorPaint = new Paint();
    }

    /**
     * Weights each channel of color1 by ratio and of color2 by the remainder, and returns an
     * opaque color because alpha is dropped. For example, reds of 200 and 100 at ratio 0.25 give
     * 200*0.25 + 100*0.75 = 125.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * position is the page on the left and positionOffset is how far the pager has moved toward
     * the next page.
     */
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
        // The colors are kept one per position and cycle when there are more tabs than colors.
        defaultTabColorizer.setIndicatorColors(colors);
        invalidate();
    }

    public void setIndicatorPadding(int paddingPx) {
        indicatorPadding = paddingPx;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int paddingBottom = getPaddingBottom();
        final int childCount = getChildCount();

        // Thick colored underline below the current selection
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);

            TextView selectedTitleView = null;
            // Only TabItem children give a title to measure; for any other view the width measured
            // earlier is kept.
            if (selectedTitle instanceof TabItem) {
                selectedTitleView = ((TabItem) selectedTitle).getTitle();
                selectedTitleWidth = selectedTitleView.getPaint().measureText(selectedTitleView.getText().toString());
            }

            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            SlidingTabLayout.TabColorizer tabColorizer = customTabColorizer != null
                    ? customTabColorizer
                    : defaultTabColorizer;
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // Blending and sliding happen only mid-scroll and only when a next child exists, so
            // the last tab never reaches past the end.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // nextColor gets the weight selectionOffset, so the color moves fully to the
                    // next tab's color as the offset nears 1.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                TextView nextTitleParent = null;
                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);

                if (nextTitle instanceof TabItem) {
                    nextTitleParent = ((TabItem) nextTitle).getTitle();
                }

                // Both edges move linearly: at offset 0.5 with left edges 0 and 200, the bar's
                // left edge becomes 100.
                left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);

                // The next title's width is updated only when both children are TabItem; otherwise
                // its earlier value is used.
                if (selectedTitleView != null && nextTitleParent != null) {
                    nextTitleWidth = nextTitleParent.getPaint().measureText(nextTitleParent.getText().toString());
                }
            }

            indicatorPaint.setColor(color);
            // Half of the space between the tab bounds and the blended text width, so the bar
            // covers the text plus indicatorPadding on each side. For example, a 200 px tab with
            // 120 px text at offset 0 gives 40. Title widths keep their last measured values when
            // a child is not a TabItem.
            indicatorOffset = (right - left - (nextTitleWidth * selectionOffset +
                    (1 - selectionOffset) * selectedTitleWidth)) * 0.5f;

            // The bar runs from height minus the bottom padding down to the bottom edge, so
            // paddingBottom sets how thick it is.
            canvas.drawRect(left + indicatorOffset - indicatorPadding,
                    height - paddingBottom,
                    right - indicatorOffset + indicatorPadding,
                    height, indicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }

    /**
     * Picks the color at position modulo the array length, so with three colors position 4 uses
     * index 1.
     */
    public static class CategoryTabColorizer implements SlidingTabLayout.TabColorizer {
        public int[] mIndicatorColors;

        @Override
        public final int getIndicatorColor(int position) {
            return mIndicatorColors[position % mIndicatorColors.length];
        }

        /**
         * Keeps the varargs array itself rather than a copy.
         */
        public void setIndicatorColors(int... colors) {
            mIndicatorColors = colors;
        }
    }
}
