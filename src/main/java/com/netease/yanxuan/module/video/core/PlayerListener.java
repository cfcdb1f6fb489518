package com.netease.yanxuan.module.video.core;

/**
 * A VideoPlayer's state changes; each does nothing unless overridden.
 */
public interface PlayerListener {

    /**
     * Hands a listener the player it was added to, so a controller can drive it.
     */
    default void setVideoPlayerControl(VideoPlayer player) {
    }

    default void onPrepared() {
    }

    /**
     * @param firstFrameRendered whether a frame of the video has been drawn
     */
    default void onPlaying(boolean firstFrameRendered) {
    }

    default void onPaused() {
    }

    default void onBuffering() {
    }

    /**
     * @param reset whether the stop cleared the media
     */
    default void onIdle(boolean reset) {
    }

    default void onError(int errorType, VideoPlayer.PlaybackState state) {
    }

    default void onProgressUpdated(long position, long buffered, long duration) {
    }
}
