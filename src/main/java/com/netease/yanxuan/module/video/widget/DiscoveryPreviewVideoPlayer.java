/*
 * Muted preview player for comment lists. It swaps the base layout for one with its own video view
 * and arc progress bar, and loads its path only when playback is requested. tryAutoPlay schedules
 * playVideo 100 ms later on the main thread if the view is idle and the network type is 1.
 * playVideo resumes a prepared view or loads the path and starts, with the progress bar animating
 * until prepare or buffering end. Player callbacks are forwarded to optional external listeners,
 * and scroll, attach and detach events are forwarded to an optional DiscoveryVideoScrollHelper.
 */
package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.synolor.viewholder.base.DiscoveryVideoScrollHelper;

import app.util.HandlerUtil;

/**
 * 文字评论视频播放控件
 */
public class DiscoveryPreviewVideoPlayer extends BaseVideoPlayer implements
        ViewTreeObserver.OnScrollChangedListener {

    // 评论页视频滚动监听
    public DiscoveryVideoScrollHelper scrollHelper;
    // 视频播放监听器
    public MediaPlayer.OnErrorListener errorListener;
    /**
     * Optional external listeners, each called from the matching callback of this class.
     */
    public MediaPlayer.OnInfoListener infoListener;
    public MediaPlayer.OnPreparedListener preparedListener;
    public MediaPlayer.OnCompletionListener completionListener;
    public ArcProgressbar progressBar;
    // 资源加载状态
    public boolean isLoading = false;
    // 视频路径
    public String videoPath;

    public DiscoveryPreviewVideoPlayer(Context context) {
        this(context, null);
    }

    public DiscoveryPreviewVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoveryPreviewVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the base constructor, before this class's field initializers; progressBar has no
     * initializer, so the assignment made here survives.
     */
    @Override
    public void initViews(Context context) {
        this.context = context;
        inflate(context, R.layout.view_discovery_preview_video_player, this);
        playerContainer = (ViewGroup) findViewById(R.id.rl_player);
        videoView = (TextureVideoView) findViewById(R.id.comment_preview_video);
        progressBar = findViewById(R.id.pb_comment_preview_video);
        progressBar.setVisibility(GONE);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        // Unlike the base class, this also registers the buffering listener.
        videoView.setOnBuffingUpdateListener(this);
    }

    @Override
    public void stopPlayback() {
        // Only acts while playing, rewinding to 0 before stopping; a paused or idle view is left
        // as it is.
        if (videoView.isPlaying()) {
            videoView.seekTo(0);
            videoView.stopPlayback();
        }
    }

    public void setResize(int width, int height) {
        videoView.setFixedSize(width, height);
    }

    /**
     * 设置视频路径
     */
    public void setVideoPath(String path) {
        this.videoPath = path;
    }

    public boolean tryAutoPlay() {
        // All three checks must hold: not playing, state other than 9, and network type 1.
        if (!videoView.isPlaying() && videoView.getPlayState() != 9
                && 1 == NetworkUtil.getNetworkType()) {
            // 延时100ms后播放
            HandlerUtil.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    // Runs after the delay without rechecking the conditions.
                    playVideo();
                }
            }, 100L);
            // True only means a play was scheduled, not that playback began.
            return true;
        }
        return false;
    }

    public void resetPlayback() {
        if (videoView != null) {
            // Unlike stopPlayback, this rewinds and stops whether or not the video is playing.
            videoView.seekTo(0);
            videoView.stopPlayback();
        }
    }

    public void playVideo() {
        // A prepared view resumes from its current position without reloading.
        if (videoView.isPrepared()) {
            videoView.start();
            return;
        }
        // Loading shows the animation, sets the stored path and calls start straight after.
        progressBar.startAnimation();
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so the listener is registered only while the view
        // is in a window.
        getViewTreeObserver().addOnScrollChangedListener(this);
        if (scrollHelper != null) {
            scrollHelper.onAttachedToWindow();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        super.onBufferingUpdate(mp, percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (completionListener != null) {
            completionListener.onCompletion(mp);
        }
        // After the external listener runs, the player rewinds to 0, so the next start begins from
        // the beginning.
        seekTo(0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching puts the video view into its idle state before the scroll listener is removed.
        videoView.setIdlePlayState();
        getViewTreeObserver().removeOnScrollChangedListener(this);
        if (scrollHelper != null) {
            scrollHelper.onDetachedFromWindow();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The error is always consumed by returning true, so MediaPlayer does not go on to call
        // the completion callback.
        if (errorListener != null) {
            errorListener.onError(mp, what, extra);
        }
        // 是否消耗此事件
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (infoListener != null) {
            infoListener.onInfo(mp, what, extra);
        }
        // Buffering start shows the animation, and buffering end breaks out to stop it; other
        // codes leave it alone. Every path returns false.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
                progressBar.startAnimation();
                return false;
            }
            case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
                break;
            }
            default: {
                return false;
            }
        }
        progressBar.stopAnimation();
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Each preview is muted once prepared, before the external listener runs.
        setMute();
        progressBar.stopAnimation();

        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
    }

    @Override
    public void onScrollChanged() {
        if (scrollHelper != null) {
            scrollHelper.onScrollChanged();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing window focus stops the loading animation; the null check guards the bar.
        if (!hasFocus && progressBar != null) {
            progressBar.stopAnimation();
        }
    }


    /**
     * These setters only store listeners; the video view itself stays wired to this object, which
     * forwards each event.
     */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        infoListener = l;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnScrollChangedListener(DiscoveryVideoScrollHelper scrollHelper) {
        this.scrollHelper = scrollHelper;
    }
}
