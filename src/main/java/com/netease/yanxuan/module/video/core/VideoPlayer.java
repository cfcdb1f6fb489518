package com.netease.yanxuan.module.video.core;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A player that a YXVideoView shows. Subclasses drive the engine; this base keeps the playback
 * state, the listeners, the player thread and the progress timer.
 */
public abstract class VideoPlayer {

    /**
     * status and targetStatus: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused,
     * 6 buffering.
     */
    public static class PlaybackState {
        public int status;
        public int targetStatus;
        public boolean resetOnStop;
        public boolean readyReceived;
        public boolean firstFrameRendered;
        public int errorType;
        public String errorCause;
        public String errorMessage;

        public void reset() {
            status = 0;
            targetStatus = 0;
            resetOnStop = false;
            readyReceived = false;
            firstFrameRendered = false;
            errorType = 0;
            errorCause = null;
            errorMessage = null;
        }

        public boolean isReady() {
            return readyReceived && status >= 2;
        }
    }

    public static final long PROGRESS_INTERVAL = 500L;

    public static HandlerThread playerThread;

    public final PlaybackState playbackState = new PlaybackState();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The view that currently shows this player, or null while none does.
     */
    public YXVideoView renderView;
    public final List<PlayerListener> listeners = new ArrayList<>();

    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            long duration = getDuration();
            long position = getCurrentPosition();
            for (PlayerListener listener : new ArrayList<>(listeners)) {
                listener.onProgressUpdated(position, duration * getBufferPercentage() / 100, duration);
            }
            if (playbackState.status == 3 || playbackState.status == 6) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public abstract void setVideoPath(String path, boolean autoPlay);

    public abstract void releasePlayer();

    public abstract boolean isPrepared();

    public abstract int getBufferPercentage();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract boolean isPlaying();

    public abstract void setLooping(boolean looping);

    /**
     * type 1 gives a SurfaceHolder, type 2 a SurfaceTexture.
     */
    public abstract void onSurfaceAvailable(int type, SurfaceTexture surfaceTexture, SurfaceHolder surfaceHolder);

    public abstract void onViewDetached();

    public abstract void pause();

    public abstract void seekTo(long position);

    public abstract void start();

    public abstract void setVolume(float volume);

    public abstract void stop();

    public abstract void addAnalyticsListener(AnalyticsListener listener);

    /**
     * The path last given to setVideoPath, until a stop or release clears the media; null for a
     * fresh player.
     */
    public String dataSource;

    /**
     * Whether a source was given: a preloaded player has one, a fresh one needs one.
     */
    public boolean hasDataSource() {
        return !TextUtils.isEmpty(dataSource);
    }

    /**
     * How the render view lays out the picture: 1 fills the view (cropping the overflow), 2 fits
     * it inside, as YXVideoView.setCoverScaleType does for the cover.
     */
    public int aspectMode = 2;

    public boolean muted;

    public boolean isMute() {
        return muted;
    }

    public void mute() {
        muted = true;
        setVolume(0f);
    }

    public void unmute() {
        muted = false;
        setVolume(1f);
    }

    /**
     * setVideoPath already prepares the source; this only exists for the callers' usual
     * path-prepare-start order.
     */
    public void prepare() {
    }

    /**
     * The engine is built in the constructor; this only exists for the callers' usual
     * create-init-use order.
     */
    public void init() {
    }

    /**
     * A player can play from its constructor on; this only exists for the callers'
     * create-init-enable order.
     */
    public void setEnabled(boolean enabled) {
    }

    /**
     * 1 plays a video on demand, the only kind the callers give (live streams included, the
     * engine plays every source progressively).
     */
    public int playMode;

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    /**
     * The same setting under the comment list's name.
     */
    public void setMediaType(int mediaType) {
        setPlayMode(mediaType);
    }

    /**
     * Makes listener the only one besides the controllers of the view that shows this player.
     */
    public void setPlayerListener(PlayerListener listener) {
        listeners.clear();
        if (renderView != null) {
            for (View controller : renderView.controllers) {
                if (controller instanceof PlayerListener) {
                    addListener((PlayerListener) controller);
                }
            }
        }
        addListener(listener);
    }

    public void addListener(PlayerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            listener.setVideoPlayerControl(this);
        }
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    public final void runOnPlayerThread(Runnable task) {
        synchronized (VideoPlayer.class) {
            if (playerThread == null) {
                playerThread = new HandlerThread("yx-video-player");
                playerThread.start();
            }
        }
        new Handler(playerThread.getLooper()).post(task);
    }

    /**
     * Drops the posts still queued on the main thread, the progress timer's among them.
     */
    public final void cancelPendingCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    public final void onBufferingStarted() {
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    public final void stopTimers() {
        handler.removeCallbacks(progressTask);
    }

    public final boolean hasSurface() {
        return renderView != null && renderView.isAttachedToWindow();
    }

    /**
     * The address the engine loads for a network path.
     */
    public String resolveUrl(String url) {
        return url;
    }

    public final void notifyVideoSize(int width, int height) {
        if (renderView != null) {
            renderView.setVideoSize(width, height);
        }
    }

    /**
     * Tells the listeners about playbackState.status.
     */
    public final void notifyStateChanged() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::notifyStateChanged);
            return;
        }
        if (renderView != null) {
            renderView.onPlaybackStateChanged(playbackState);
        }
        for (PlayerListener listener : new ArrayList<>(listeners)) {
            switch (playbackState.status) {
                case -1:
                    listener.onError(playbackState.errorType, playbackState);
                    break;
                case 0:
                    listener.onIdle(playbackState.resetOnStop);
                    break;
                case 2:
                    listener.onPrepared();
                    break;
                case 3:
                    listener.onPlaying(playbackState.firstFrameRendered);
                    break;
                case 4:
                    listener.onPaused();
                    break;
                case 6:
                    listener.onBuffering();
                    break;
                default:
                    break;
            }
        }
    }
}
