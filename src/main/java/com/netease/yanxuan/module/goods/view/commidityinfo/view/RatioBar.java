/*
 * Draws a rounded bar: a full-size background rectangle, with a foreground rectangle on top whose
 * width is percent of the view width and whose left edge is foreBarStartPx. onSizeChanged sets
 * both rectangles from the new size. The setters update fields and call invalidate, so onDraw
 * paints with the current colours and corner radius.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.netease.yanxuan.R;

/**
 * @Description: 百分比进度
 */
public class RatioBar extends View {

    public Paint paint;
    public float percent = 0.5f;
    public int backgroundColor = 0x4DFFFFFF;
    public int foregroundColor = 0xFFFFFFFF;
    public int foreBarStartPx = 0;
    public int cornerRadius;
    public RectF backRect = new RectF();
    public RectF foreRect = new RectF();

    public RatioBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.size_2_5dp);
    }

    /**
     * 设置百分比
     *
     * @param percent
     */
    public void setPercent(float percent) {
        // Values outside 0 to 1 are ignored and the old percent stays. Before the first layout
        // getWidth is 0, so the foreground has no width until onSizeChanged runs.
        if (percent < 0 || percent > 1) {
            return;
        }
        this.percent = percent;
        // foreRect is recomputed from the current size, then the bar is redrawn.
        foreRect.set(foreBarStartPx, 0, (int) (getWidth() * percent) + foreBarStartPx, getHeight());
        invalidate();
    }

    /**
     * 设置起点位置
     *
     * @param posPercent
     */
    public void setForeBarStartPosPercent(float posPercent) {
        if (posPercent < 0 || posPercent > 1) {
            return;
        }
        // The offset ranges over the space the bar leaves free, so the bar stays inside the view.
        // Example: width 200 and percent 0.25 leave 150; posPercent 0.5 gives a start of 75 and a
        // bar from 75 to 125. This uses the current percent, so call it after setPercent, which
        // keeps the old offset.
        int max = getMeasuredWidth();
        float sizeDiff = max * (1 - percent);
        foreBarStartPx = (int) (sizeDiff * posPercent);
        foreRect.set(foreBarStartPx, 0, (int) (getWidth() * percent) + foreBarStartPx, getHeight());
        invalidate();
    }

    /**
     * 设置背景颜色
     */
    public void setBackGroundColor(@ColorInt int color) {
        this.backgroundColor = color;
        invalidate();
    }

    /**
     * 设置前景颜色
     */
    public void setForeGroundColor(@ColorInt int color) {
        this.foregroundColor = color;
        invalidate();
    }

    /**
     * 弧角
     */
    public void setRatioPx(int ratio) {
        cornerRadius = ratio;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is painted first so the foreground covers it.
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(backRect, cornerRadius, cornerRadius, paint);
        paint.setColor(foregroundColor);
        canvas.drawRoundRect(foreRect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        backRect.set(0, 0, w, h);
        foreRect.set(foreBarStartPx, 0, (int) (w * percent) + foreBarStartPx, h);
    }
}
