// Stand-in for ExoPlayer's playback statistics collector (the player is not rebuilt): nothing plays here, so no session has statistics to report.
package com.google.android.exoplayer2.analytics;

public class PlaybackStatsListener implements AnalyticsListener {
    public interface Callback {
        void onPlaybackStatsReady(AnalyticsListener.EventTime eventTime, PlaybackStats playbackStats);
    }

    public PlaybackStatsListener(boolean keepHistory, Callback callback) {
    }

    public void finishAllSessions() {
    }
}
