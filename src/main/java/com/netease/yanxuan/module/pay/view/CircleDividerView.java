/*
 * Draws a horizontal row of stroked circles along the view's vertical middle. Dot size, gap and
 * colour resource start from defaults, and XML attributes can override them. Attributes are parsed
 * before the paint is built so that a colour attribute takes effect. onMeasure caches the measured
 * size, and onDraw uses it.
 */
package com.netease.yanxuan.module.pay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class CircleDividerView extends FrameLayout {

    public int dotSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
    public int dotGap = ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
    public int dotColorRes = R.color.gray_f4;

    public Paint dotPaint;

    public int measuredWidth;
    public int measuredHeight;

    public CircleDividerView(@NonNull Context context) {
        this(context, null);
    }

    public CircleDividerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDividerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);

        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setColor(ResourceUtil.getColor2(dotColorRes));
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleDividerView);
        try {
            // Each read falls back to the current default when the attribute is absent.
            dotSize = a.getInteger(2, dotSize);
            dotGap = a.getInteger(1, dotGap);
            dotColorRes = a.getResourceId(0, dotColorRes);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // dotSize is used as the radius, so each dot is 2*dotSize wide. With width 100, dotSize 2
        // and gap 4, centres fall at 2, 8, … 92, which gives 16 dots, since 98 is excluded by the
        // strict check.
        int start = dotSize;
        int end = measuredWidth - dotSize;
        int y = measuredHeight / 2;
        for (int i = start; i < end; i = i + dotSize + dotGap) {
            canvas.drawCircle(i, y, dotSize, dotPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }
}
