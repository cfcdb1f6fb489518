/*
 * Draws a horizontally centred row of rounded-rectangle page markers and highlights the current
 * page. A pager reports the position and page count through setCurrentPosition, which stores them
 * and requests a redraw. onDraw then lays the markers out left to right, and drawIndicator paints
 * each one using the shared paint and rectangle.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;

/**
 * 首页金刚位按钮Indicator
 */
public class QuavozaIndicator extends View implements AutoScrollViewPager.PageIndicator {
    /**
     * Sizes and colours are read from resources during construction, after super() and before
     * initPaint runs.
     */
    public final int indicatorRadius = getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_indicator_radius);
    public final int indicatorMargin = getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_indicator_margin);
    public final int indicatorWidth = getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_indicator_width);
    public final int indicatorHeight = getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_indicator_height);
    public final int selectedColor = getResources().getColor(R.color.new_home_quavoza_indicator_selected_color);
    public final int normalColor = getResources().getColor(R.color.new_home_quavoza_indicator_nor_color);
    public Paint paint;
    public int pageCount;
    public int currentPosition;
    public RectF indicatorRect = new RectF();
    public int activeColor = selectedColor;
    public int inactiveColor = normalColor;

    public QuavozaIndicator(Context context) {
        super(context);
        initPaint();
    }

    public QuavozaIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void drawIndicator(int startPosition, boolean highLight, Canvas canvas) {
        // Centres the marker vertically, e.g. a view height of 20 and a marker height of 4 give a
        // top of 8.
        int top = getMeasuredHeight() / 2 - indicatorHeight / 2;
        indicatorRect.set(startPosition, top, startPosition + indicatorWidth, top + indicatorHeight);
        paint.setColor(highLight ? activeColor : inactiveColor);
        canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, paint);
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int measuredWidth = getMeasuredWidth();
        // Centres the whole row, e.g. width 100, 3 pages, marker 10 and margin 6 give a row of
        // 3*10+2*6=42, so the first marker starts at 50-21=29; with 0 pages nothing is drawn.
        int startX = measuredWidth / 2 - ((pageCount * indicatorWidth) + ((pageCount - 1) * indicatorMargin)) / 2;
        for (int position = 0; position < pageCount; position++) {
            drawIndicator(startX, position == currentPosition, canvas);
            startX += (indicatorWidth + indicatorMargin);
        }
    }

    /**
     * Does not invalidate, so new colours appear only on the next draw.
     */
    public void setColor(int selected, int unselected) {
        activeColor = selected;
        inactiveColor = unselected;
    }

    @Override
    public void setCurrentPosition(int currentPosition, int count) {
        this.pageCount = count;
        this.currentPosition = currentPosition;
        // postInvalidate allows the pager to report position changes from any thread.
        postInvalidate();
    }
}
