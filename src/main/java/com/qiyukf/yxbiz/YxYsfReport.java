/*
 * Sends SDK log lines to crash reporting and analytics. report drops lines below the minimum
 * level, formats the rest with timestamp, tag, message and optional stack trace, posts them to
 * CrashReport wrapped in YxYsfThrowable, then records the same text as a tracking event with the
 * user id. A separate method reports a customer-service file check failure with a network, device
 * and user summary.
 */
package com.qiyukf.yxbiz;

import android.util.Log;

import app.account.UserSession;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import analytics.EventTracker;

import app.device.DeviceInfo;

public class YxYsfReport {

    /**
     * SimpleDateFormat is not thread-safe, so every use is synchronized on this shared instance.
     */
    private static final SimpleDateFormat MESSAGE_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());

    /**
     * 格式化日志信息
     */
    private static String formatMessage(String tag, long ts, String msg, Throwable tr) {
        StringBuilder sb = new StringBuilder();
        synchronized (MESSAGE_FORMAT) {
            sb.append(MESSAGE_FORMAT.format(new Date(ts)));
        }
        sb.append(": ");
        sb.append(tag);
        sb.append(": ");
        sb.append(msg);
        sb.append("\n");
        // A stack trace line is appended only when a throwable is given.
        if (tr != null) {
            sb.append(Log.getStackTraceString(tr));
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * report ysf 日志给 bugly
     *
     * @param level        当前日志级别
     * @param minReported  上报的最小日志级别
     * @param tag          日志 tag
     * @param msg          日志信息
     * @param tr           日志异常
     */
    public static void report(int level, int minReported, String tag, String msg, Throwable tr) {
        // 不满足上报的普通日志级别
        if (level < minReported) {
            // The comparison is strict, so level 3 with minimum 5 is dropped while equal levels
            // are reported.
            return;
        }
        // 日志信息
        String message = formatMessage(tag, System.currentTimeMillis(), msg, tr);
        // 上报日志
        CrashReport.postCatchedException(new YxYsfThrowable(message));

        // 默认上报
        specialDefaultLog(message);
    }

    /**
     * 上报客服文件检测错误日志
     */
    public static void showCustomerServiceFileFailedIcon() {
        // 上报 Bugly
        String extra = "network info: " + NetworkUtil.getNetworkDescription() + ", band: " + DeviceInfo.getBrand()
                       + ", username: " + UserSession.getPrimaryUsername() + ", model: " + DeviceInfo.getModel() + ", version: 9.7.0";
        // The same summary string goes to crash reporting and, below, into the tracking event's
        // extra field.
        CrashReport.postCatchedException(new YxYsfThrowable(extra));

        // 上报埋点
        HashMap<String, Object> map = new HashMap<>();
        map.put("extra", extra);
        map.put("id", UserSession.getUserId());
        EventTracker.getInstance().trackWithParams("show_customerservice_filefailedicon", "customerservice", map);
    }

    /**
     * 七鱼特殊日志的默认上报
     */
    private static void specialDefaultLog(String message) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("extra", message);
        // Each reported log line is also tracked with the current user id.
        map.put("id", UserSession.getUserId());
        EventTracker.getInstance().trackWithParams("special_default_qiyulog", "default", map);
    }

}
