/*
 * Draws a horizontal rounded bar: a grey track across the whole view with a coloured fill on top
 * whose width is progress divided by max. The public progress and max fields are read again on
 * each draw, so callers change them and then invalidate.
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

public class ProgressView extends View {
    public Paint progressPaint;
    public Paint backgroundPaint;
    public int progress = 0;
    public int max = 100;

    public RectF rect = new RectF();
    /**
     * A field initializer runs after the super constructor, so getResources is already usable
     * here.
     */
    public final float radius = getResources().getDimensionPixelSize(R.dimen.size_2dp);

    public ProgressView(Context context) {
        super(context);
        initPaints();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(getResources().getColor(R.color.new_home_progress_color));
        backgroundPaint.setColor(getResources().getColor(R.color.gray_d8));
    }



    @Override
    public void onDraw(Canvas canvas) {
        // A max of zero would put a division by zero into the fill width, so nothing is drawn at
        // all.
        if(max==0){return;}
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // The fill is not clamped. For a width of 200 with progress 30 of 100, the right edge is
        // at 60.
        rect.set(0, 0, getMeasuredWidth() * (progress * 1.0f / max), getMeasuredHeight());
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
