// Stand-in for ExoPlayer's playback statistics, the values the app reads.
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
