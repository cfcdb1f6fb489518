/*
 * Plays back a recorded video in a BaseVideoPlayer, showing a thumbnail until the player is
 * prepared, and reports the playback position to a VideoRecordBottomCtrl. A Timer ticks every 50
 * ms, hops to the main thread and sends the position as a percentage. The timer is created lazily
 * and kept as a single instance in progressTimer. It is cancelled on detach and when
 * startPlaybackSafely halts playback, and replaced with a new one on completion. Prepared and info
 * events are forwarded to optional listeners.
 */
package com.netease.yanxuan.module.image.video.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.video.widget.BaseVideoPlayer;

import core.image.ImageLoader;
import app.util3.ThreadUtil;

import java.util.Timer;
import java.util.TimerTask;

public class RecordPreviewVideoView extends BaseVideoPlayer {

    public String videoPath;
    public VideoRecordBottomCtrl bottomController;

    /**
     * At most one timer exists: startProgressTimer creates one only when this field is null, and
     * every cancel also nulls it, so the next start builds a fresh Timer; a cancelled Timer cannot
     * take new tasks.
     */
    public Timer progressTimer;
    public SimpleDraweeView thumbView;
    public String thumbnailUrl;
    public MediaPlayer.OnPreparedListener preparedListener;
    public MediaPlayer.OnInfoListener infoListener;

    public RecordPreviewVideoView(Context context) {
        this(context, null);
    }

    public RecordPreviewVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordPreviewVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setControllerView(R.layout.view_record_video_preview);
        thumbView = findViewById(R.id.record_preview_thumb);
        videoMask.setVisibility(GONE);
        // Registers this view for buffering callbacks; onBufferingUpdate only passes them on to
        // the base class.
        videoView.setOnBuffingUpdateListener(this);
    }

    @Override
    public void startPlaybackSafely() {
        // Acts only while the video is playing: progress resets to 0, the timer stops, playback
        // seeks to 0 and is suspended. Otherwise nothing happens.
        if (videoView.isPlaying()) {
            if (bottomController != null) {
                bottomController.updatePreviewProgress(0, 100, 100);
            }
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
            videoView.seekTo(0);
            videoView.suspendPlayback();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        super.onBufferingUpdate(mp, percent);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts progress reporting when the view returns to a window while the video still
        // plays, since detaching cancelled the timer.
        if (videoView != null && videoView.isPlaying()) {
            startProgressTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before super keeps the timer from posting updates for a detached view.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Cancel-then-start leaves a fresh timer running after completion, and the bar is reset to
        // 0 after the seek back to the start.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        startProgressTimer();
        seekTo(0);
        if (bottomController != null) {
            bottomController.updatePreviewProgress(0, 100, 100);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Reports the error as not handled by this view.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (infoListener != null) {
            infoListener.onInfo(mp, what, extra);
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
        // The thumbnail is hidden once the player is prepared, after the listener has run.
        thumbView.setVisibility(GONE);
    }

    public void startPlayback() {
        // Starts only when the video is not playing, the play state is neither 9 nor 1, and the
        // player is not released.
        if (!videoView.isPlaying() && videoView.getPlayState() != 9 && videoView.getPlayState() != 1 && !videoView.isReleased()) {
            videoView.start();
            startProgressTimer();
        }
    }

    public void restartPlayback() {
        if (!videoView.isPlaying() && videoView.getPlayState() != 9 && videoView.getPlayState() != 1 && !videoView.isReleased()) {
            // Unlike startPlayback, this reloads videoPath first, so setVideoPath must have been
            // called.
            videoView.setVideoPath(videoPath);
            videoView.start();
            startProgressTimer();
        }
    }

    public final void startProgressTimer() {
        if (progressTimer == null) {
            progressTimer = new Timer();
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's background thread; the player and the
                    // controller are touched only inside the runnable posted to the main thread.
                    ThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (videoView != null) {
                                // Reports only while the play state is 2 and the duration is
                                // known. Example: position 3000 of 12000 ms sends 25.
                                if (videoView.getPlayState() == 2 && videoView.getDuration() > 0) {
                                    int duration = videoView.getDuration();
                                    int currentPosition = videoView.getCurrentPosition();
                                    if (bottomController != null) {
                                        bottomController.updatePreviewProgress(currentPosition * 100 / duration, 100, 100);
                                    }
                                }
                            }
                        }
                    });

                }
            }, 0, 50);
        }
    }

    public void setBottomController(VideoRecordBottomCtrl bottomController) {
        this.bottomController = bottomController;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void setResize(int videoWidth, int videoHeight) {
        videoView.setFixedSize(videoWidth, videoHeight);
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoThumbnail(String thumbnail) {
        this.thumbnailUrl = thumbnail;
        // thumbnailUrl keeps the string, and the image itself is loaded into thumbView here.
        ImageLoader.loadPlain(thumbView, thumbnail);
    }
}
