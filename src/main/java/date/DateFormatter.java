package date;

import com.netease.yanxuan.common.view.calendar.Calendar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.calendar.CalendarAttrs;

/**
 * Formats and reads the booked delivery day of the checkout's date picker.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * The booked day as yyyy-MM-dd.
     */
    public static String formatBookTime(long bookTime) {
        return formatDate("yyyy-MM-dd", new Date(bookTime));
    }

    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The booked day as a calendar day, or null when no day is booked (0).
     */
    public static Calendar parseBookTime(long bookTime) {
        if (bookTime <= 0) {
            return null;
        }
        java.util.Calendar booked = java.util.Calendar.getInstance();
        booked.setTimeInMillis(bookTime);
        Calendar day = new Calendar();
        day.setYear(booked.get(java.util.Calendar.YEAR));
        day.setMonth(booked.get(java.util.Calendar.MONTH) + 1);
        day.setDay(booked.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    /**
     * A day can be picked when it lies within the calendar's booking window, both ends included;
     * a null day (nothing picked) cannot.
     */
    public static boolean isSelectable(Calendar day, CalendarAttrs attrs) {
        return day != null && !attrs.startDate.isAfter(day) && !day.isAfter(attrs.endDate);
    }
}
