// Stand-in for ExoPlayer's playback statistics, the values the app reads (the registry serves ExoPlayer only as 2.14.2 and 2.19.1, whose callbacks differ from the 2.12-era ones the app overrides and calls).
package com.google.android.exoplayer2.analytics;

public class PlaybackStats {
    private final long totalPlayTimeMs;
    private final float droppedFramesRate;
    private final int meanBandwidth;

    public PlaybackStats(long totalPlayTimeMs, float droppedFramesRate, int meanBandwidth) {
        this.totalPlayTimeMs = totalPlayTimeMs;
        this.droppedFramesRate = droppedFramesRate;
        this.meanBandwidth = meanBandwidth;
    }

    public long getTotalPlayTimeMs() {
        return totalPlayTimeMs;
    }

    public float getDroppedFramesRate() {
        return droppedFramesRate;
    }

    public int getMeanBandwidth() {
        return meanBandwidth;
    }
}
