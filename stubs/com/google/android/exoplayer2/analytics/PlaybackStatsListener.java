// Stand-in for ExoPlayer's playback statistics collector (the registry serves ExoPlayer only as 2.14.2 and 2.19.1, whose callbacks differ from the 2.12-era ones the app overrides and calls): nothing plays here, so no session has statistics to report.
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
