/*
 * Mutable per-room holder of playback metrics that LiveStatsReporter reads. The counters are
 * AtomicInteger, so they can be incremented from several threads without locks.
 */
package app.live.state.stats;

import com.netease.yanxuan.module.live.player.model.ConnectInfo;

import live.player.events.NetworkStateMonitor;

import java.util.concurrent.atomic.AtomicInteger;

public class LiveStatsData {
    public long liveRoomId;
    public AtomicInteger bufferTimes = new AtomicInteger();
    public AtomicInteger backgroundTimes = new AtomicInteger();
    public AtomicInteger networkTimeOutTimes = new AtomicInteger();
    /**
     * 连接成功信息
     */
    public ConnectInfo connectInfo;
    public int errorCode;
    public long firstRenderTime;
    public long averageFPS;

    public LiveStatsData(long liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    /**
     * Returns "WWAN" on a mobile network and "WIFI" otherwise, read from the monitor at call time.
     */
    public String getNetworkType() {
        return NetworkStateMonitor.getInstance().isMobileNetwork() ? "WWAN" : "WIFI";
    }
}
