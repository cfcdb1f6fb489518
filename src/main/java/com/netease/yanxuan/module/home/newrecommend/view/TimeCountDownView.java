/*
 * Draws a countdown as hours, minutes and seconds in white text over dark circles, with two-dot
 * colons between them. updateTime splits a millisecond duration into zero-padded strings. When the
 * hours need more than two characters, updateTime also sizes a rounded rectangle that replaces the
 * first circle. onMeasure places three square digit boxes in a row, and onDraw reads them,
 * shifting everything after the hours right by any extra hour width. onDraw relies on onMeasure
 * having run first, since the digit boxes are created there.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

public class TimeCountDownView extends View {
    /**
     * 倒计时矩形大小
     */
    public int rectSize;
    /**
     * 倒计时矩形圆角半径
     */
    public int radius;
    /**
     * 倒计时矩形间隔
     */
    public int rectMargin;
    /**
     * 倒计时冒号大小
     */
    public int colonRadius;
    /**
     * 倒计时冒号间隔
     */
    public int colonMargin;

    /**
     * Placeholders only; the constructors replace them through initPaints.
     */
    public String hours = "99";
    public String minutes = "99";
    public String seconds = "99";

    public Paint textPaint;
    public Paint circlePaint;

    public RectF digitBoxOne;
    public RectF digitBoxTwo;
    public RectF digitBoxThree;
    /**
     * Background for an hour string longer than two characters; updateTime sizes it.
     */
    public RectF hourBox;

    public int roundRectRadius;

    public TimeCountDownView(Context context) {
        super(context);
        this.colonRadius = getResources().getDimensionPixelSize(R.dimen.size_1dp);
        this.rectMargin = getResources().getDimensionPixelSize(R.dimen.size_8dp);
        this.colonMargin = getResources().getDimensionPixelSize(R.dimen.size_3dp);
        this.rectSize = getResources().getDimensionPixelSize(R.dimen.size_18dp);
        this.radius = getResources().getDimensionPixelSize(R.dimen.radius_2dp);
        // Corner radius of the hour rectangle; onDraw does not read the radius field.
        this.roundRectRadius = getResources().getDimensionPixelSize(R.dimen.size_8dp);
        initPaints();
    }

    public TimeCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.colonRadius = getResources().getDimensionPixelSize(R.dimen.size_1dp);
        this.rectMargin = getResources().getDimensionPixelSize(R.dimen.size_8dp);
        this.colonMargin = getResources().getDimensionPixelSize(R.dimen.size_3dp);
        this.rectSize = getResources().getDimensionPixelSize(R.dimen.size_18dp);
        this.radius = getResources().getDimensionPixelSize(R.dimen.radius_2dp);
        this.roundRectRadius = getResources().getDimensionPixelSize(R.dimen.size_8dp);
        initPaints();
    }

    public final void initPaints() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.yx_text_size_s));
        textPaint.setColor(Color.WHITE);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(getResources().getColor(R.color.gray_33));

        // Called after textPaint exists because updateTime can measure text. 60000 ms shows
        // 00:01:00 at start.
        updateTime(60 * 1000);
    }

    public void updateTime(long countDurationMillis) {
        /*
         * 分割剩余时间
         */
        int hoursInt = (int) (countDurationMillis / (60 * 60 * 1000));
        // Example: 3725000 ms gives 1 hour, with 125000 ms left, then 2 minutes, with 5000 ms
        // left, then 5 seconds, shown as 01:02:05.
        countDurationMillis %= (60 * 60 * 1000);
        int minInt = (int) (countDurationMillis / (60 * 1000));
        countDurationMillis %= (60 * 1000);
        int secInt = (int) (countDurationMillis / 1000);

        /*
         * 转换为文字形式
         */
        if (hoursInt < 10) {
            this.hours = "0" + hoursInt;
        } else {
            this.hours = "" + hoursInt;
        }

        if (minInt < 10) {
            this.minutes = "0" + minInt;
        } else {
            this.minutes = "" + minInt;
        }
        if (secInt < 10) {
            this.seconds = "0" + secInt;
        } else {
            this.seconds = "" + secInt;
        }

        // Three or more hour digits (100 hours or more) need a wider box: the text width plus 3dp
        // of padding on each side, as tall as a digit box. Example: 22dp of text gives a 28dp box.
        if (hours.length() > 2) {
            int offset = getResources().getDimensionPixelSize(R.dimen.size_3dp);
            int width = (int) textPaint.measureText(hours);
            if (hourBox == null) {
                hourBox = new RectF();
            }
            hourBox.set(0, 0, offset + offset + width, rectSize);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int hourWidthDiff = 0;
        if (hours.length() > 2) {
            // Extra width of the hour box over a digit box; every later circle, colon and label
            // shifts right by it. Example: a 28dp box against an 18dp digit box gives 10.
            hourWidthDiff = (int) (hourBox.width() - digitBoxOne.width());
            canvas.drawRoundRect(hourBox, roundRectRadius, roundRectRadius, circlePaint);
        } else {
            /*
             * 画第一位数字下面的圆
             */
            canvas.drawCircle(digitBoxOne.centerX(), digitBoxOne.centerY(), rectSize / 2f, circlePaint);
        }
        /*
         * 画第二位数字下面的圆
         */
        canvas.drawCircle(digitBoxTwo.centerX() + hourWidthDiff, digitBoxTwo.centerY(), rectSize / 2f, circlePaint);
        /*
         * 画第三位数字下面的圆
         */
        canvas.drawCircle(digitBoxThree.centerX() + hourWidthDiff, digitBoxThree.centerY(), rectSize / 2f, circlePaint);

        /*
         * 画第一个冒号上面的点
         */
        canvas.drawCircle(rectSize + hourWidthDiff + colonMargin + colonRadius, getMeasuredHeight() / 2 - colonMargin / 2 - colonRadius, colonRadius, circlePaint);
        /*
         * 画第一个冒号下面的点
         */
        canvas.drawCircle(rectSize + hourWidthDiff + colonMargin + colonRadius, getMeasuredHeight() / 2 + colonMargin / 2 + colonRadius, colonRadius, circlePaint);
        /*
         * 画第二个冒号上面的点
         */
        canvas.drawCircle((rectSize * 2 + hourWidthDiff + rectMargin) + colonMargin + colonRadius, getMeasuredHeight() / 2 - colonMargin / 2 - colonRadius, colonRadius, circlePaint);
        /*
         * 画第二个冒号下面的点
         */
        canvas.drawCircle((rectSize * 2 + hourWidthDiff + rectMargin) + colonMargin + colonRadius, getMeasuredHeight() / 2 + colonMargin / 2 + colonRadius, colonRadius, circlePaint);
        /*
         * 画第一位数字
         */
        float textWidthHours = textPaint.measureText(hours);
        // ascent is negative, so this sum is negative for typical fonts, and subtracting half of
        // it moves the baseline down to center the glyphs vertically. Example: ascent -10 and
        // descent 3 give -7, so the baseline is at half the height plus 3.5.
        float textHeight = textPaint.descent() + textPaint.ascent();
        if (hours.length() > 2) {
            canvas.drawText(hours, hourBox.centerX() - textWidthHours / 2f, getMeasuredHeight() / 2f - textHeight / 2f, textPaint);
        } else {
            canvas.drawText(hours, digitBoxOne.centerX() - textWidthHours / 2f, getMeasuredHeight() / 2f - textHeight / 2f, textPaint);
        }

        float textWidthMinutes = textPaint.measureText(minutes);
        // Centers the minutes in the second box, offset by the hour-width shift.
        canvas.drawText(minutes, rectSize + hourWidthDiff + rectMargin + rectSize / 2 - textWidthMinutes / 2f, getMeasuredHeight() / 2f - textHeight / 2f, textPaint);
        float textWidthSeconds = textPaint.measureText(seconds);
        canvas.drawText(seconds, rectSize * 2 + hourWidthDiff + rectMargin * 2 + rectSize / 2 - textWidthSeconds / 2f, getMeasuredHeight() / 2f - textHeight / 2f, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The boxes are created lazily on the first measure, which is why onDraw cannot run before
        // onMeasure.
        if (digitBoxOne == null) {
            digitBoxOne = new RectF();
            digitBoxTwo = new RectF();
            digitBoxThree = new RectF();
            if (hourBox == null) {
                hourBox = new RectF();
            }
        }

        // Boxes sit left to right with rectMargin between them. Example: 18dp boxes and an 8dp
        // margin give 0-18, 26-44 and 52-70.
        digitBoxOne.set(0, 0, rectSize, rectSize);
        digitBoxTwo.set(rectSize + rectMargin, 0, rectSize * 2 + rectMargin, rectSize);
        digitBoxThree.set(rectSize * 2 + rectMargin * 2, 0, rectSize * 3 + rectMargin * 2, rectSize);
    }

    /**
     * onMeasure and onDraw read these fields directly; these setters do not request a new layout
     * or redraw.
     */
    public void setRectSize(int rectSize) {
        this.rectSize = rectSize;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setColonRaduis(int colonRadius) {
        this.colonRadius = colonRadius;
    }

    public void setColonMargin(int colonMargin) {
        this.colonMargin = colonMargin;
    }

    public void setRectMargin(int rectMargin) {
        this.rectMargin = rectMargin;
    }
}
