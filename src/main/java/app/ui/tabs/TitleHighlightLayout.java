/*
 * Vertical LinearLayout that draws a selection bar along its left edge beside the selected child.
 * setScrollPosition supplies the page index and fractional offset. onDraw moves the bar from the
 * current child toward the next by that offset and trims it to the title text's line height. Its
 * colour comes from a custom TabColorizer or from a cycling default list, blended between
 * neighbours when they differ.
 */
package app.ui.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.SlidingTabLayout;

import app.util3.ResourceUtil;

public class TitleHighlightLayout extends LinearLayout {
    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;
    private final Paint indicatorPaint;
    private final ColorArray defaultColors;
    private int indicatorPadding;
    private int position;
    private int indicatorTop;
    private int indicatorBottom;
    private float positionOffset;
    private SlidingTabLayout.TabColorizer tabColorizer;

    private float titleHeight;
    private float nextTitleHeight;
    private float indicatorOffset;
    private int indicatorWidth;

    public TitleHighlightLayout(Context context) {
        this(context, null);
    }

    public TitleHighlightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        defaultColors = new ColorArray();
        defaultColors.setColors(Color.WHITE);
        bottomBorderThickness = (int) (0.0f * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(ResourceUtil.getColor(R.color.transparent));
        // Default bar width in pixels; setIndicatorWidth replaces it for the next draw.
        indicatorWidth = 2;

        indicatorPaint = new Paint();
    }

    /**
     * Mixes two colours channel by channel, weighting color1 by ratio and color2 by the rest.
     * Alpha is dropped and channels are truncated, so white and black at 0.25 give 63 per channel,
     * opaque.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    public void setScrollPosition(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    public void setTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        tabColorizer = customTabColorizer;
        invalidate();
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }

    /**
     * Drops any custom colorizer so the default list applies; it needs at least one colour,
     * because getIndicatorColor takes the position modulo the count.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabColorizer = null;
        defaultColors.setColors(colors);
        invalidate();
    }

    public void setIndicatorPadding(int padding) {
        this.indicatorPadding = padding;
        invalidate();
    }

    /**
     * Sets the size in the given unit on the child at index. A missing child is ignored; a
     * present child must be a TextView.
     */
    public void setTabTextSize(int index, int unit, float size) {
        TextView textView = (TextView) getChildAt(index);
        if (textView != null) {
            textView.setTextSize(unit, size);
        }
    }

    /**
     * Each child must be a TextView and position a valid child index. The bar spans the child's
     * top to bottom, minus half the space beyond the text line height on each side, plus
     * indicatorPadding. A 40 px child at top 0 with 20 px text gives a bar from 10 to 30; at
     * offset 0.5 toward a child at 40..80 it runs from 30 to 50.
     */
    @Override
    public void onDraw(Canvas canvas) {
        final int height = getHeight();
        int childCount = getChildCount();
        SlidingTabLayout.TabColorizer tabColorizer = this.tabColorizer != null ? this.tabColorizer : defaultColors;
        if (childCount > 0) {
            TextView selectedTitle = (TextView) getChildAt(position);
            Paint.FontMetrics fm = selectedTitle.getPaint().getFontMetrics();
            titleHeight = (int) Math.ceil(fm.descent - fm.ascent);
            indicatorTop = selectedTitle.getTop();
            indicatorBottom = selectedTitle.getBottom();
            int color = tabColorizer.getIndicatorColor(position);
            // Interpolation happens only while moving toward an existing next child, so the last
            // child never blends.
            if (positionOffset > 0f && position < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(position + 1);
                if (color != nextColor) {
                    // The next colour is weighted by positionOffset, so the bar takes on the next
                    // child's colour as the offset nears 1.
                    color = blendColors(nextColor, color, positionOffset);
                }
                TextView nextTitle = (TextView) getChildAt(position + 1);
                indicatorTop = (int) (positionOffset * nextTitle.getTop() +
                        (1.0f - positionOffset) * indicatorTop);
                indicatorBottom = (int) (positionOffset * nextTitle.getBottom() +
                        (1.0f - positionOffset) * indicatorBottom);
                fm = nextTitle.getPaint().getFontMetrics();
                nextTitleHeight = (int) Math.ceil(fm.descent - fm.ascent);
            }
            indicatorPaint.setColor(color);
            indicatorOffset = positionOffset*nextTitleHeight + (1 - positionOffset) * titleHeight;
            indicatorOffset = (indicatorBottom - indicatorTop - indicatorOffset) * 0.5f;
            canvas.drawRect(0, indicatorTop+ indicatorOffset - indicatorPadding, indicatorWidth, indicatorBottom - indicatorOffset + indicatorPadding,
                    indicatorPaint);
        }
        // Strip of bottomBorderThickness width down the whole left edge, drawn with the border
        // paint.
        canvas.drawRect(0, 0, bottomBorderThickness, height, bottomBorderPaint);
    }

    private static class ColorArray implements SlidingTabLayout.TabColorizer {
        private int[] colors;

        /**
         * With two colours, positions 0, 1 and 2 get the first, second and first.
         */
        public final int getIndicatorColor(int position) {
            return this.colors[position % this.colors.length];
        }

        public void setColors(int... colors) {
            this.colors = colors;
        }
    }
}
