package com.netease.yanxuan.common.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.netease.yanxuan.databinding.CvLayoutCalendarViewBinding;
import com.netease.talnolor.neimodel.ItemBookInfoVO;

import app.ui.calendar.CalendarAttrs;

/**
 * The delivery-date calendar: the week bar above a pager of months, over the booking window that
 * setBookInfo gives. Its date listener hears each tapped day.
 */
public class CalendarView extends LinearLayout {

    public interface OnYearChangeListener {
        void onYearChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onMonthChange(Calendar calendar, boolean isClick);
    }

    public interface OnDateChangeListener {
        void onDateSelected(Calendar calendar, boolean isClick, CalendarAttrs delegate);
    }

    /** The screens' name for the date listener. */
    public interface OnDateSelectedListener extends OnDateChangeListener {
    }

    public final CalendarAttrs attrs;
    public final CvLayoutCalendarViewBinding binding;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        attrs = new CalendarAttrs(context, attributeSet);
        binding = CvLayoutCalendarViewBinding.inflate(LayoutInflater.from(context), this);
        // The layout lists the week bar last; it heads the calendar.
        removeView(binding.vpWeekBar);
        addView(binding.vpWeekBar, 0);
        binding.vpCalendar.setDelegate(attrs);
        binding.vpCalendar.weekBar = binding.vpWeekBar;
    }

    /**
     * Shows the months from the booking window's start to its end, with the booked day (if any)
     * picked.
     */
    public void setBookInfo(ItemBookInfoVO bookInfo) {
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.setTimeInMillis(bookInfo.startBookTime);
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.setTimeInMillis(Math.max(bookInfo.endBookTime, bookInfo.startBookTime));
        attrs.setRange(start, end);
        attrs.pickedDate = null;
        if (bookInfo.bookTime > 0) {
            java.util.Calendar booked = java.util.Calendar.getInstance();
            booked.setTimeInMillis(bookInfo.bookTime);
            Calendar picked = new Calendar();
            picked.setYear(booked.get(java.util.Calendar.YEAR));
            picked.setMonth(booked.get(java.util.Calendar.MONTH) + 1);
            picked.setDay(booked.get(java.util.Calendar.DAY_OF_MONTH));
            attrs.pickedDate = picked;
        }
        binding.vpCalendar.refreshPager();
        binding.vpWeekBar.setup(attrs, binding.vpCalendar);
        if (attrs.pickedDate != null) {
            binding.vpCalendar.scrollToDate(attrs.pickedDate.getYear(), attrs.pickedDate.getMonth(),
                    attrs.pickedDate.getDay(), false);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        attrs.dateChangeListener = listener;
    }
}
