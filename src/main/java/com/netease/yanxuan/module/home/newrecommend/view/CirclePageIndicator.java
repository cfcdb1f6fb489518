/*
 * Draws a row of round page dots, centred horizontally, one per page, and fills the dot for the
 * current page in a second colour. It serves as the page indicator for the auto-scrolling pager,
 * which reports the position and page count through setCurrentPosition. Each draw first paints
 * every dot with the inactive paint, then paints the active dot over the one at currentPosition.
 * Both paints are created in the constructors, so they exist before the first draw.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;

public class CirclePageIndicator extends View implements AutoScrollViewPager.PageIndicator {

    /**
     * 当前点的位置
     */
    public int currentPosition;
    /**
     * Number of dots drawn; zero makes onDraw draw nothing.
     */
    public int pageCount;

    public Paint activePaint;
    public Paint inactivePaint;

    public final float dotRadius = getResources().getDimensionPixelSize(R.dimen.size_3dp);
    public final float dotSpacing = getResources().getDimensionPixelSize(R.dimen.size_6dp);

    public CirclePageIndicator(Context context) {
        super(context);
        initPaints();
    }

    public CirclePageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * 设置图标的颜色
     *
     * @param inactiveId 未选中时的颜色值
     * @param activeId   选中时的颜色值
     */
    public void setColor(int inactiveId, int activeId) {
        inactivePaint.setColor(inactiveId);
        activePaint.setColor(activeId);
    }

    public final void drawInactiveDots(Canvas canvas) {
        for (int i = 0; i < pageCount; i++) {
            // Each dot takes one diameter plus one spacing, so with radius 6, spacing 12 and
            // startX 8, dot 2 is centred at 8 + 24 * 2 + 6 = 62.
            float centerX = getStartX() + (dotRadius * 2 + dotSpacing) * i + dotRadius;
            // getMeasuredHeight() / 2 is integer division, so an odd height rounds the centre
            // down.
            canvas.drawCircle(centerX, getMeasuredHeight() / 2, dotRadius, inactivePaint);
        }
    }

    public final void drawActiveDot(Canvas canvas) {
        float centerX = getStartX() + (dotRadius * 2 + dotSpacing) * currentPosition + dotRadius;
        canvas.drawCircle(centerX, getMeasuredHeight() / 2, dotRadius, activePaint);
    }

    private float getStartX() {
        // Centres the row: four dots of radius 6 with spacing 12 are 84 wide, so in a 100-wide
        // view the row starts at 8.
        return (getMeasuredWidth() - getDotsWidth()) / 2f;
    }

    private float getDotsWidth() {
        return (pageCount * 2) * dotRadius + (pageCount - 1) * dotSpacing;
    }

    public final void initPaints() {
        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setColor(getResources().getColor(R.color.gray_d9));
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setColor(getResources().getColor(R.color.yx_red));
    }

    @Override
    public void setCurrentPosition(int currentPosition, int pageCount) {
        this.pageCount = pageCount;
        this.currentPosition = currentPosition;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layout editor previews four dots with the first one active.
        if (isInEditMode()) {
            pageCount = 4;
            currentPosition = 0;
            drawInactiveDots(canvas);
            drawActiveDot(canvas);
            return;
        }
        if (pageCount == 0) {
            return;
        }
        drawInactiveDots(canvas);
        drawActiveDot(canvas);
    }
}
