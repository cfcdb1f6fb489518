/*
 * Draws an HH:MM:SS countdown on the canvas over a background image loaded by Fresco. It uses six
 * rounded digit blocks with two-dot separators and no child views. setSize must run before
 * drawing: it stores the size, the offsets, the scale from the dimen-based design width to
 * contentWidth, and the block metrics. updateTime splits milliseconds into six digits and
 * invalidates. onDraw paints the background, then translates by offsetX and scales before
 * drawBlocks and drawDigits. setTimeGravity computes offsetX from values stored by setSize, so
 * calling it before setSize gives offsets built from zeros.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class PromotionCountDownView extends View {
    public DraweeHolder draweeHolder;
    public TextPaint textPaint;
    public int rectColor;  //时间区域颜色
    public int digitColor; //数字颜色
    public int startOffset; //在开始处相对左边的偏移量
    public int endOffset; //在结束处相对右边的偏移量
    public int offsetX; //计算出的x偏移量
    public int contentWidth; //布局整体宽度
    /**
     * Ratio of contentWidth to the dimen-based design width. onDraw applies it to the canvas, so
     * every block metric and the text size are enlarged at draw time, not stored pre-scaled.
     */
    public float scale;
    /**
     * width and height come from setSize, not from measurement. They drive the offsets and the
     * vertical pivot of the scale.
     */
    public int width;
    public int height;
    public float circleMargin;
    public float circleSize;
    public float rectMargin;
    public float rectHeight;
    public float rectWidth;
    public float cornerRadius;

    /**
     * Each digit is 0 to 9 and is set only by updateTime. Until that runs, every block shows 0.
     */
    public int hourTens, hourOnes, minuteTens, minuteOnes, secondTens, secondOnes;
    public float digitWidth;  //数字字符的宽度


    /**
     * 0 matches none of the switch cases, so offsetX falls back to startOffset.
     */
    public int gravity = 0;


    public PromotionCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        draweeHolder = DraweeHolder.create(new GenericDraweeHierarchyBuilder(getResources()).build(), context);
        // The callback lets the background drawable ask this view to redraw. verifyDrawable has to
        // accept the drawable for that to take effect.
        draweeHolder.getTopLevelDrawable().setCallback(this);

        // The corner radius is fixed here, while every other block metric is read in setSize.
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.suggest_promotion_count_down_rect_radius);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        rectColor = getResources().getColor(R.color.yx_text_common);
        digitColor = Color.WHITE;
    }

    /**
     * These getters read resources on every call. Only setSize calls them, and it copies the
     * results into fields.
     */
    private int getRectWidth() {
        return getResources().getDimensionPixelSize(R.dimen.suggest_promotion_count_down_rect_width);
    }

    private int getRectHeight() {
        return getResources().getDimensionPixelSize(R.dimen.suggest_promotion_count_down_rect_height);
    }

    private int getRectMargin() {
        return getResources().getDimensionPixelSize(R.dimen.suggest_promotion_count_down_rect_margin);
    }

    private int getTextSize() {
        return getResources().getDimensionPixelSize(R.dimen.size_12dp);
    }

    private int getCircleSize() {
        return getResources().getDimensionPixelSize(R.dimen.suggest_promotion_count_down_circle_size);
    }

    private int getCircleMargin() {
        return getResources().getDimensionPixelSize(R.dimen.suggest_promotion_count_down_circle_margin);
    }

    /**
     * 绘制主题部分： 小白色色块区域、分隔符
     */
    public final void drawBlocks(Canvas canvas) {
        textPaint.setColor(rectColor);

        // Centres blocks of rectHeight vertically within the measured height.
        float startY = (getMeasuredHeight() - rectHeight) / 2.0f;
        // Dot centres sit at half height minus and plus (circleMargin + circleSize) / 2, so the
        // gap between the edges of the two dots is exactly circleMargin.
        float ballTopY = (getMeasuredHeight() - circleMargin) / 2.0f - circleSize / 2.0f;
        float ballBottomY = (getMeasuredHeight() + circleMargin) / 2.0f + circleSize / 2.0f;
        float ballRadius = circleSize / 2.0f;


        // The layout runs block, block, dot column, block, block, dot column, block, block, with
        // rectMargin after every item but the last. That makes it 6 rectWidth + 2 circleSize + 7
        // rectMargin wide in pre-scale units.
        float startX = 0;

        //画第一个块的数字背景
        canvas.drawRoundRect(startX, startY, startX + rectWidth, startY + rectHeight, cornerRadius, cornerRadius, textPaint);
        //画第二个块的数字背景
        startX = startX + (rectMargin + rectWidth);
        canvas.drawRoundRect(startX, startY, startX + rectWidth, startY + rectHeight, cornerRadius, cornerRadius, textPaint);

        startX = startX + (rectMargin + rectWidth);
        //画第一个小圆点
        canvas.drawCircle(startX + circleSize / 2.0f, ballTopY, ballRadius, textPaint);
        //画第二个小圆点
        canvas.drawCircle(startX + circleSize / 2.0f, ballBottomY, ballRadius, textPaint);


        startX = startX + (rectMargin + circleSize);
        //画第三个块的数字背景
        canvas.drawRoundRect(startX, startY, startX + rectWidth, startY + rectHeight, cornerRadius, cornerRadius, textPaint);
        //画第四个块的数字背景
        startX = startX + (rectMargin + rectWidth);
        canvas.drawRoundRect(startX, startY, startX + rectWidth, startY + rectHeight, cornerRadius, cornerRadius, textPaint);


        startX = startX + (rectMargin + rectWidth);
        //画第三个小圆点
        canvas.drawCircle(startX + circleSize / 2.0f, ballTopY, ballRadius, textPaint);
        //画第四个小圆点
        canvas.drawCircle(startX + circleSize / 2.0f, ballBottomY, ballRadius, textPaint);

        startX = startX + (rectMargin + circleSize);
        //画第五个块的数字背景
        canvas.drawRoundRect(startX, startY, startX + rectWidth, startY + rectHeight, cornerRadius, cornerRadius, textPaint);
        //画最后一个块的数字背景
        startX = startX + (rectMargin + rectWidth);
        canvas.drawRoundRect(startX, startY, startX + rectWidth, startY + rectHeight, cornerRadius, cornerRadius, textPaint);

    }

    public final void drawDigits(Canvas canvas) {
        textPaint.setColor(digitColor);
        // dx centres a glyph of digitWidth, the width of "0", inside a block. Every digit uses
        // this same offset.
        float dx = (rectWidth - digitWidth) / 2.0f;
        // ascent is negative, so a baseline of (height - (descent + ascent)) / 2 puts the middle
        // of the glyphs at the vertical centre.
        float dy = (textPaint.descent() + textPaint.ascent());

        // startX is an int, so each step truncates. A digit x can lag its float block position by
        // a fraction of a pixel.
        int startX = 0;
        //画第一个块的数字
        canvas.drawText(String.valueOf(hourTens), startX + dx, (getMeasuredHeight() - dy) / 2.0f, textPaint);
        //画第二个块的数字
        startX = (int) (startX + (rectMargin + rectWidth));
        canvas.drawText(String.valueOf(hourOnes), startX + dx, (getMeasuredHeight() - dy) / 2.0f, textPaint);

        // Jumps from block two past the dot column: rectWidth + rectMargin brings it to the dots,
        // then rectMargin + circleSize brings it to block three, matching drawBlocks.
        startX = (int) ((int) (startX + (rectWidth + rectMargin)) + (rectMargin + circleSize));
        //画第三个块的数字
        canvas.drawText(String.valueOf(minuteTens), startX + dx, (getMeasuredHeight() - dy) / 2.0f, textPaint);
        //画第四个块的数字
        startX = (int) (startX + (rectMargin + rectWidth));
        canvas.drawText(String.valueOf(minuteOnes), startX + dx, (getMeasuredHeight() - dy) / 2.0f, textPaint);

        startX = (int) ((int) (startX + (rectWidth + rectMargin)) + (rectMargin + circleSize));
        //画第五个块的数字
        canvas.drawText(String.valueOf(secondTens), startX + dx, (getMeasuredHeight() - dy) / 2.0f, textPaint);
        //画第六个块的数字
        startX = (int) (startX + (rectMargin + rectWidth));
        canvas.drawText(String.valueOf(secondOnes), startX + dx, (getMeasuredHeight() - dy) / 2.0f, textPaint);

    }

    public final void updateOffset() {
        // Compares gravity for exact equality, so combined flags such as CENTER_VERTICAL | LEFT
        // fall to the default. With width 1000, setSize gives startOffset 32, endOffset 36 and
        // contentWidth 298. RIGHT then gives 666 and CENTER gives 351.
        switch (gravity) {
            case Gravity.LEFT:
                offsetX = startOffset;
                break;
            case Gravity.RIGHT:
                offsetX = width - endOffset - contentWidth;
                break;
            case Gravity.CENTER_HORIZONTAL:
            case Gravity.CENTER:
                offsetX = (width - contentWidth) / 2;
                break;
            default:
                offsetX = startOffset;
                break;
        }
    }

    /**
     * Example: 3725000 ms gives h = 1, m = 2, s = 5, so the digits are 0,1 : 0,2 : 0,5.
     */
    public void updateTime(long time) {
        long timeLeft = time;
        int h = (int) (timeLeft / (1000 * 60 * 60));

        timeLeft %= (1000 * 60 * 60);
        int m = (int) (timeLeft / (1000 * 60));

        timeLeft %= (1000 * 60);
        int s = (int) (timeLeft / 1000);

        // Only two hour blocks exist, so hours are capped at 99. Minutes and seconds already stay
        // below 60 through the modulo steps.
        if (h > 99) {
            h = 99;
        }

        if (h < 10) {
            hourTens = 0;
            hourOnes = h;
        } else {
            hourTens = h / 10;
            hourOnes = h % 10;
        }

        if (m < 10) {
            minuteTens = 0;
            minuteOnes = m;
        } else {
            minuteTens = m / 10;
            minuteOnes = m % 10;
        }

        if (s < 10) {
            secondTens = 0;
            secondOnes = s;
        } else {
            secondTens = s / 10;
            secondOnes = s % 10;
        }
        // invalidate only schedules onDraw. It has to be called from the UI thread, unlike
        // postInvalidate.
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (draweeHolder == null) {
            return;
        }
        // Forwarding attach and detach to the holder lets Fresco start the image request while the
        // view is in a window and release it afterwards.
        draweeHolder.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (draweeHolder == null) {
            return;
        }
        draweeHolder.onDetach();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (draweeHolder == null) {
            return;
        }
        // The background is stretched to the measured bounds and drawn before the transform, so it
        // is not affected by offsetX or scale.
        draweeHolder.getTopLevelDrawable().setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
        draweeHolder.getTopLevelDrawable().draw(canvas);
        // Saving first lets restoreToCount undo both translate and scale once the blocks and
        // digits are drawn.
        int save = canvas.save();
        canvas.translate(offsetX, 0);
        // The scale pivots at the left edge and at height / 2 from setSize, which keeps the scaled
        // content centred on that height.
        canvas.scale(scale, scale, 0, height / 2.0f);

        drawBlocks(canvas);

        drawDigits(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if (draweeHolder == null) {
            return;
        }
        // A temporary detach ends here, so the holder is attached again, mirroring
        // onStartTemporaryDetach.
        draweeHolder.onAttach();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if (draweeHolder == null) {
            return;
        }
        draweeHolder.onDetach();
    }

    public void setBackgroundUrl(String url) {
        if (draweeHolder == null) {
            return;
        }
        // Passing the old controller lets the builder reuse it for the new URI instead of starting
        // from nothing.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(url).setOldController(draweeHolder.getController()).build();
        draweeHolder.setController(controller);
    }

    public void setSize(int w, int h) {
        width = w;
        height = h;

        // Offsets and content width are fixed fractions of the given width, truncated to int.
        startOffset = (int) (width * 0.03218884f);
        contentWidth = (int) (width * 0.29828325f);
        int lw = ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_promotion_count_down_text_width);
        // Example: a design width of 200 px and a contentWidth of 298 give scale 1.49.
        scale = contentWidth * 1.0f / lw;

        endOffset = (int) (width * 0.036480688f);

        rectWidth = getRectWidth();
        rectHeight = getRectHeight();

        rectMargin = getRectMargin();
        circleSize = getCircleSize();
        textPaint.setTextSize(getTextSize());
        circleMargin = getCircleMargin();
        // Measured only after the text size is set, so digitWidth matches the size the digits are
        // drawn with, before scaling.
        digitWidth = textPaint.measureText("0");
    }

    public void setTimeGravity(int newGravity) {
        gravity = newGravity;
        // Changing gravity recomputes offsetX right away but does not invalidate, so the move
        // shows on the next draw.
        updateOffset();
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        if (draweeHolder == null) {
            return super.verifyDrawable(who);
        }
        // Accepting the holder's drawable is what makes its invalidation requests repaint this
        // view.
        return draweeHolder.getTopLevelDrawable() == who || super.verifyDrawable(who);
    }
}
