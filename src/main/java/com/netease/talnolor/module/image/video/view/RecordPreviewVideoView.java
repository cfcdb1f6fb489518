/*
 * Preview player for a finished recording, built on BaseVideoPlayer. It shows a thumbnail until
 * the player is prepared and loops playback by seeking to 0 on completion. It reports the play
 * position to a VideoRecordBottomCtrl as a percentage. A Timer ticks every 50 ms and hands each
 * reading to the main thread. The timer is created by startProgressTimer only when none exists,
 * and it is cancelled on stop, completion and detach. Info and prepared callbacks are forwarded to
 * optional listeners.
 */
package com.netease.talnolor.module.image.video.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.module.video.widget.BaseVideoPlayer;
import com.netease.yxabstract.R;

import app.util.HandlerUtil;

import ui.image.ImageLoadHelper;

import java.util.Timer;
import java.util.TimerTask;

public class RecordPreviewVideoView extends BaseVideoPlayer {
    /**
     * Null whenever no timer is running. startProgressTimer relies on this to avoid starting a
     * second timer.
     */
    public Timer progressTimer;//获取播放进度的计时器
    public SimpleDraweeView thumbView;//首帧预览图
    public VideoRecordBottomCtrl bottomController;
    public String videoPath;//视频路径
    public String thumbnailPath;//缩略图路径
    public MediaPlayer.OnInfoListener infoListener;
    public MediaPlayer.OnPreparedListener preparedListener;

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
        videoMask.setVisibility(GONE);//不显示播放暂停按钮
        videoView.setOnBuffingUpdateListener(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        //播放完毕后重置计时器
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        startProgressTimer();
        seekTo(0);//从头开始播放
        if (bottomController != null) {
            bottomController.setPreviewProgress(0, 100, 100);//进度条归0
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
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
        // The thumbnail covers the view only until the player is prepared.
        thumbView.setVisibility(GONE);//隐藏预览图
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        super.onBufferingUpdate(mp, percent);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes progress reporting for a player that kept playing while detached, since
        // detaching cancels the timer.
        if (videoView != null && videoView.isPlaying()) {
            startProgressTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling the timer stops its background thread. Without this, ticks would keep posting
        // after the view leaves the window.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        super.onDetachedFromWindow();
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoThumbnail(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
        ImageLoadHelper.loadSimple(thumbView, thumbnailPath);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void setBottomController(VideoRecordBottomCtrl bottomCtrl) {
        this.bottomController = bottomCtrl;
    }

    public void setResize(int w, int h) {
        videoView.setFixedSize(w, h);
    }

    public void startPlayback() {
        // Starts only when the player is not already playing, its play state is neither 9 nor 1,
        // and it is available. Otherwise the call does nothing.
        if (!videoView.isPlaying()
                && videoView.getPlayState() != 9
                && videoView.getPlayState() != 1
                && !videoView.isUnavailable()) {
            videoView.start();
            startProgressTimer();
        }
    }

    // 从头重播一遍
    public void reloadAndPlay() {
        if (!videoView.isPlaying()
                && videoView.getPlayState() != 9
                && videoView.getPlayState() != 1
                && !videoView.isUnavailable()) {
            // Reloads from videoPath, so setVideoPath has to be called beforehand.
            videoView.setVideoPath(videoPath);
            videoView.start();
            startProgressTimer();
        }
    }

    @Override
    public void stopPlayback() {
        // Does nothing unless the video is playing. Otherwise it resets the bar to 0, stops the
        // timer and pauses at the start, so a later startPlayback plays from the beginning.
        if (videoView.isPlaying()) {
            if (bottomController != null) {
                bottomController.setPreviewProgress(0, 100, 100);
            }
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
            videoView.seekTo(0);
            videoView.pause();
        }
    }

    public final void startProgressTimer() {
        if (progressTimer == null) {
            progressTimer = new Timer();
            // Runs at once and then every 50 ms on the Timer's own thread. The work is posted to
            // the main thread because it reads the player and updates the bar.
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    HandlerUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (videoView != null) {
                                // Reports only in play state 2 with a positive duration, which
                                // also keeps the division below from dividing by zero.
                                if (videoView.getPlayState() == 2) {
                                    if (videoView.getDuration() > 0) {
                                        int totalTime = videoView.getDuration();
                                        int mCurrentPosition = videoView.getCurrentPosition();
                                        if (bottomController != null) {
                                            // Integer percentage. For example, position 4500 of
                                            // 9000 ms gives 50. Multiplying by 100 first keeps
                                            // small positions from truncating to 0.
                                            bottomController.setPreviewProgress(mCurrentPosition * 100 / totalTime, 100, 100);
                                        }

                                    }
                                }
                            }
                        }
                    });
                }
            }, 0, 50);
        }
    }
}
