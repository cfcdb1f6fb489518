package app.live.state.stats;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import app.metrics.report.MetricReporter;

/**
 * Builds the extras for each livestream metric. CDN fields are added only when connectInfo is set,
 * so those keys may be absent.
 */
public class LiveStatsReporter {

    /**
     * 直播诊断活动事件
     *
     * @param data 参数
     *          liveRoomId：  long  直播间ID
     *          connectInfo 直播连接地址相关信息
     *          errorCode   int  错误码
     *          networkType WWAN or WIFI
     */
    public static void reportDiagnose(@NonNull LiveStatsData data) {
        Map<String, Object> extras = new HashMap<>(4);
        extras.put("liveRoomId", data.liveRoomId);
        extras.put("errorCode", data.errorCode);
        if (data.connectInfo != null) {
            extras.put("connectCDNIp", data.connectInfo.ip);
        }
        extras.put("networkType", data.getNetworkType());
        MetricReporter.report("livestream_diagnose", null, extras);
    }

    /**
     * 事件：
     * 用户第一次看到画面时事件
     *
     * @param data 参数
     *          connectInfo 直播连接地址相关信息
     *          liveRoomId：  long  直播间ID
     *          firstRenderTime long  首次渲染耗时
     *          networkType WWAN or WIFI
     */
    public static void reportFirstRender(@NonNull LiveStatsData data) {
        Map<String, Object> extras = new HashMap<>(9);
        extras.put("firstRenderTimeSpend", data.firstRenderTime);
        if (data.connectInfo != null) {
            extras.put("connectDNSCost", data.connectInfo.dnsCost);
            extras.put("connectOpenCost", data.connectInfo.openCost);
            extras.put("connectRedirectCount", data.connectInfo.redirectCount);
            extras.put("connectRetryCount", data.connectInfo.retryCount);
            extras.put("connectCDNIp", data.connectInfo.ip);
            extras.put("connectCost", data.connectInfo.connectCost);
        }
        extras.put("liveRoomId", data.liveRoomId);
        extras.put("networkType", data.getNetworkType());
        MetricReporter.report("livestream_firstrendercost", null, extras);
    }

    /**
     * 直播房间实时信息事件
     *
     * @param data   参数
     *            liveRoomId：  long  直播间ID
     *            connectInfo 直播连接地址相关信息
     *            networkType WWAN or WIFI
     * @param fps 帧率
     */
    public static void reportRealtimeFps(@NonNull LiveStatsData data, int fps) {
        Map<String, Object> extras = new HashMap<>(4);
        extras.put("liveRoomId", data.liveRoomId);
        extras.put("fps", fps);
        if (data.connectInfo != null) {
            extras.put("connectCDNIp", data.connectInfo.ip);
        }
        extras.put("networkType", data.getNetworkType());
        MetricReporter.report("livestream_realtime", null, extras);
    }

    /**
     * 直播期间相关信息统计事件
     *
     * @param data  参数
     *           liveRoomId：  long  直播间ID
     *           bufferTimes Integer 缓冲次数
     *           backgroundTimes Integer 直播中切后台次数
     *           networkTimeOutTimes Integer 网络连接超时次数
     *           connectInfo 直播连接地址相关信息
     *           networkType WWAN or WIFI
     *           averageFPS Long 平均fps
     */
    public static void reportStatistics(@NonNull LiveStatsData data) {
        Map<String, Object> extras = new HashMap<>(7);
        extras.put("liveRoomId", data.liveRoomId);
        // Counters are read but not reset, so repeated reports send running totals.
        extras.put("bufferTimes", data.bufferTimes.get());
        extras.put("backgroundTimes", data.backgroundTimes.get());
        extras.put("networkTimeOutTimes", data.networkTimeOutTimes.get());
        extras.put("averageFPS", data.averageFPS);
        if (data.connectInfo != null) {
            extras.put("connectCDNIp", data.connectInfo.ip);
        }
        extras.put("networkType", data.getNetworkType());
        MetricReporter.report("livestream_statistics", null, extras);
    }

}
