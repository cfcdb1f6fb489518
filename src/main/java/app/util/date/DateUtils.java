/*
 * Date helpers that format or compare millisecond timestamps in the device's default time zone and
 * locale. formatRelativeTime picks a today or yesterday pattern from string resources for times
 * within the last day.
 */
package app.util.date;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import app.util.ResourceUtil;

import app.text2.StringUtils2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {

    public static ThreadLocal<SimpleDateFormat> dateFormatCache = new ThreadLocal<>();

    public static String getToday() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return df.format(new Date());
    }

    /**
     * 得到相对时间，只能精确到天
     */
    public static String formatRelativeTime(long timestamp) {
        long now = System.currentTimeMillis();
        // A future timestamp is reported and then treated as now, so the difference is zero and it
        // formats with the today pattern.
        if (timestamp > now) {
            FeedbackLog.reportCrash("\u4e25\u9009\u6d3b\u52a8:\u63a8\u9001\u65f6\u95f4\u5927\u4e8e\u73b0\u5728\u65f6\u95f4");
            now = timestamp;
        }
        // Anything more than 86,400,000 ms old falls back to StringUtils2's default date-time
        // format.
        if (now - timestamp > 24 * 60 * 60 * 1000) {
            return StringUtils2.formatDateTimeDefault(timestamp);
        }
        SimpleDateFormat simpleDateFormat = null;
        Calendar sourceDate = new GregorianCalendar();
        sourceDate.setTimeInMillis(timestamp);

        Calendar nowDate = new GregorianCalendar();
        nowDate.setTimeInMillis(now);
        // Within 24 hours, only the day of month is compared. For now at 10:00 on the 5th and a
        // timestamp at 20:00 on the 4th, the gap is 14 hours and the yesterday pattern is used.
        if (nowDate.get(Calendar.DAY_OF_MONTH) == sourceDate.get(Calendar.DAY_OF_MONTH)) {
            simpleDateFormat = new SimpleDateFormat(ResourceUtil.getString2(R.string.mca_today_time_format), Locale.getDefault());
        } else {
            simpleDateFormat = new SimpleDateFormat(ResourceUtil.getString2(R.string.mca_yesterday_time_format), Locale.getDefault());
        }
        return simpleDateFormat.format(new Date(timestamp));
    }

    /**
     * 判断参数timestamp是今天
     */
    public static boolean isSameDay(long timestamp) {
        Date date1 = new Date(System.currentTimeMillis());
        Date date2 = new Date(timestamp);
        // Formatting both dates as yyyyMMdd and comparing the strings checks year, month and day
        // together.
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        return df.format(date1).equals(df.format(date2));
    }
}
