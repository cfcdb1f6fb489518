// Stand-in for ExoPlayer (a media decoder and renderer, not rebuilt; the registry serves ExoPlayer only as 2.14.2 and 2.19.1, whose callbacks differ from the 2.12-era ones the app overrides and calls): keeps the source and position the app gives it; no media decodes on this host, so it stays idle and sends no playback event.
package com.google.android.exoplayer2;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoListener;

public class SimpleExoPlayer implements Player {
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setBandwidthMeter(BandwidthMeter bandwidthMeter) {
            return this;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    private ProgressiveMediaSource mediaSource;
    private long positionMs;

    public void setThrowsWhenUsingWrongThread(boolean throwsWhenUsingWrongThread) {
    }

    public void addListener(Player.EventListener listener) {
    }

    public void addVideoListener(VideoListener listener) {
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
    }

    public void setMediaSource(ProgressiveMediaSource mediaSource) {
        this.mediaSource = mediaSource;
        positionMs = 0;
    }

    public void prepare() {
    }

    public void play() {
    }

    public void pause() {
    }

    public void stop(boolean reset) {
        if (reset) {
            mediaSource = null;
            positionMs = 0;
        }
    }

    public void release() {
        mediaSource = null;
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
    }

    public void setRepeatMode(int repeatMode) {
    }

    public void setVolume(float volume) {
    }

    public void setVideoSurface(Surface surface) {
    }

    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
    }

    public boolean isPlaying() {
        return false;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    /** No media is loaded here, so its duration is unknown: 0. */
    public long getDuration() {
        return 0;
    }
}
