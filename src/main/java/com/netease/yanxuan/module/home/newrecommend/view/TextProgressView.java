/*
 * ProgressBar that draws a short yellow monospace label centered over the bar. setState stores the
 * label and progress, and onDraw paints the text after the bar's own drawing.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.util.ResourceUtil;

import com.netease.hearttouch.htimagepicker.core.util.ContextUtil;
import com.netease.yanxuan.R;

public class TextProgressView extends ProgressBar {
    public String text;

    public Paint paint;
    public Rect textBounds;

    public TextProgressView(Context context) {
        super(context);
        initPaint();
    }

    public TextProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextAlign(Paint.Align.LEFT);
        // The text size is 10dp converted to pixels.
        paint.setTextSize(ContextUtil.INSTANCE.dpToPx(10.0F));
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setColor(ResourceUtil.getColor2(R.color.yellow));
        textBounds = new Rect();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(text)) {
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // The text bounds are relative to the start point and baseline, so subtracting their
            // center centers the glyphs. Example: width 200 and bounds centerX 30 give x = 70.
            // Height 40 and bounds from -10 to 2 give centerY -4, so y = 24.
            float x = getWidth() / 2 - textBounds.centerX();
            float y = getHeight() / 2 - textBounds.centerY();
            canvas.drawText(text, x, y, paint);
        }
    }

    public void setState(String text, int progress) {
        this.text = text;
        setProgress(progress);
        // The explicit invalidate makes the new label appear even if the progress value itself did
        // not change.
        invalidate();
    }
}
