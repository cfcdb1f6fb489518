/*
 * Draws a filled rounded bar whose horizontal span is driven by a progress fraction. The paint,
 * bar width and corner radius come from resources at construction. setOffsetPercent stores the
 * fraction and a mirrored flag, then schedules a redraw. onDraw turns them into a clamped
 * rectangle, shifting the canvas left by the view width when mirrored.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;

public class StretchableIndicator extends View {

    private Paint mPaint;
    private float offsetPercent = 0f;
    private int indicatorWidth = 0;
    private boolean mirrored = false;
    private int cornerRadius = 0;

    public StretchableIndicator(Context context) {
        this(context, null);
    }

    public StretchableIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StretchableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ResourceUtil.getColor(R.color.yx_red));
        cornerRadius = ResourceUtil.getDimenPx(R.dimen.size_18dp);
        indicatorWidth = ResourceUtil.getDimenPx(R.dimen.size_60dp);
    }

    /**
     * postInvalidate can be called off the UI thread, so progress updates may come from any
     * thread.
     */
    public void setOffsetPercent(boolean mirrored, float offsetPercent) {
        this.offsetPercent = offsetPercent;
        this.mirrored = mirrored;
        postInvalidate();
    }

    /**
     * The new width is only read on the next draw.
     */
    public void setIndicatorWidth(int width) {
        indicatorWidth = width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawIndicator(canvas);
    }

    private void drawIndicator(Canvas canvas) {
        // A zero or negative width draws nothing, which also avoids an inverted rectangle.
        if (indicatorWidth <= 0) {
            return;
        }
        final int totalWidth = getWidth();
        // when mirrored, the indicator is drawn shifted one full width to the left
        if (mirrored) {
            canvas.save();
            canvas.translate(-totalWidth, 0);
        }
        // Example with width 300, bar 60 and fraction 0: offsetStart 120, offset 0, offsetEnd 180,
        // and left is clamped up to 120, giving a centred bar from 120 to 180.
        int offsetStart = (totalWidth - indicatorWidth) / 2;
        int endWidth = totalWidth + offsetStart;
        // With fraction 0.5, endWidth is 420 and offset is 210, so the bar spans 210 to 390: the
        // left edge moves and the right edge runs ahead of it.
        int offset = (int) (endWidth * offsetPercent);
        int offsetEnd = offsetStart + indicatorWidth + offset;
        // At fraction 1, offsetEnd would be 600; it is capped at endWidth plus the bar width
        // (480), and the left edge reaches 420, so the bar lies beyond the view's right edge.
        if (offsetEnd > endWidth + indicatorWidth) {
            offsetEnd = endWidth + indicatorWidth;
        }
        float offsetLeft = offset;
        if (offsetLeft < offsetStart) {
            offsetLeft = offsetStart;
        }
        canvas.drawRoundRect(offsetLeft, 0, offsetEnd, getHeight(), cornerRadius, cornerRadius, mPaint);
        if (mirrored) {
            canvas.restore();
        }
    }
}
