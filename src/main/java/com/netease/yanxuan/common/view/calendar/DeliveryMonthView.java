package com.netease.yanxuan.common.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The delivery-date month: days out of the booking range in the disabled colour, today in the
 * today colour, the picked day in the selected colours on a round mark.
 */
public class DeliveryMonthView extends MonthView {

    public DeliveryMonthView(Context context) {
        super(context);
    }

    @Override
    public void onDrawDay(Canvas canvas, Calendar calendar, float x, float y, float width, float height, boolean selected) {
        float centerX = x + width / 2;
        float centerY = y + height / 2;
        int textColor;
        if (selected) {
            selectedPaint.setColor(delegate.getTodayTextColor());
            canvas.drawCircle(centerX, centerY, Math.min(width, height) / 2 - 2, selectedPaint);
            textColor = delegate.getSelectedTextColor();
        } else if (!isInRange(calendar)) {
            textColor = delegate.getDisabledTextColor();
        } else if (calendar.isCurrentDay()) {
            textColor = delegate.getTodayTextColor();
        } else {
            textColor = delegate.getDayTextColor();
        }
        textPaint.setColor(textColor);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(String.valueOf(calendar.getDay()), centerX, centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
