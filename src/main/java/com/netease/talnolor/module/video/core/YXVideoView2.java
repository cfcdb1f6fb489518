/*
 * Wraps a SimpleExoPlayer behind the VideoPlayer interface, keeping a numeric status and a target
 * status in playbackState and turning player callbacks into notifyStateChanged calls. setVideoPath
 * resolves the path on the player thread and prepares it on the handler. A start asked for before
 * the player can play is stored as target status 3, and the READY or surface callbacks carry it
 * out later. Analytics listeners time the first frame and gather playback stats, which are sent
 * once through an HTTP request that FileSizeCallback completes. After releasePlayer the player
 * field is null, and methods that reach the player check isPlayerAvailable first.
 */
package com.netease.talnolor.module.video.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

import app.lifecycle.ActivityTrackers;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.PlaybackStats;
import com.google.android.exoplayer2.analytics.PlaybackStatsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;
import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.talnolor.http.OkHttpHelper;
import com.netease.yanxuan.module.video.core.VideoPlayer;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import playback.CustomExtractorsFactory;
import playback.CustomLoadControl;
import playback.LogHelper;
import app.performance.PerformanceReporter;

/**
 * 基于ExoPlayer的播放器
 */
public class YXVideoView2 extends VideoPlayer implements VideoListener, Player.EventListener {
    /**
     * Milliseconds from the latest start() call to the first rendered frame. analyticsListener
     * sets it once, and it goes into the stats field.
     */
    public long firstFrameTime;
    /**
     * The elapsedRealtime of the latest start() call; the first-frame time is measured from it.
     */
    public long startTime;
    /**
     * Cleared on the first rendered frame, so later frames, even after a new prepare, leave
     * firstFrameTime unchanged.
     */
    public boolean firstFramePending = true;
    /**
     * Cleared on the first report, so playback stats are sent at most once per instance.
     */
    public boolean statsReportPending = true;
    /**
     * The path exactly as passed to setVideoPath, before resolveUrl; this is what gets reported
     * and fetched for the file size.
     */
    public String url = ("");
    /**
     * Set on the first READY if a frame was already rendered, and cleared by prepareSource. While
     * it is false, onRenderedFirstFrame posts a state notification once the state is ready.
     */
    public boolean readyNotified = false;
    public ProgressiveMediaSource.Factory mediaSourceFactory;
    public SimpleExoPlayer.Builder playerBuilder;
    public SimpleExoPlayer player;
    /**
     * Count of live players across all instances. The constructor increments it, the release
     * runnable decrements it, and a warning is logged when it goes above 15.
     */
    public static AtomicInteger playerCount = new AtomicInteger(0);
    /**
     * The surfaces last handed to onSurfaceAvailable, stored even if the player has already been
     * released.
     */
    public SurfaceTexture surfaceTexture;
    public SurfaceHolder surfaceHolder;
    /**
     * A Surface this class builds around a SurfaceTexture. The class owns it and releases it when
     * a newer texture replaces it.
     */
    private Surface videoSurface;
    /**
     * History is kept, and the callback runs as each playback session finishes, for example when
     * releasePlayer calls finishAllSessions.
     */
    public final PlaybackStatsListener statsListener = new PlaybackStatsListener(true,
            (eventTime, playbackStats) -> reportPlaybackStats(eventTime, playbackStats));

    /**
     * Simple class name of the most recently created activity at construction time, or empty; it
     * is sent as the page tag.
     */
    public String pageName;

    public YXVideoView2(Context context) {
        pageName = (ActivityTrackers.getLastCreatedActivity() != null ? ActivityTrackers.getLastCreatedActivity().getClass().getSimpleName() : "");
        // new Handler() binds to the Looper of the constructing thread, so the constructor must
        // run on a thread that has one. Bandwidth samples are delivered there to
        // onBandwidthSample.
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        bandwidthMeter.addEventListener(new Handler(), YXVideoView2::onBandwidthSample);

        playerBuilder = new SimpleExoPlayer.Builder(context)
                .setBandwidthMeter(bandwidthMeter);
        // CustomLoadControl decides how much media this player buffers.
        playerBuilder.setLoadControl(new CustomLoadControl());

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context);
        // This source factory is kept and reused by every prepareSource call.
        mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, new CustomExtractorsFactory());

        player = playerBuilder.build();
        // Counted right after build, so the warning includes this instance.
        int current = playerCount.incrementAndGet();
        if (current > 15) {
            Log.w("YXVideoView", "当前ExoPlayer总量:" + current + "，可能会引起创建失败，请检查是否及时Release");
        }

        // With this set, ExoPlayer logs access from the wrong thread instead of throwing.
        player.setThrowsWhenUsingWrongThread(false);

        // This instance receives video size and state events; the two analytics listeners collect
        // the first-frame time and the playback stats.
        player.addVideoListener(this);
        player.addListener(this);
        player.addAnalyticsListener(statsListener);
        player.addAnalyticsListener(analyticsListener);

        playbackState.reset();
    }

    private void reportPlaybackStats(AnalyticsListener.EventTime eventTime, PlaybackStats playbackStats) {
        // Sessions with no play time are skipped and do not use up the single report.
        if (playbackStats.getTotalPlayTimeMs() > 0 && statsReportPending) {
            statsReportPending = false;
            Field field = Field.create();
            field.merge(PerformanceReporter.commonFields);
            field.addString("url", this.url);
            // Scaled by 100 and truncated, so a rate of 0.456 is sent as 45.
            field.addInt("droppedFramesRate", (int) (playbackStats.getDroppedFramesRate() * 100));
            field.addLong("totalPlayTimeMs", playbackStats.getTotalPlayTimeMs());
            field.addLong("firstFrameTime", firstFrameTime);
            // Turns bits per second into kilobytes per second: 4,000,000 / 8 / 1000 = 500. A
            // negative value is sent as 0.
            field.addInt("meanBandwidth", Math.max(0, playbackStats.getMeanBandwidth() / 8 / 1000));
            field.merge(PerformanceReporter.commonFields);
            // Only network URLs get the size request; for any other path the field is built but
            // nothing is recorded.
            if (this.url.startsWith("http://") || this.url.startsWith("https://")) {
                // FileSizeCallback adds the duration and the file size from the response and then
                // records the metric.
                OkHttpHelper.getInstance().getRaw(this.url, new FileSizeCallback(this, field));
            }
        }
    }

    /**
     * Prepares a progressive source for the resolved URL. Status 1 stays until
     * onPlaybackStateChanged sees READY and moves it to 2. readyNotified is cleared so the next
     * first frame can notify again.
     */
    public final void prepareSource(String url) {
        if (isPlayerAvailable()) {
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
            ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
            player.setMediaSource(mediaSource);
            player.prepare();
            playbackState.status = (1);
            readyNotified = false;
        }
    }

    @Override
    public void addAnalyticsListener(AnalyticsListener analyticsListener) {
        if (isPlayerAvailable()) {
            player.addAnalyticsListener(analyticsListener);
        }
    }

    public final void stopPlayback(boolean shouldReset) {
        if (isPlayerAvailable()) {
            // stop(true) also clears the player's media, so status and target both go to 0 and
            // hasMedia turns false. Pending callbacks are cancelled before listeners hear of the
            // change.
            player.stop(true);
            dataSource = null;
            this.playbackState.reset();
            this.playbackState.status = (0);
            playbackState.targetStatus = (0);
            playbackState.resetOnStop = shouldReset;
            cancelPendingCallbacks();
            notifyStateChanged();
        }
    }

    public final boolean isPlayerAvailable() {
        if (player == null) {
            Log.w("YXVideoView", getClass().getSimpleName() + " has released");
            return false;
        }
        return true;
    }

    /**
     * Statuses -1, 0 and 1 (set on error, on stop or release, and on prepare) mean there is no
     * usable media. Every other value counts as loaded, so getDuration returns 0 until READY.
     */
    public final boolean hasMedia() {
        switch (playbackState.status) {
            case -1:
            case 0:
            case 1:
                return false;
            default:
                return true;
        }
    }

    // videoPlayer

    @Override
    public void setVideoPath(String path, boolean autoPlay) {
        if (this.isPlayerAvailable()) {
            this.playbackState.targetStatus = 2;
            dataSource = path;
            // URL resolution runs on the player thread, and preparing is posted back to the
            // handler. The player is checked again at each step because releasePlayer may have
            // nulled it in the meantime.
            this.runOnPlayerThread(new Runnable() {
                @Override
                public void run() {
                    if (isPlayerAvailable()) {
                        url = path;
                        String result = path;
                        if (!TextUtils.isEmpty(path) && (path.contains("http://") || path.contains("https://"))) {
                            result = resolveUrl(path);
                        }
                        String finalResult = result;
                        YXVideoView2.this.handler.post(() -> applyPath(finalResult));
                    }
                }

                private void applyPath(String resolvedPath) {
                    prepareSource(resolvedPath);
                }
            });
        }
    }

    @Override
    public void releasePlayer() {
        if (this.isPlayerAvailable()) {
            this.cancelPendingCallbacks();
            // Finishing the sessions runs reportPlaybackStats while the player reference is still
            // set.
            statsListener.finishAllSessions();
            stopTimers();
            SimpleExoPlayer playerToRelease = this.player;
            // Clearing the field first makes every later call fail isPlayerAvailable, while the
            // captured reference is released on the player thread.
            this.player = null;
            this.runOnPlayerThread(new Runnable() {
                @Override
                public void run() {
                    // Surfaces are detached before release, and the live count drops only after
                    // release has run.
                    playerToRelease.setVideoSurfaceHolder(null);
                    playerToRelease.setVideoSurface(null);
                    playerToRelease.release();
                    playerCount.decrementAndGet();
                }
            });
            // Status 0 makes hasMedia false, so getDuration reports 0 from now on.
            YXVideoView2.this.playbackState.status = 0;
            dataSource = null;
        }
    }

    @Override
    public boolean isPrepared() {
        return this.isPlayerAvailable() ? this.playbackState.isReady() : false;
    }

    @Override
    public int getBufferPercentage() {
        return this.isPlayerAvailable() ? this.player.getBufferedPercentage() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return this.isPlayerAvailable() ? this.player.getCurrentPosition() : 0L;
    }

    @Override
    public long getDuration() {
        return this.isPlayerAvailable() && hasMedia() ? this.player.getDuration() : 0L;
    }

    @Override
    public boolean isPlaying() {
        return this.isPlayerAvailable() ? this.player.isPlaying() : false;
    }

    @Override
    public void setLooping(boolean whetherLoop) {
        if (this.isPlayerAvailable()) {
            // REPEAT_MODE_ONE replays the current item, so STATE_ENDED is not reached and
            // onPlaybackStateChanged does not stop playback.
            if (whetherLoop) {
                this.player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_ONE);
            } else {
                this.player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_OFF);
            }
        }
    }

    @Override
    public void onSurfaceAvailable(int type, SurfaceTexture surfaceTexture, SurfaceHolder surfaceHolder) {
        LogHelper.log("@@@", "onRenderViewAvailable");
        // Stored before the availability check, so the latest surface is kept even after release.
        this.surfaceTexture = surfaceTexture;
        this.surfaceHolder = surfaceHolder;
        if (this.isPlayerAvailable()) {
            // Type 1 hands the SurfaceHolder to the player, and type 2 wraps the SurfaceTexture in
            // a Surface this class owns. Any other type attaches nothing, but a pending start
            // still runs.
            if (type == 1) {
                player.setVideoSurfaceHolder(surfaceHolder);
            } else if (type == 2) {
                // The old Surface is released only after the player has switched to the new one,
                // so the player never holds a released surface.
                Surface previousSurface = videoSurface;
                videoSurface = new Surface(surfaceTexture);
                player.setVideoSurface(videoSurface);
                if (previousSurface != null) {
                    previousSurface.release();
                }
            }
            // A start asked for earlier, such as one kept by onViewDetached, resumes once a
            // surface exists.
            if (this.playbackState.targetStatus == 3) {
                this.start();
            }
        }
    }

    @Override
    public void onViewDetached() {
        if (this.player != null) {
            // pause() sets the target to 4, so target 3 is put back afterwards; this lets the next
            // onSurfaceAvailable restart playback.
            if (playbackState.status == 3) {
                pause();
                playbackState.targetStatus = (3);
            }
            // With no render view left, the player's surfaces are cleared on the player thread,
            // unless hasSurface reports one by the time the runnable runs.
            if (this.renderView == null) {
                this.runOnPlayerThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isPlayerAvailable() && !YXVideoView2.this.hasSurface()) {
                            player.setVideoSurface(null);
                            player.setVideoSurfaceHolder(null);
                        }
                    }
                });
            }
        }
    }

    // player events

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        LogHelper.log("@@@", "onPlaybackStateChanged  " + playbackState);
        // Buffering while status is 1 keeps it at 1, so the READY branch below can still move it
        // to 2. Any other status becomes 6 and is restored on READY.
        if (playbackState == SimpleExoPlayer.STATE_BUFFERING) {
            onBufferingStarted();
            if (this.playbackState.status != 1) {
                this.playbackState.status = (6);
            }
            notifyStateChanged();
        } else if (playbackState == SimpleExoPlayer.STATE_READY) {
            // First READY after a prepare: status goes to 2, readyNotified records whether the
            // first frame has already come, and a pending start target plays now.
            if (this.playbackState.status == 1) {
                this.playbackState.readyReceived = true;
                this.playbackState.status = 2;
                if (this.playbackState.firstFrameRendered) {
                    readyNotified = true;
                }
                notifyStateChanged();
                if (this.playbackState.targetStatus == 3) {
                    this.start();
                }
            }

            // READY after buffering goes back to 2 first, because start() only plays from 2 or 4;
            // it then applies the target, where 3 plays and 4 pauses. After the block above,
            // status is 2 or 3, so this block does not run again.
            if (this.playbackState.status == 6) {
                this.playbackState.status = 2;
                if (this.playbackState.targetStatus == 3) {
                    this.start();
                }

                if (this.playbackState.targetStatus == 4) {
                    this.pause();
                }
            }
        } else if (playbackState == SimpleExoPlayer.STATE_ENDED) {
            // The end of playback goes through stopPlayback(true), which leaves status 0 with
            // resetOnStop set.
            stopPlayback(true);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Status -1 makes hasMedia false. The error type, the cause text (empty when there is
        // none) and the message are stored before listeners are notified.
        this.playbackState.status = -1;
        this.cancelPendingCallbacks();
        this.playbackState.errorType = error.type;
        this.playbackState.errorCause = error.getCause() != null ? error.getCause().toString() : "";
        this.playbackState.errorMessage = error.getMessage();
        notifyStateChanged();
    }

    @Override
    public void onRenderedFirstFrame() {
        // If the first frame comes after READY has been handled, a notification is posted at the
        // front of the handler queue. If it comes before READY, the READY branch sets
        // readyNotified instead.
        this.playbackState.firstFrameRendered = true;
        if (!readyNotified) {
            if (this.playbackState.isReady()) {
                handler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        LogHelper.log("@@@", "onRenderedFirstFrame  " + playbackState.status);
                        notifyStateChanged();
                    }
                });
            }
        }
    }

    @Override
    public void pause() {
        // Status and target both become 4, so a READY that follows buffering pauses again instead
        // of playing.
        if (this.isPlayerAvailable()) {
            this.player.pause();
            this.playbackState.status = (4);
            this.playbackState.targetStatus = 4;
            this.cancelPendingCallbacks();
            notifyStateChanged();
        }
    }

    @Override
    public void seekTo(long positionMs) {
        if (this.isPlayerAvailable()) {
            this.player.seekTo(positionMs);
        }
    }

    @Override
    public void start() {
        if (this.isPlayerAvailable()) {
            if (this.playbackState.status == 2 || this.playbackState.status == 4) {
                this.player.play();
                this.playbackState.status = (3);
                Log.d("@@@", "start");
                notifyStateChanged();
                onBufferingStarted();
            }
            this.playbackState.targetStatus = (3);
            startTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void setVolume(float volume) {
        if (this.isPlayerAvailable()) {
            player.setVolume(volume);
        }
    }

    @Override
    public void stop() {
        // Unlike the STATE_ENDED path, a plain stop stores false in resetOnStop.
        stopPlayback(false);
    }

    // player listeners


    @Override
    public void onExperimentalOffloadSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {
        // This override and the listener overrides after it, up to onTracksChanged, only forward
        // to the interface defaults.
        Player.EventListener.super.onExperimentalOffloadSchedulingEnabledChanged(offloadSchedulingEnabled);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playerState) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playerState);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        VideoListener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Only width and height are passed on; rotation and pixel ratio are not forwarded.
        notifyVideoSize(width, height);
    }

    /**
     * Static so the constructor can register it as a method reference; it receives each
     * DefaultBandwidthMeter sample on the constructing thread's handler.
     */
    public static void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
        // bandwidth samples are ignored
    }

    /**
     * Of these callbacks only onRenderedFirstFrame does any work; the rest forward to the
     * AnalyticsListener defaults.
     */
    public final AnalyticsListener analyticsListener = new AnalyticsListener() {
        @Override
        public void onRenderedFirstFrame(EventTime eventTime, @Nullable Surface surface) {
            AnalyticsListener.super.onRenderedFirstFrame(eventTime, surface);
            // Only the first rendered frame of this instance is timed, and both times use the
            // elapsedRealtime clock: start() at 1,000 ms and a frame at 1,350 ms give 350 ms. If
            // start() was never called, startTime is 0 and the value is the raw clock reading.
            if (YXVideoView2.this.firstFramePending) {
                YXVideoView2.this.firstFramePending = false;
                YXVideoView2.this.firstFrameTime = (eventTime.realtimeMs - YXVideoView2.this.startTime);
            }
        }

        @Override
        public void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
            AnalyticsListener.super.onAudioAttributesChanged(eventTime, audioAttributes);
        }

        @Override
        public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs) {
            AnalyticsListener.super.onAudioDecoderInitialized(eventTime, decoderName, initializationDurationMs);
        }

        @Override
        public void onAudioDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
            AnalyticsListener.super.onAudioDisabled(eventTime, decoderCounters);
        }

        @Override
        public void onAudioEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
            AnalyticsListener.super.onAudioEnabled(eventTime, decoderCounters);
        }

        @Override
        public void onAudioInputFormatChanged(EventTime eventTime, Format format) {
            AnalyticsListener.super.onAudioInputFormatChanged(eventTime, format);
        }

        @Override
        public void onAudioPositionAdvancing(EventTime eventTime, long playoutStartSystemTimeMs) {
            AnalyticsListener.super.onAudioPositionAdvancing(eventTime, playoutStartSystemTimeMs);
        }

        @Override
        public void onAudioSessionId(EventTime eventTime, int audioSessionId) {
            AnalyticsListener.super.onAudioSessionId(eventTime, audioSessionId);
        }

        @Override
        public void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            AnalyticsListener.super.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
        }

        @Override
        public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
            AnalyticsListener.super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
        }

        @Override
        public void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
            AnalyticsListener.super.onDecoderDisabled(eventTime, trackType, decoderCounters);
        }

        @Override
        public void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
            AnalyticsListener.super.onDecoderEnabled(eventTime, trackType, decoderCounters);
        }

        @Override
        public void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
            AnalyticsListener.super.onDecoderInitialized(eventTime, trackType, decoderName, initializationDurationMs);
        }

        @Override
        public void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
            AnalyticsListener.super.onDecoderInputFormatChanged(eventTime, trackType, format);
        }

        @Override
        public void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaLoadData);
        }

        @Override
        public void onDrmKeysLoaded(EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysLoaded(eventTime);
        }

        @Override
        public void onDrmKeysRemoved(EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysRemoved(eventTime);
        }

        @Override
        public void onDrmKeysRestored(EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysRestored(eventTime);
        }

        @Override
        public void onDrmSessionAcquired(EventTime eventTime) {
            AnalyticsListener.super.onDrmSessionAcquired(eventTime);
        }

        @Override
        public void onDrmSessionManagerError(EventTime eventTime, Exception e) {
            AnalyticsListener.super.onDrmSessionManagerError(eventTime, e);
        }

        @Override
        public void onDrmSessionReleased(EventTime eventTime) {
            AnalyticsListener.super.onDrmSessionReleased(eventTime);
        }

        // Dropped frames are not counted here; the reported rate comes from statsListener.
        @Override
        public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
            AnalyticsListener.super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs);
        }

        @Override
        public void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
            AnalyticsListener.super.onIsLoadingChanged(eventTime, isLoading);
        }

        @Override
        public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
            AnalyticsListener.super.onIsPlayingChanged(eventTime, isPlaying);
        }

        @Override
        public void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
        }

        @Override
        public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
        }

        @Override
        public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);

        }

        @Override
        public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);

        }

        @Override
        public void onLoadingChanged(EventTime eventTime, boolean isLoading) {
            AnalyticsListener.super.onLoadingChanged(eventTime, isLoading);

        }

        @Override
        public void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int reason) {
            AnalyticsListener.super.onMediaItemTransition(eventTime, mediaItem, reason);

        }

        @Override
        public void onMetadata(EventTime eventTime, Metadata metadata) {
            AnalyticsListener.super.onMetadata(eventTime, metadata);

        }

        @Override
        public void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
            AnalyticsListener.super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason);

        }

        @Override
        public void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
            AnalyticsListener.super.onPlaybackParametersChanged(eventTime, playbackParameters);

        }

        @Override
        public void onPlaybackStateChanged(EventTime eventTime, int state) {
            AnalyticsListener.super.onPlaybackStateChanged(eventTime, state);

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(EventTime eventTime, int playbackSuppressionReason) {
            AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, playbackSuppressionReason);

        }

        // The outer class reacts to player errors through its own onPlayerError; this override
        // only forwards.
        @Override
        public void onPlayerError(EventTime eventTime, ExoPlaybackException e) {
            AnalyticsListener.super.onPlayerError(eventTime, e);

        }

        @Override
        public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
            AnalyticsListener.super.onPlayerStateChanged(eventTime, playWhenReady, playbackState);

        }

        @Override
        public void onPositionDiscontinuity(EventTime eventTime, int reason) {
            AnalyticsListener.super.onPositionDiscontinuity(eventTime, reason);

        }

        @Override
        public void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
            AnalyticsListener.super.onRepeatModeChanged(eventTime, repeatMode);

        }

        @Override
        public void onSeekProcessed(EventTime eventTime) {
            AnalyticsListener.super.onSeekProcessed(eventTime);

        }

        @Override
        public void onSeekStarted(EventTime eventTime) {
            AnalyticsListener.super.onSeekStarted(eventTime);


        }

        @Override
        public void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) {
            AnalyticsListener.super.onShuffleModeChanged(eventTime, shuffleModeEnabled);

        }

        @Override
        public void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled) {
            AnalyticsListener.super.onSkipSilenceEnabledChanged(eventTime, skipSilenceEnabled);

        }

        @Override
        public void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
            AnalyticsListener.super.onSurfaceSizeChanged(eventTime, width, height);

        }

        @Override
        public void onTimelineChanged(EventTime eventTime, int reason) {
            AnalyticsListener.super.onTimelineChanged(eventTime, reason);

        }

        @Override
        public void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
            AnalyticsListener.super.onTracksChanged(eventTime, trackGroupArray, trackSelectionArray);

        }

        @Override
        public void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);

        }

        @Override
        public void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs) {
            AnalyticsListener.super.onVideoDecoderInitialized(eventTime, decoderName, initializationDurationMs);

        }

        @Override
        public void onVideoDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
            AnalyticsListener.super.onVideoDisabled(eventTime, decoderCounters);

        }

        @Override
        public void onVideoEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
            AnalyticsListener.super.onVideoEnabled(eventTime, decoderCounters);

        }

        @Override
        public void onVideoFrameProcessingOffset(EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
            AnalyticsListener.super.onVideoFrameProcessingOffset(eventTime, totalProcessingOffsetUs, frameCount);

        }

        @Override
        public void onVideoInputFormatChanged(EventTime eventTime, Format format) {
            AnalyticsListener.super.onVideoInputFormatChanged(eventTime, format);

        }

        @Override
        public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            AnalyticsListener.super.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);

        }

        @Override
        public void onVolumeChanged(EventTime eventTime, float volume) {
            AnalyticsListener.super.onVolumeChanged(eventTime, volume);

        }
    };

}
