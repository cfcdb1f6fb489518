/*
 * Horizontal LinearLayout that draws an underline beneath the selected tab, sized to that tab's
 * title text. setScrollPosition supplies the page index and fractional offset. onDraw moves the
 * underline toward the next tab by that offset and interpolates its width between the two titles'
 * text widths. Its colour comes from a custom TabColorizer or a cycling default list, blended
 * between neighbours when they differ.
 */
package app.ui.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.SlidingTabLayout;

import app.util3.ResourceUtil;

public class UnderlineTabStrip extends LinearLayout {
    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;
    private final Paint indicatorPaint;
    private final ColorArray defaultColors;
    private int indicatorPadding;
    private int position;
    private float positionOffset;
    private SlidingTabLayout.TabColorizer tabColorizer;
    /**
     * Measured text widths of the current and next titles, kept between draws and updated only
     * when the children are TabItems.
     */
    private float titleWidth;
    private float nextTitleWidth;
    private float indicatorOffset;

    public UnderlineTabStrip(Context context) {
        this(context, null);
    }

    public UnderlineTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;

        ResourceUtil.getColor(R.color.transparent);
        defaultColors = new ColorArray();
        defaultColors.setColors(Color.WHITE);
        bottomBorderThickness = (int) (0.0f * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(ResourceUtil.getColor(R.color.transparent));
        indicatorPaint = new Paint();
    }

    /**
     * Weights color1 by ratio and color2 by 1 - ratio per channel, truncating each; the result is
     * opaque whatever alpha the inputs carry.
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

    /**
     * Drops any custom colorizer so the default list, cycled by position, applies; it needs at
     * least one colour.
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
     * The underline's thickness is the bottom padding: it fills from height - paddingBottom to
     * height. It spans the tab's bounds minus half the width not covered by title text on each
     * side, plus indicatorPadding. A tab from 100 to 300 with 80 px of text gives an underline
     * from 160 to 240.
     */
    @Override
    public void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int paddingBottom = getPaddingBottom();
        int     childCount = getChildCount();
        SlidingTabLayout.TabColorizer tabColorizer = this.tabColorizer != null ? this.tabColorizer : defaultColors;
        if (childCount > 0) {
            TextView currentTitle = null;
            View selectedTitle = getChildAt(position);
            int selectedLeft = selectedTitle.getLeft();
            int selectedRight = selectedTitle.getRight();
            // Only TabItem children expose a title to measure; for other children the last
            // measured width stays in use.
            if (selectedTitle instanceof TabItem){
                currentTitle = ((TabItem) selectedTitle).getTitle();
                titleWidth = currentTitle.getPaint().measureText(currentTitle.getText().toString());
            }
            int color = tabColorizer.getIndicatorColor(position);
            if (positionOffset > 0f && position < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(position + 1);
                if (color != nextColor) {
                    color = blendColors(nextColor, color, positionOffset);
                }
                View nextTitle = getChildAt(position + 1);
                TextView nextTextView = null;
                if (nextTitle instanceof TabItem) {
                    nextTextView = ((TabItem) nextTitle).getTitle();
                }
                // Draw the selection partway between the tabs
                selectedLeft = (int) (positionOffset * nextTitle.getLeft() +
                        (1.0f - positionOffset) * selectedLeft);
                selectedRight = (int) (positionOffset * nextTitle.getRight() +
                        (1.0f - positionOffset) * selectedRight);
                // Measured only when both tabs are TabItems; otherwise the earlier value is
                // reused.
                if (currentTitle != null && nextTextView != null) {
                    nextTitleWidth = nextTextView.getPaint().measureText(nextTextView.getText().toString());
                }
            }
            indicatorPaint.setColor(color);
            // Halfway between an 80 px and a 120 px title, the underline is 100 px wide.
            indicatorOffset = positionOffset*nextTitleWidth + (1 - positionOffset) * titleWidth;
            indicatorOffset = (selectedRight - selectedLeft - indicatorOffset) * 0.5f;
            canvas.drawRect(selectedLeft + indicatorOffset - indicatorPadding, height - paddingBottom, selectedRight - indicatorOffset + indicatorPadding,
                    height, indicatorPaint);
        }
        // Full-width strip of bottomBorderThickness along the bottom edge, drawn with the border
        // paint.
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }

    private static class ColorArray implements SlidingTabLayout.TabColorizer {
        private int[] colors;

        /**
         * Position modulo the colour count, so the colours repeat along the tabs.
         */
        public final int getIndicatorColor(int position) {
            return this.colors[position % this.colors.length];
        }

        public void setColors(int... colors) {
            this.colors = colors;
        }
    }
}
