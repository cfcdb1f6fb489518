/*
 * Holds the process-wide statistic sink used by JsonBuilder2 and the type checks for the JSON
 * values it accepts. It also provides an exception reporter that throws in debuggable builds and
 * only prints the stack trace otherwise.
 */
package app.monitor2;

import app.util5.SystemUtils;

import com.netease.cloudmusic.android.corona.statistic.MonitorStatisticStub;

public class MonitorUtils {
    /**
     * Stays null until setStatistic stores a value.
     */
    public static MonitorStatisticStub statistic = null;

    /**
     * 异常上报，debug环境下直接抛出，否则只打印堆栈
     */
    public static void reportException(RuntimeException e) {
        if (e == null) {
            return;
        }

        if (SystemUtils.Companion.isDebuggable()) {
            throw e;
        } else {
            e.printStackTrace();
        }
    }

    public static MonitorStatisticStub getStatistic() {
        return statistic;
    }

    public static void setStatistic(MonitorStatisticStub statistic) {
        MonitorUtils.statistic = statistic;
    }

    public static boolean isString(Object obj) {
        return obj instanceof String;
    }

    /**
     * Only the boxed primitive number types count; BigDecimal, AtomicInteger and Character all
     * return false.
     */
    public static boolean isNumber(Object obj) {
        return obj instanceof Byte || obj instanceof Short ||
                obj instanceof Integer || obj instanceof Long ||
                obj instanceof Double || obj instanceof Float;
    }

    public static boolean isBoolean(Object obj) {
        return obj instanceof Boolean;
    }
}
