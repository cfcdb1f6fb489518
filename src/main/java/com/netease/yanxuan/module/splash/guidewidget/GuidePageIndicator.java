/*
 * Draws a row of page dots centered in the view: each page gets a grey dot, then the dot at
 * currentIndex is drawn in red on top of it. Callers set pageCount and currentIndex. onDraw reads
 * both fields, getStartX centers the row using the measured width, and every dot sits at the
 * vertical middle.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

public class GuidePageIndicator extends View {
    // 圆点半径
    public final float dotRadius = getResources().getDimensionPixelSize(R.dimen.size_5dp);

    // 两个圆点之间的间距
    public final float dotSpacing = getResources().getDimensionPixelSize(R.dimen.size_10dp);

    public Paint selectedPaint;
    public Paint unselectedPaint;

    public int currentIndex;
    public int pageCount;

    public GuidePageIndicator(Context context) {
        super(context);
        initPaints();
    }

    public GuidePageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }


    /**
     * 开始绘制显示区域的x坐标
     */
    private float getStartX() {
        // Row width is pageCount diameters plus one gap between each pair of dots; with radius 5,
        // spacing 10 and 4 pages that is 4*10 + 3*10 = 70 px.
        float indicatorWidth = pageCount * 2 * dotRadius + (pageCount - 1) * dotSpacing;
        return (getMeasuredWidth() - indicatorWidth) / 2;
    }

    public final void drawUnselectedDots(Canvas canvas) {
        for (int i = 0; i < pageCount; i++) {
            // Centers step by one diameter plus one gap: with a start x of 100 and the values
            // above, dot 2 lands at 100 + 2*20 + 5 = 145.
            canvas.drawCircle(getStartX() + i * (dotRadius * 2 + dotSpacing) + dotRadius,
                    getMeasuredHeight() / 2, dotRadius, unselectedPaint);
        }
    }

    public final void drawSelectedDot(Canvas canvas) {
        canvas.drawCircle(getStartX() + currentIndex * (dotRadius * 2 + dotSpacing) + dotRadius,
                getMeasuredHeight() / 2, dotRadius, selectedPaint);
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setColor(getResources().getColor(R.color.gray_ee));

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(getResources().getColor(R.color.yx_red));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.isInEditMode()) {
            // 便于在布局编辑器中显示
            pageCount = 4;
            currentIndex = 0;
            drawUnselectedDots(canvas);
            drawSelectedDot(canvas);
            return;
        }
        // With no pages nothing is drawn; the width formula would otherwise come out as minus one
        // gap.
        if (pageCount == 0) return;
        // Grey dots go first and the red one is drawn over the same spot, so this order matters.
        drawUnselectedDots(canvas);
        drawSelectedDot(canvas);
    }
}
