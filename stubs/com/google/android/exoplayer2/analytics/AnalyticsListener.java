// Stand-in for ExoPlayer's analytics callbacks (the registry serves ExoPlayer only as 2.14.2 and 2.19.1, whose callbacks differ from the 2.12-era ones the app overrides and calls): each callback does nothing unless the app overrides it.
package com.google.android.exoplayer2.analytics;

import android.view.Surface;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import java.io.IOException;

/**
 * Declares the player analytics callbacks as empty default methods, as ExoPlayer does, so an app
 * listener overrides only the events it needs; each callback takes an EventTime as its first
 * argument.
 */
public interface AnalyticsListener {
    /** When an event happened, on the SystemClock.elapsedRealtime() clock. */
    final class EventTime {
        public final long realtimeMs;

        /**
         * Here an EventTime carries only the elapsed-realtime stamp and is built from it alone,
         * unlike ExoPlayer's, whose constructor also takes and keeps the timeline, window index,
         * media period id, event and current playback positions and total buffered duration.
         */
        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    default void onRenderedFirstFrame(EventTime eventTime, Surface surface) {
    }

    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    default void onAudioDecoderInitialized(EventTime eventTime, String s, long l) {
    }

    default void onAudioDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
    }

    default void onAudioEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
    }

    default void onAudioInputFormatChanged(EventTime eventTime, Format format) {
    }

    default void onAudioPositionAdvancing(EventTime eventTime, long l) {
    }

    default void onAudioSessionId(EventTime eventTime, int i) {
    }

    default void onAudioUnderrun(EventTime eventTime, int i, long l, long l1) {
    }

    default void onBandwidthEstimate(EventTime eventTime, int i, long l, long l1) {
    }

    default void onDecoderDisabled(EventTime eventTime, int i, DecoderCounters decoderCounters) {
    }

    default void onDecoderEnabled(EventTime eventTime, int i, DecoderCounters decoderCounters) {
    }

    default void onDecoderInitialized(EventTime eventTime, int i, String s, long l) {
    }

    default void onDecoderInputFormatChanged(EventTime eventTime, int i, Format format) {
    }

    default void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    default void onDrmKeysLoaded(EventTime eventTime) {
    }

    default void onDrmKeysRemoved(EventTime eventTime) {
    }

    default void onDrmKeysRestored(EventTime eventTime) {
    }

    default void onDrmSessionAcquired(EventTime eventTime) {
    }

    default void onDrmSessionManagerError(EventTime eventTime, Exception e) {
    }

    default void onDrmSessionReleased(EventTime eventTime) {
    }

    default void onDroppedVideoFrames(EventTime eventTime, int i, long l) {
    }

    default void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
    }

    default void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
    }

    default void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException e, boolean b) {
    }

    default void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default void onLoadingChanged(EventTime eventTime, boolean isLoading) {
    }

    default void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int reason) {
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
    }

    default void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    default void onPlaybackStateChanged(EventTime eventTime, int playbackState) {
    }

    default void onPlaybackSuppressionReasonChanged(EventTime eventTime, int playbackSuppressionReason) {
    }

    default void onPlayerError(EventTime eventTime, ExoPlaybackException e) {
    }

    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
    }

    default void onPositionDiscontinuity(EventTime eventTime, int reason) {
    }

    default void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
    }

    default void onSeekProcessed(EventTime eventTime) {
    }

    default void onSeekStarted(EventTime eventTime) {
    }

    default void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) {
    }

    default void onSkipSilenceEnabledChanged(EventTime eventTime, boolean b) {
    }

    default void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
    }

    default void onTimelineChanged(EventTime eventTime, int reason) {
    }

    default void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }

    default void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    default void onVideoDecoderInitialized(EventTime eventTime, String s, long l) {
    }

    default void onVideoDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
    }

    default void onVideoEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
    }

    default void onVideoFrameProcessingOffset(EventTime eventTime, long l, int i) {
    }

    default void onVideoInputFormatChanged(EventTime eventTime, Format format) {
    }

    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    default void onVolumeChanged(EventTime eventTime, float volume) {
    }
}
