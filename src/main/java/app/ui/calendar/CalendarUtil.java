package app.ui.calendar;

import android.content.Context;

import app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and size helpers of the calendar views. Months are 1-12; weeks start on Sunday.
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    public static int dpToPx(Context context, int dp) {
        return dipToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return ScreenUtil.dpToPx(context, dp);
    }

    /**
     * The date's field in the given pattern as a number, e.g. "MM" gives the month 1-12.
     */
    public static int formatDate(String pattern, Date date) {
        return Integer.parseInt(new SimpleDateFormat(pattern, Locale.US).format(date));
    }

    public static int getMonthDaysCount(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Empty cells before the month's first day in a row starting on Sunday (0-6).
     */
    public static int getMonthStartOffset(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Rows the month takes: always six in mode 0, else only the weeks it spans.
     */
    public static int getMonthRows(int year, int month, int mode) {
        if (mode == 0) {
            return 6;
        }
        return (getMonthStartOffset(year, month) + getMonthDaysCount(year, month) + 6) / 7;
    }

    public static int getMonthViewHeight(int year, int month, int itemHeight, int mode) {
        return getMonthRows(year, month, mode) * itemHeight;
    }
}
