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
        // Sized for at most 8 fields: render cost, six connect fields and network type.
        Field field = Field.createSized(8);
        field.putLong("firstRenderTimeSpend", stats.firstRenderCost);
        // Without connectInfo only render cost and network type are sent.
        if (stats.connectInfo != null) {
            field.putInt("connectDNSCost", stats.connectInfo.dnsCost);
            field.putInt("connectOpenCost", stats.connectInfo.openCost);
            field.putInt("connectRedirectCount", stats.connectInfo.redirectCount);
            field.putInt("connectRetryCount", stats.connectInfo.retryCount);
            field.putString("connectCDNIp", stats.connectInfo.ip);
            field.putInt("connectCost", stats.connectInfo.connectCost);
        }
        field.putString("networkType", stats.getNetworkType());
        // Recorded asynchronously and tagged with liveId as a string, so reports from one stream
        // can be grouped.
        MetricRecorder.recordAsync("livestream_firstrendercost",
                Tag.createSized(1).addTag("liveId", String.valueOf(stats.liveId)),
                field);
    }

    /***
     * 播放诊断上报
     */
    public static void reportDiagnose(@NonNull LiveStreamStats stats) {
        // Three fields: error code, CDN ip and network type.
        Field field = Field.createSized(3);
        field.putInt("errorCode", stats.errorCode);
        if (stats.connectInfo != null) {
            field.putString("connectCDNIp", stats.connectInfo.ip);
        }
        field.putString("networkType", stats.getNetworkType());
        MetricRecorder.recordAsync("livestream_diagnose",
                Tag.createSized(1).addTag("liveId", String.valueOf(stats.liveId)),
                field);
    }

    /**
     * 实时状态上报
     */
    public static void reportRealtimeFps(@NonNull LiveStreamStats stats, int fps) {
        Field field = Field.createSized(3);
        field.putInt("fps", fps);
        if (stats.connectInfo != null) {
            field.putString("connectCDNIp", stats.connectInfo.ip);
        }
        field.putString("networkType", stats.getNetworkType());
        MetricRecorder.recordAsync("livestream_realtime",
                Tag.createSized(1).addTag("liveId", String.valueOf(stats.liveId)),
                field);
    }

    /**
     * 播放结束时上报
     */
    public static void reportStatistics(@NonNull LiveStreamStats stats) {
        // Six fields: three counters, average FPS, CDN ip and network type.
        Field field = Field.createSized(6);
        // Counters are read once here, giving the totals at the moment playback ends.
        field.putInt("bufferTimes", stats.bufferTimes.get());
        field.putInt("backgroundTimes", stats.backgroundTimes.get());
        field.putInt("networkTimeOutTimes", stats.networkTimeOutTimes.get());
        field.putLong("averageFPS", stats.averageFps);
        if (stats.connectInfo != null) {
            field.putString("connectCDNIp", stats.connectInfo.ip);
        }
        field.putString("networkType", stats.getNetworkType());
        MetricRecorder.recordAsync("livestream_statistics",
                Tag.createSized(1).addTag("liveId", String.valueOf(stats.liveId)),
                field);
    }

}
