/*
 * Draws a round aim marker centred on the view: a white disc as wide as the view, two smaller
 * tinted discs of fixed dp sizes, then a blue outline ring. Every constructor calls initPaint, and
 * onDraw passes the canvas to drawAimCircle. One shared Paint is reused for all four circles, so
 * each step sets the style and colour it needs before it draws.
 */
package com.netease.libs.collector.visualtools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.collector.R;

public class AimCircleView extends View {

    public Paint paint;

    public AimCircleView(Context context) {
        super(context);
        initPaint();
    }

    public AimCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public AimCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void drawAimCircle(Canvas canvas) {
        // Width is divided as an int before it becomes a float, so an odd width loses the half
        // pixel: a width of 101 gives 50.0.
        float x = getWidth() / 2;
        // The vertical centre is also taken from the width, not the height.
        float y = getWidth() / 2;
        float radius = getWidth() / 2;

        //draw background circle
        paint.setStyle(Paint.Style.FILL);// 设置填满样式
        // The fill style has to be set again on each draw because the previous draw left the
        // shared paint in STROKE style.
        paint.setColor(getResources().getColor(R.color.s_color_FFFFFF));
        canvas.drawCircle(x, y, radius, paint);

        //draw middle area
        radius = getResources().getDimensionPixelSize(R.dimen.s_dp_40) / 2;
        // The middle disc uses a pixel size halved in int arithmetic: a 40dp size of 105px gives a
        // radius of 52.
        paint.setColor(getResources().getColor(R.color.s_color_30CC3A4B));
        canvas.drawCircle(x, y, radius, paint);

        //draw small circle
        radius = getResources().getDimensionPixelSize(R.dimen.s_dp_20) / 2;
        paint.setColor(getResources().getColor(R.color.s_color_CC3A4B));
        canvas.drawCircle(x, y, radius, paint);

        //draw stroke border
        radius = getWidth() / 2;
        paint.setStyle(Paint.Style.STROKE);// 设置空心
        paint.setStrokeWidth(4);
        paint.setColor(getResources().getColor(R.color.s_color_337CC4));
        // A stroke is centred on its path, so a width of 4 reaches 2px to each side; pulling the
        // radius in by 2 keeps the outer edge of the ring at the view's edge.
        canvas.drawCircle(x, y, radius - 2, paint);

    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawAimCircle(canvas);
    }
}
