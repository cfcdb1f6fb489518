/*
 * Sends live-stream metrics to the APM recorder. Each method reads a LiveStreamStats snapshot,
 * fills a Field set, tags it with the live id and records it asynchronously under its own metric
 * name. Connection details are added only when connectInfo is present, while the network type is
 * added to every report.
 */
package app.live.metrics;

import androidx.annotation.NonNull;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.yanxuan.module.live.player.model.ConnectInfo;

/**
 * APM 指标上报
 *
 */
public class LiveMetricsReporter {
    /**
     * 首帧耗时上报
     */
    public static void reportFirstRender(@NonNull LiveStreamStats stats) {
        // Sized for the eight fields added when connection info exists; without it, only the
        // render time and the network type are sent.
        Field field = Field.createSized(8);
        field.addLong("firstRenderTimeSpend", stats.firstRenderCost);
        if (stats.connectInfo != null) {
            field.addInt("connectDNSCost", stats.connectInfo.dnsCost);
            field.addInt("connectOpenCost", stats.connectInfo.openCost);
            field.addInt("connectRedirectCount", stats.connectInfo.redirectCount);
            field.addInt("connectRetryCount", stats.connectInfo.retryCount);
            field.addString("connectCDNIp", stats.connectInfo.ip);
            field.addInt("connectCost", stats.connectInfo.connectCost);
        }
        field.addString("networkType", stats.getNetworkType());
        // The id is passed as a string tag, so the reports of one stream can be grouped together.
        MetricRecorder.recordAsync("livestream_firstrendercost",
                Tag.createSized(1).addTag("liveId", String.valueOf(stats.liveId)),
                field);
    }

    /***
     * 播放诊断上报
     */
    public static void reportDiagnose(@NonNull LiveStreamStats stats) {
        // Three slots: the error code, the CDN address when it is known, and the network type.
        Field field = Field.createSized(3);
        field.addInt("errorCode", stats.errorCode);
        if (stats.connectInfo != null) {
            field.addString("connectCDNIp", stats.connectInfo.ip);
        }
        field.addString("networkType", stats.getNetworkType());
        MetricRecorder.recordAsync("livestream_diagnose",
                Tag.createSized(1).addTag("liveId", String.valueOf(stats.liveId)),
                field);
    }

    /**
     * 实时状态上报
     */
    public static void reportRealtimeFps(@NonNull LiveStreamStats stats, int fps) {
        Field field = Field.createSized(3);
        // The rate comes from the caller rather than from the stats object, which only holds the
        // average.
        field.addInt("fps", fps);
        if (stats.connectInfo != null) {
            field.addString("connectCDNIp", stats.connectInfo.ip);
        }
        field.addString("networkType", stats.getNetworkType());
        MetricRecorder.recordAsync("livestream_realtime",
                Tag.createSized(1).addTag("liveId", String.valueOf(stats.liveId)),
                field);
    }

    /**
     * 播放结束时上报
     */
    public static void reportStatistics(@NonNull LiveStreamStats stats) {
        Field field = Field.createSized(6);
        // Each counter is read once here, so increments made after this call are not included in
        // this report.
        field.addInt("bufferTimes", stats.bufferTimes.get());
        field.addInt("backgroundTimes", stats.backgroundTimes.get());
        field.addInt("networkTimeOutTimes", stats.networkTimeOutTimes.get());
        // The average frame rate is sent as a long, matching the field's type in the stats.
        field.addLong("averageFPS", stats.averageFps);
        if (stats.connectInfo != null) {
            field.addString("connectCDNIp", stats.connectInfo.ip);
        }
        field.addString("networkType", stats.getNetworkType());
        MetricRecorder.recordAsync("livestream_statistics",
                Tag.createSized(1).addTag("liveId", String.valueOf(stats.liveId)),
                field);
    }

}
