/*
 * Builds runs of consecutive numbers, such as the days of a month, and reads the year, month and
 * day of a timestamp. It gets them by formatting the timestamp with a resource-defined pattern and
 * cutting fixed character ranges out of the result.
 */
package app.util3;

import com.netease.yanxuan.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @desc 日期相关工具类
 */
public class DateUtils {

    /**
     * Linear search that returns the first index holding value, or -1 for a null or empty array or
     * no match.
     */
    public static int indexOfValue(int value, int[] list) {
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                if (list[i] == value) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 获取指定长度的递增序列的数组
     */
    public static int[] getDaysRange(int length) {
        // Length 3 gives [1, 2, 3]. Length 0 gives an empty array, and a negative length throws
        // NegativeArraySizeException.
        int[] result = new int[length];
        for (int i = 1; i <= length; i++) {
            result[i - 1] = i;
        }
        return result;
    }

    /**
     * 根据年份和月份获取每个月有几天
     */
    public static int[] getDaysInMonth(int year, int month) {
        if (year <= 0 || month < 1 || month > 12) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based. Setting day 1 keeps the date from rolling into the next
        // month when today's day number is larger than that month's length.
        calendar.set(year, month - 1, 1);

        // For year 2024 and month 2 this is 29, so the result is 1 through 29.
        int maximum = calendar.getActualMaximum(Calendar.DATE);
        int[] result = new int[maximum];
        for (int i = 1; i <= maximum; i++) {
            result[i - 1] = i;
        }
        return result;
    }

    /**
     * 解析时间戳对应日期中的天
     */
    public static int getDayOfMonth(long time) {
        // Relies on the resource pattern placing the year at characters 0-3, the month at 5-6 and
        // the day at 8-9, as a yyyy-MM-dd layout does.
        String date = formatDate(time);
        return Integer.parseInt(date.substring(8, 10));
    }

    public static int[] getMonths() {
        int[] months = new int[12];
        for (int i = 1; i <= 12; i++) {
            months[i - 1] = i;
        }
        return months;
    }

    public static int[] getNumbers(int length) {
        int[] array = new int[length];
        for (int i = 0; i < array.length; i++) {
            array[i] = i + 1;
        }
        return array;
    }

    /**
     * 解析时间戳对应日期中的月份
     */
    public static int getMonth(long time) {
        String date = formatDate(time);
        return Integer.parseInt(date.substring(5, 7));
    }

    /**
     * Counts down from end to start inclusive, so (3, 5) gives [5, 4, 3]. A start greater than end
     * gives an empty array.
     */
    public static int[] getDescendingRange(int start, int end) {
        if (start > end) {
            return new int[]{};
        }
        int[] array = new int[end - start + 1];
        for (int i = end; i >= start; i--) {
            array[end - i] = i;
        }
        return array;
    }

    /**
     * 获取时间戳对应日期中的年份
     */
    public static int getYear(long date) {
        String dateStr = formatDate(date);
        return Integer.parseInt(dateStr.substring(0, 4));
    }

    /**
     * 判断给定两个long类型时间戳表示的时间是否为同一天
     */
    public static boolean isSameDay(long date1, long date2) {
        // Compares the formatted fields, so days are judged in the default time zone the formatter
        // uses.
        int year1 = getYear(date1);
        int year2 = getYear(date2);
        if (year1 != year2) {
            return false;
        }
        int month1 = getMonth(date1);
        int month2 = getMonth(date2);
        if (month1 != month2) {
            return false;
        }
        int day1 = getDayOfMonth(date1);
        int day2 = getDayOfMonth(date2);
        return day1 == day2;
    }

    /**
     * 按资源中配置的格式格式化日期
     */
    public static String formatDate(long date) {
       Date d = new Date(date);
       // A new formatter is built on each call, using the default locale and time zone.
       SimpleDateFormat sdf = new SimpleDateFormat(ResourceUtil.getString(R.string.cma_active_code_time_format));
       return sdf.format(d);
    }
}
