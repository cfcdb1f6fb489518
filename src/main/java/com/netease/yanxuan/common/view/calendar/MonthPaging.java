/*
 * Labels the pager's current month as year-MM, turning a page index into a year and month counted
 * from the display start in attrs, and refreshes on each page change.
 */
package com.netease.yanxuan.common.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import app.ui.calendar.CalendarAttrs;

/**
 * The month indicator above the weekday labels: shows the year and month of the pager's page.
 */
public class MonthPaging extends AppCompatTextView {
    public CalendarAttrs attrs;

    public MonthPaging(Context context) {
        this(context, null);
    }

    public MonthPaging(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * attrs is stored before showMonth runs because showMonth reads the display start from it; the
     * direct call labels the initial page, which the listener only covers after a change.
     */
    public void setup(CalendarAttrs attrs, final MonthViewPager pager) {
        this.attrs = attrs;
        setTextColor(attrs.getWeekTextColor());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showMonth(position);
            }
        });
        showMonth(pager.getCurrentItem());
    }

    public void showMonth(int position) {
        // Page 0 is the display start month, as in MonthViewPager.
        int year = (position + attrs.getDisplayStartMonth() - 1) / 12 + attrs.getDisplayStartYear();
        int month = (position + attrs.getDisplayStartMonth() - 1) % 12 + 1;
        setText(year + "-" + (month < 10 ? "0" + month : String.valueOf(month)));
    }
}
