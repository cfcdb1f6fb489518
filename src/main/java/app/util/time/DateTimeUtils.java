/*
 * Date and time helpers: today's date as text, a today or yesterday label for recent timestamps,
 * and a same-calendar-day check. The shown methods create a new SimpleDateFormat on each call
 * instead of sharing one.
 */
package app.util.time;

import android.text.format.DateUtils;

import com.netease.yanxuan.R;

import app.feedback.log.FeedbackUtil;
import app.util3.ResourceUtil;
import app.text2.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateTimeUtils {
    private static final ThreadLocal<SimpleDateFormat> sSimpleDateFormatThreadLocal = new ThreadLocal<SimpleDateFormat>();

    public static String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * 将时间戳转换成日期
     *
     * @param timestamp 时间戳，单位毫秒
     * @return 一天之内返回今天/昨天的时间格式，否则返回格式化后的日期
     */
    public static String formatRelativeTime(long timestamp) {
        long now = System.currentTimeMillis();
        // A future timestamp is logged and now is moved up to it, so the gap becomes zero and the
        // today format applies.
        if (timestamp > now) {
            FeedbackUtil.logAndSave("商城活动:推送时间大于现在时间");
            now = timestamp;
        }

        SimpleDateFormat simpleFormat;
        Date date = new Date(timestamp);

        if (now - timestamp <= DateUtils.DAY_IN_MILLIS) {
            Calendar calNow = new GregorianCalendar();
            calNow.setTimeInMillis(now);
            Calendar calThen = new GregorianCalendar();
            calThen.setTimeInMillis(timestamp);

            // Comparing only the day of month is enough because the gap is at most one day. For
            // example, now at 09:00 and a message at 20:00 the previous evening are 13 hours apart
            // but on different days, which gives the yesterday format.
            if (calNow.get(GregorianCalendar.DAY_OF_MONTH) == calThen.get(GregorianCalendar.DAY_OF_MONTH)) {
                // today
                simpleFormat = new SimpleDateFormat(ResourceUtil.getString3(R.string.mca_today_time_format), Locale.getDefault());

            } else {
                // yesterday
                simpleFormat = new SimpleDateFormat(ResourceUtil.getString3(R.string.mca_yesterday_time_format), Locale.getDefault());
            }
            return simpleFormat.format(date);

        } else {
            return StringUtils2.formatDateTimeDefault(timestamp);
        }
    }

    /**
     * 是否是今天
     */
    public static boolean isSameDay(long timestamp) {
        Date now = new Date(System.currentTimeMillis());
        Date testDay = new Date(timestamp);
        // Both instants are formatted as yyyyMMdd in the default time zone, so equal strings mean
        // the same local calendar day.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(now).equals(format.format(testDay));
    }

}
