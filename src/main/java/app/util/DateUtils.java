/*
 * Builds integer arrays for date pickers, such as 1..n ranges for months and days, descending
 * ranges and index lookups, and extracts year, month and day from epoch milliseconds. The
 * extractors format the time as yyyy.MM.dd in the default time zone and cut fixed substrings. So
 * isSameDay compares local calendar dates, not 24-hour spans.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static int indexOfValue(int val, int[] values) {
        if (values != null && values.length > 0) {
            for (int index = 0; index < values.length; index++) {
                if (values[index] == val) {
                    return index;
                }
            }
        }

        return -1;
    }

    public static int[] getDaysInMonth(int year, int month) {
        // Out-of-range input returns null rather than an empty array, unlike getDescendingRange.
        if (year <= 0 || month < 1 || month > 12) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1. Fields left unset keep the current time,
        // so only the day of month is pinned. For year 2024, month 2, the maximum is 29, giving
        // {1..29}.
        calendar.set(year, month - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DATE);
        int[] days = new int[max];
        for (int i = 1; i <= max; i++) {
            days[i - 1] = i;
        }
        return days;
    }

    /**
     * 构建 1..n 的数组
     */
    public static int[] createOneToN(int n) {
        int[] days = new int[n];
        for (int i = 1; i <= n; i++) {
            days[i - 1] = i;
        }
        return days;
    }

    /**
     * 获取Day
     */
    public static int getDay(long dateTime) {
        String stringTime = formatDate(dateTime);
        // Characters 8 and 9 of yyyy.MM.dd hold the day. parseInt drops a leading zero, so 07
        // gives 7; getMonth reads characters 5 and 6 the same way.
        return Integer.parseInt(stringTime.substring(8, 10));
    }

    /**
     * 返回月份数组
     */
    public static int[] getMonthArray() {
        int[] months = new int[12];
        for (int i = 1; i <= 12; i++) {
            months[i - 1] = i;
        }
        return months;
    }

    /**
     * 构建 1..n 的数组
     */
    public static int[] createOneToNArray(int n) {
        int[] days = new int[n];
        for (int i = 1; i <= n; i++) {
            days[i - 1] = i;
        }
        return days;
    }

    /**
     * 获取月份
     */
    public static int getMonth(long dateTime) {
        String stringTime = formatDate(dateTime);
        return Integer.parseInt(stringTime.substring(5, 7));
    }

    public static int[] getDescendingRange(int min, int max) {
        if (min > max) {
            return new int[0];
        }

        int[] ary = new int[max - min + 1];
        for (int i = max; i >= min; i--) {
            // Index max - i fills the array from the front with the largest value first, so min 3
            // and max 5 give {5, 4, 3}.
            ary[max - i] = i;
        }

        return ary;
    }

    /** 1..12. */
    public static int[] getMonths() {
        return getMonthsUntil(12);
    }

    /** 1..month. */
    public static int[] getMonthsUntil(int month) {
        return getDaysUntil(month);
    }

    /** 1..the number of days of that month (month 1-based; leap years counted). */
    public static int[] getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field first, unlike getDaysInMonth, so the result does not depend
        // on the current time of day.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return getDaysUntil(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** 1..day. */
    public static int[] getDaysUntil(int day) {
        // A zero or negative count gives an empty array instead of throwing
        // NegativeArraySizeException.
        int[] ary = new int[Math.max(day, 0)];
        for (int i = 0; i < ary.length; i++) {
            ary[i] = i + 1;
        }
        return ary;
    }

    /** The index of value in values, or -1. */
    public static int indexOf(int value, int[] values) {
        // The null check sits in the loop condition, so a null array returns -1 just like a
        // missing value. With duplicates, the first match wins.
        for (int i = 0; values != null && i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取Year
     */
    public static int getYear(long dateTime) {
        String stringTime = formatDate(dateTime);
        return Integer.parseInt(stringTime.substring(0, 4));
    }

    /**
     * 判断是否为同一天
     */
    public static boolean isSameDay(long dateTime1, long dateTime2) {
        return getYear(dateTime1) == getYear(dateTime2) && getMonth(dateTime1) == getMonth(dateTime2) &&
                getDay(dateTime1) == getDay(dateTime2);
    }

    public static String formatDate(long dateTime) {
        Date date = new Date(dateTime);
        // Each call builds its own SimpleDateFormat, which avoids sharing that non-thread-safe
        // class across threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String formatMonthDay(long dateTime) {
        Date date = new Date(dateTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String formatYearMonth(long dateTime) {
        Date date = new Date(dateTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
        return dateFormat.format(date);
    }
}
