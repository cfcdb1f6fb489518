/*
 * Reports the player's rounded render frame rate for the current LiveStreamStats to
 * LiveMetricsReporter every 3 s on the main thread. start stores the target and schedules a run
 * unless one is already pending. run reschedules itself until stop sets the flag. A restart before
 * a pending run fires reuses that run, which then reports to the new target.
 */
package app.live;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;

import app.live.metrics.LiveMetricsReporter;
import app.live.metrics.LiveStreamStats;
import app.util.HandlerUtil;

/**
 * 直播间帧率监控上报。
 * 定时获取直播帧率并上报
 */
public class FpsReporter implements Runnable {

    public final AliPlayer player;
    public LiveStreamStats reportTarget;
    public boolean stopped;
    private boolean scheduled;

    public FpsReporter(AliPlayer player) {
        this.player = player;
    }

    /**
     * 开启定时上报直播间流畅度。
     *
     * @param reportTarget 上报上下文
     */
    public void start(LiveStreamStats reportTarget) {
        this.reportTarget = reportTarget;
        stopped = false;
        // First report at most 3 s after start, then every 3 s until stop.
        if (!scheduled) {
            scheduled = true;
            HandlerUtil.postDelayedOnMain(this, 3000L);
        }
    }

    @Override
    public void run() {
        scheduled = false;
        if (stopped) {
            return;
        }

        Object obj = player.getOption(IPlayer.Option.RenderFPS);
        // getOption returns an Object, which is unboxed here as a Float before rounding.
        float fps = (float) obj;

        LiveMetricsReporter.reportRealtimeFps(reportTarget, Math.round(fps));
        scheduled = true;
        HandlerUtil.postDelayedOnMain(this, 3000L);
    }

    /**
     * 停止定时上报。
     */
    public void stop() {
        stopped = true;
    }
}
