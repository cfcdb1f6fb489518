/*
 * Plays one video source with MediaPlayer onto this TextureView's surface and sizes the view to
 * the video. Playback opens only once both a URI (setVideoURI) and a Surface
 * (onSurfaceTextureAvailable) exist, and whichever arrives second calls openVideo. openVideo
 * releases any older player and prepares a new one asynchronously. Start and seek requests made
 * before preparation finishes are kept in startWhenPrepared and seekWhenPrepared and replayed by
 * the prepared callback, while playState follows the codes on its field. Losing the surface
 * releases the player, and a new surface opens the same URI again.
 */
package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * A video view that plays through MediaPlayer onto a TextureView.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public Uri uri;
    public MediaPlayer mediaPlayer;
    public Surface surface;
    public boolean prepared;
    public boolean startWhenPrepared;
    /**
     * Position in milliseconds to seek to once prepared; 0 doubles as "no pending seek".
     */
    public int seekWhenPrepared;
    /**
     * Last percent from the buffering callback; release sets it back to 0.
     */
    public int bufferPercentage;
    public boolean muted;
    public boolean autoFit;
    public int videoWidth;
    public int videoHeight;
    public int fixedWidth;
    public int fixedHeight;
    /**
     * The players' state codes: 0 idle, 1 preparing, 9 prepared, 2 playing, 3 paused, 5 completed,
     * 6 error.
     */
    public int playState;

    public MediaPlayer.OnPreparedListener onPreparedListener;
    public MediaPlayer.OnCompletionListener onCompletionListener;
    public MediaPlayer.OnErrorListener onErrorListener;
    public MediaPlayer.OnInfoListener onInfoListener;
    public MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new source starts from its beginning rather than from a seek queued for the old one.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
    }

    public void openVideo() {
        if (uri == null || surface == null) {
            // Opened again once the surface is there.
            return;
        }
        // Drops any earlier player first, so at most one MediaPlayer is held at a time.
        release();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                playState = 9;
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                // Applies a mute that was chosen before this player existed.
                applyVolume();
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                // A queued seek and start run after the client's onPrepared; a queued position of
                // 0 is skipped because 0 marks no pending seek.
                if (seekWhenPrepared != 0) {
                    seekTo(seekWhenPrepared);
                }
                if (startWhenPrepared) {
                    start();
                }
                // The video size is known now, so onMeasure can apply its aspect ratio.
                requestLayout();
            });
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                videoWidth = width;
                videoHeight = height;
                requestLayout();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                startWhenPrepared = false;
                playState = 5;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                startWhenPrepared = false;
                playState = 6;
                // When this returns false, MediaPlayer calls the completion callback next, which
                // moves playState from 6 on to 5.
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            });
            mediaPlayer.setOnInfoListener((mp, what, extra) ->
                    onInfoListener != null && onInfoListener.onInfo(mp, what, extra));
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                bufferPercentage = percent;
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(mp, percent);
                }
            });
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
            // Preparing is set only after prepareAsync returns without throwing; the catch below
            // sets 6 instead.
            playState = 1;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            playState = 6;
            if (onErrorListener != null) {
                // The unprepared new player is passed with MEDIA_ERROR_UNKNOWN and extra 0, since
                // the exception carries no player error code.
                onErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
            bufferPercentage = 0;
        }
        // Idle is set even when no player was held; startWhenPrepared is kept, so a later source
        // still starts on its own if start was asked for.
        playState = 0;
    }

    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            playState = 2;
        }
        // Set even when not yet prepared, so the prepared callback starts playback later,
        // including after a surface loss reopens the video.
        startWhenPrepared = true;
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playState = 3;
        }
        // Clearing this cancels a start that is still waiting for preparation.
        startWhenPrepared = false;
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        // release then resets the stopped player and sets state 0; clearing startWhenPrepared
        // afterwards keeps a later source from autostarting.
        release();
        startWhenPrepared = false;
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            // Before preparation the position is only stored for the prepared callback; a later
            // call overwrites an earlier one.
            seekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        // -1 signals an unknown duration until the player is prepared.
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : -1;
    }

    public int getBufferPercentage() {
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    public boolean canPause() {
        return prepared;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * The last source failed (state 6); it is not started again on its own.
     */
    public boolean isUnavailable() {
        return playState == 6;
    }

    /**
     * Stops and lets go of the media, back to state 0.
     */
    public void setIdlePlayState() {
        stopPlayback();
    }

    public void setMute() {
        muted = true;
        applyVolume();
    }

    public void setVocal() {
        muted = false;
        applyVolume();
    }

    public void applyVolume() {
        if (mediaPlayer != null) {
            // MediaPlayer volume runs from 0 (silent) to 1 (full) and is set the same for both
            // channels.
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * With auto fit the picture fills the view's width and keeps its aspect ratio.
     */
    public void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
        requestLayout();
    }

    public void setFixedSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        requestLayout();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBuffingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A size from setFixedSize overrides everything else; setting either side to 0 turns it
        // off.
        if (fixedWidth > 0 && fixedHeight > 0) {
            setMeasuredDimension(fixedWidth, fixedHeight);
            return;
        }
        // getDefaultSize takes the parent's size for EXACTLY or AT_MOST and the video's own size
        // only when the spec is UNSPECIFIED.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // If the video is relatively wider, or autoFit is on, the width is kept and the height
            // derived: a 1920x1080 video in a 1080x1920 box gives 1920*1920 > 1080*1080, so the
            // height becomes 1080*1080/1920 = 607 by integer division.
            if (autoFit || videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else if (videoWidth * height < width * videoHeight) {
                // If the video is relatively taller, the height is kept and the width narrowed: a
                // 1080x1920 video in a 1080x1080 box gives 1080*1080/1920 = 607. Equal ratios keep
                // both sides.
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Wraps the new texture and opens any URI that was set before the surface existed.
        surface = new Surface(surfaceTexture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // The player goes with the surface; the next onSurfaceTextureAvailable opens the same URI
        // again.
        release();
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
