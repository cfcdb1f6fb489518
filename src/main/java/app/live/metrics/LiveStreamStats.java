/*
 * Mutable per-stream record that is filled during playback and read by the reporter; the three
 * event counters are atomic, so they can be incremented without locking.
 */
package app.live.metrics;

import app.live.NetworkMonitor;

import com.netease.yanxuan.module.live.player.model.ConnectInfo;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 直播状态,用于上报指标
 */
public class LiveStreamStats {
    public long liveId;
    public long firstRenderCost;
    public int errorCode;
    public AtomicInteger bufferTimes = new AtomicInteger();
    public AtomicInteger backgroundTimes = new AtomicInteger();
    public AtomicInteger networkTimeOutTimes = new AtomicInteger();
    public long averageFps;
    public ConnectInfo connectInfo;

    public LiveStreamStats(long liveId) {
        this.liveId = liveId;
    }

    public String getNetworkType() {
        // Anything the monitor does not report as mobile is labelled WIFI.
        return NetworkMonitor.getInstance().isMobileNetwork() ? "WWAN" : "WIFI";
    }
}
