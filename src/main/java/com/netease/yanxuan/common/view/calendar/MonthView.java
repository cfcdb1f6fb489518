/*
 * Holds one month's days as Calendar items and places them on a seven-column grid shifted by
 * offset, leaving each cell's look to a subclass's onDrawDay. setup must supply the shared
 * CalendarAttrs before initMonth, which builds the items and marks today and the picked date;
 * measuring, drawing and touch do nothing useful while delegate is null. A tap stores the picked
 * day in the shared attrs, so the pager, when set, can refresh the selection of every month.
 */
package com.netease.yanxuan.common.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ui.calendar.CalendarAttrs;
import app.ui.calendar.CalendarUtil;

/**
 * One month of the calendar pager: its days in rows of seven (Sunday first), each row
 * CalendarAttrs.getMonthHeight() tall. A tap on a day picks it (when it lies in the calendar's
 * range) and reports it to the date listener; subclasses draw the days.
 */
public abstract class MonthView extends View {
    public CalendarAttrs delegate;
    public MonthViewPager monthViewPager;
    public final List<Calendar> items = new ArrayList<>();
    public int year;
    public int month;
    /** Empty cells before the first day. */
    public int offset;
    /**
     * Index into items of the picked day, or -1 when the picked date is null or lies in another
     * month.
     */
    public int selectedIndex = -1;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setStyle(Paint.Style.FILL);
    }

    public void setup(CalendarAttrs delegate) {
        this.delegate = delegate;
        textPaint.setTextSize(delegate.getDayTextSize());
    }

    public void initMonth(int year, int month) {
        this.year = year;
        this.month = month;
        offset = CalendarUtil.getMonthStartOffset(year, month);
        items.clear();
        int count = CalendarUtil.getMonthDaysCount(year, month);
        for (int day = 1; day <= count; day++) {
            Calendar calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            // equals compares only the date, so today is matched whatever its currentDay flag.
            calendar.setCurrentDay(calendar.equals(delegate.getToday()));
            items.add(calendar);
        }
        selectedIndex = indexOf(delegate.pickedDate);
        // The height depends on how many rows this month needs, so a new month must be measured
        // again, not only redrawn.
        requestLayout();
        invalidate();
    }

    public int indexOf(Calendar calendar) {
        return calendar == null ? -1 : items.indexOf(calendar);
    }

    public void setSelectedCalendar(Calendar calendar) {
        selectedIndex = indexOf(calendar);
    }

    /** Whether the day lies between the calendar's start and end dates. */
    public boolean isInRange(Calendar calendar) {
        // isBefore and isAfter return false for null, so a null start or end date leaves that side
        // of the range open.
        return !calendar.isBefore(delegate.startDate) && !calendar.isAfter(delegate.endDate);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = delegate == null ? 0 : CalendarUtil.getMonthViewHeight(year, month, delegate.getMonthHeight(), delegate.getMode());
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (delegate == null) {
            return;
        }
        float cellWidth = getWidth() / 7f;
        int cellHeight = delegate.getMonthHeight();
        for (int i = 0; i < items.size(); i++) {
            // offset shifts days past the blank leading cells: with offset 3, day 1 (i 0) sits in
            // column 3 of row 0 and day 5 (i 4) in column 0 of row 1.
            int cell = i + offset;
            float x = (cell % 7) * cellWidth;
            float y = (cell / 7) * cellHeight;
            onDrawDay(canvas, items.get(i), x, y, cellWidth, cellHeight, i == selectedIndex);
        }
    }

    /** Draws one day in its cell. */
    public abstract void onDrawDay(Canvas canvas, Calendar calendar, float x, float y, float width, float height, boolean selected);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (delegate == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Math.min keeps a tap at the right edge, where x / cellWidth reaches 7, in the last
            // column; e.g. row 1, column 2 and offset 3 give index 6, the seventh day.
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / delegate.getMonthHeight());
            int index = row * 7 + Math.min(column, 6) - offset;
            // Taps on blank cells before the first day or after the last are consumed but do
            // nothing.
            if (index < 0 || index >= items.size()) {
                return true;
            }
            Calendar calendar = items.get(index);
            // Days out of range are not picked but still reach the listener below.
            if (isInRange(calendar)) {
                delegate.pickedDate = calendar;
                // With a pager, the selection of every month is refreshed through it; a standalone
                // view only moves its own mark.
                if (monthViewPager != null) {
                    monthViewPager.updateChildViews();
                } else {
                    selectedIndex = index;
                    invalidate();
                }
            }
            if (delegate.dateChangeListener != null) {
                delegate.dateChangeListener.onDateSelected(calendar, true, delegate);
            }
        }
        // Returning true for every action keeps the gesture here, so the ACTION_UP arrives.
        return true;
    }
}
