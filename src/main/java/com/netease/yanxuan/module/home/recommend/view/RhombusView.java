/*
 * Draws a filled white triangle with its apex at the top centre and its base along the bottom
 * edge, sized from the view's measured bounds.
 */
package com.netease.yanxuan.module.home.recommend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 绘制白色三角形的View
 */
public class RhombusView extends View {

    public RhombusView(Context context) {
        this(context, null);
    }

    public RhombusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RhombusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        paint.setColor(Color.WHITE);
    }

    public Path path = new Path();
    public Paint paint;
    public int height;
    public int width;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The path is reset each frame so segments don't accumulate. For a 40×20 view it runs
        // (0,20) → (20,0) → (40,20) → (0,20).
        path.reset();
        path.moveTo(0, height);
        path.lineTo(width / 2, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);

        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Caches the measured size for onDraw.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
        width = getMeasuredWidth();
    }
}
