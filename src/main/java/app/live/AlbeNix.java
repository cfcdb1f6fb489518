/*
 * Samples the player's render frame rate once a second on the main thread, sends each rounded
 * sample as text to the listener, and keeps a running sum so averageFps can report the mean since
 * the last reset. start resets the sample and posts the first run at once. run reschedules itself
 * until stop sets the flag, and the posted flag keeps this class from posting a second run while
 * one is pending.
 */
package app.live;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;

import app.livelog.ErrorReporter;
import app.util.HandlerUtil;

import com.netease.yanxuan.module.live.player.BasePlayer;

/**
 * 直播间帧率监控器。
 * 定时获取直播帧率并回调给监听器
 * 支持日志上报和计算平均帧率
 */
public class AlbeNix implements Runnable {

    public final AliPlayer player;
    public final BasePlayer.PlayerMessageListener listener;
    public long lastSampleTime;
    public boolean stopped = false;
    public double totalFps;
    private boolean posted = false;

    public AlbeNix(AliPlayer player, BasePlayer.PlayerMessageListener listener) {
        this.player = player;
        this.listener = listener;
    }

    /**
     * 获取当前的平均帧率。
     *
     * @return 直播间当前的平均帧率。
     */
    public long averageFps() {
        long now = System.currentTimeMillis();
        long dtMs = now - lastSampleTime;
        // The average uses whole seconds since resetSample: five samples of 30 over 5.4 s give
        // dtSec 5 and avg 150/5 = 30. Under one second, or after the clock goes back, it returns
        // 0.
        long dtSec = Math.max(dtMs / 1000, 0);
        long avg = 0;
        if (dtSec > 0) {
            avg = Math.round(totalFps / dtSec);
            ErrorReporter.logErrorMessage("averageFps:" + avg);
        }
        return avg;
    }

    public final void resetSample() {
        totalFps = 0;
        lastSampleTime = System.currentTimeMillis();
    }

    /**
     * 开始直播间帧率的统计与打印。
     */
    public void start() {
        resetSample();
        stopped = false;
        if (!posted) {
            posted = true;
            HandlerUtil.runOnMainThread(this);
        }
    }

    @Override
    public void run() {
        posted = false;
        if (stopped) {
            return;
        }
        Object obj = player.getOption(IPlayer.Option.RenderFPS);
        // getOption returns an Object, and the cast unboxes it as a Float.
        float fps = (float) obj;
        // If adding this sample could pass Long.MAX_VALUE, the sum and its start time are reset
        // first, so the average restarts from this sample.
        if (Long.MAX_VALUE - totalFps < fps) {
            resetSample();
        }
        totalFps += fps;

        if (null != listener) {
            listener.onPlayerMessage(String.valueOf(Math.round(fps)));
        }
        posted = true;
        HandlerUtil.postDelayedOnMain(this, 1000L);
    }

    /**
     * 停止数据检测和统计。
     */
    public void stop() {
        stopped = true;
    }
}
