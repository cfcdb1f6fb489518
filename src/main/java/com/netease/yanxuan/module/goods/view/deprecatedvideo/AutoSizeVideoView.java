package com.netease.yanxuan.module.goods.view.deprecatedvideo;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.player.PlayerControl;

import com.netease.yanxuan.module.synolor.view.LookVideoView;

/**
 * A LookVideoView whose picture keeps the video's aspect ratio inside the view, centred, with a
 * control overlay on top: the overlay gets the playback reports and drives the view as its player.
 * Modes are 1 normal and 2 full screen.
 */
public class AutoSizeVideoView extends LookVideoView implements PlayerControl {
    public BaseVideoPlayControlView controlView;
    public int mode = 1;

    public AutoSizeVideoView(Context context) {
        super(context);
        listenVideoSize();
    }

    public AutoSizeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenVideoSize();
    }

    public final void listenVideoSize() {
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                fitVideo(width, height);
            }
        });
    }

    /**
     * Scales the picture to fill the view's width or height. Example: a 1920x1080 video in a
     * 1080x2280 view is shown 1080x607.
     */
    public final void fitVideo(int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float scale = Math.min(getWidth() * 1.0f / videoWidth, getHeight() * 1.0f / videoHeight);
        textureView.setLayoutParams(new FrameLayout.LayoutParams((int) (videoWidth * scale),
                (int) (videoHeight * scale), Gravity.CENTER));
    }

    public void setControlView(final BaseVideoPlayControlView view) {
        controlView = view;
        addView(view, new FrameLayout.LayoutParams(-1, -1));
        view.setPlayerListener(this);
        setVideoPlayCallback(new VideoPlayCallback() {
            @Override
            public void onPlayProgressUpdate(int progress) {
                view.onPlayProgressUpdate(progress);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // LookVideoView prepares muted; the overlay counts sound as on after each preparation
                // (state 2), so the volume comes back then.
                if (playState == 2) {
                    setDefaultVolume();
                }
                view.onPlayStateChanged(playState);
            }

            @Override
            public void onError(MediaPlayer mp, int what, int extra) {
                view.onError(mp, what, extra);
            }

            @Override
            public void onBufferingUpdate(int percent) {
                view.onBufferingUpdate(percent);
            }
        });
    }

    /**
     * Sound back on after mute(), at full player volume.
     */
    @Override
    public void unmute() {
        setDefaultVolume();
    }

    public int getTargetState() {
        return targetState;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean isFullScreen() {
        return mode == 2;
    }

    @Override
    public int getCurrentMode() {
        return mode;
    }

    @Override
    public boolean isPlaying() {
        // 3 is LookVideoView's playing state
        return getCurrentState() == 3;
    }

    @Override
    public void seekTo(int pos) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(pos);
        }
    }
}
