/*
 * Abstract player view that inflates a layout holding a TextureVideoView, a container and a mask.
 * It registers itself as that view's prepared, completion, error and info listener, leaving those
 * callbacks to subclasses. Subclasses drive playback through loadVideo, start, pause, seekTo and
 * stopPlayback, and track progress in the integer playState fields through setCurrentPlayState.
 * getCurrentPosition, getDuration, getBufferPercentage and getAudioSessionId return 0, and both
 * seek checks return false; getCurrentTime and getBufferProgress read the view directly. initViews
 * runs from the constructor, before subclass field initializers, so a field a subclass assigns
 * there keeps its value only if it has no initializer of its own.
 */
package com.netease.yanxuan.module.video.widget;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yxabstract.R;

import java.lang.ref.WeakReference;

import app.video.listener.VideoPauseListener;

/**
 * 视频播放器基类，支持自定义控制器
 */
public abstract class BaseVideoPlayer extends RelativeLayout implements VideoPauseListener, MediaController.MediaPlayerControl, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener {

    /**
     * Holds the owning activity weakly; it is set in setVideoUri.
     */
    public WeakReference<Activity> activityRef;
    public Context context;
    public boolean pausable;
    /**
     * Stays -1 until getBufferLength computes it.
     */
    public int bufferLength;
    /**
     * Stays 0 unless a subclass assigns it; getBufferLength scales the buffer percentage by it.
     */
    public int duration;
    // 播放器
    public TextureVideoView videoView;
    // 视频容器
    public ViewGroup playerContainer;
    // 占位图
    public View videoMask;
    public Uri videoUri;
    // 当前播放状态
    public int playState;
    // 前一次播放状态
    public int previousPlayState;

    public BaseVideoPlayer(Context context) {
        this(context, null);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Resets both play states to 0 and the buffer length to -1, then builds the view tree through
     * the overridable initViews.
     */
    public BaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        previousPlayState = 0;
        playState = 0;
        bufferLength = -1;
        duration = 0;
        initViews(context);
    }

    private int getBufferLength() {
        // Turns the percentage into duration units, multiplying before dividing so integer
        // division loses less, e.g. 40 * 90000 / 100 = 36000.
        bufferLength = videoView.getBufferPercentage() * duration / 100;
        return bufferLength;
    }

    /**
     * 检查播放器是否处于可播放状态
     */
    public boolean isPlayableState() {
        // Counts states 9, 3 and 5, or actual playback, as playable.
        return playState == 9 || playState == 3 ||
                playState == 5 || isPlaying();
    }

    /**
     * 初始化播放组件
     */
    public void initViews(Context context) {
        this.context = context;
        // Inflating with this view as parent attaches the layout, so the following findViewById
        // calls find its children.
        inflate(context, R.layout.view_base_video_player, this);
        playerContainer = findViewById(R.id.rl_player);
        videoView = findViewById(R.id.custome_video_view);
        videoMask = findViewById(R.id.video_mask);
        // No buffering listener is registered here, so onBufferingUpdate only fires if a subclass
        // registers one.
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
    }

    /**
     * 加载视频
     */
    public void loadVideo() {
        // With no network, it only logs and returns, and the view keeps its previous source.
        // Otherwise videoUri must already be set through setVideoUri.
        if (!NetworkUtil.isNetworkAvailable()) {
            LogUtil.logInfoChunked("YXVideoPlayer", "load failed because network not available");
            return;
        }
        videoView.setVideoPath(videoUri.toString());
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        // Stops only in a playable state; any exception is reported to both logs and swallowed.
        try {
            if (isPlayableState()) {
                videoView.stopPlayback();
            }
        } catch (Exception e) {
            LogUtil.reportError(e.toString());
            FeedbackLog.reportCrash(e.toString());
        }
    }

    /**
     * 当前播放位置
     */
    public int getCurrentTime() {
        // If the player is in the wrong state, the IllegalStateException is printed and 0 is
        // returned.
        try {
            return videoView.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 当前buffer的位置
     */
    public int getBufferProgress() {
        return videoView.getBufferPercentage();
    }

    /**
     * 当前播放状态
     */
    public int getCurrentPlayState() {
        return playState;
    }

    /**
     * 暂停
     */
    @Override
    public void pause() {
        // Checks only the view's own canPause, not this class's stricter canPause.
        if (videoView.canPause()) {
            videoView.pause();
        }
    }

    /**
     * 设置视频无声
     */
    public void setMute() {
        if (videoView != null) {
            videoView.setMute();
        }
    }

    /**
     * 设置视频视声
     */
    public void setVocal() {
        if (videoView != null) {
            videoView.setVocal();
        }
    }


    /**
     * title栏返回点击事件
     */
    @Override
    public void onPause() {

    }

    /**
     * 设置视频控制器
     *
     * @param id 布局
     */
    public void setControllerView(@LayoutRes int id) {
        // Inflates the controller layout as a child of playerContainer.
        inflate(context, id, playerContainer);
    }

    /**
     * 设置视频播放url
     */
    public void setVideoUri(@NonNull Activity owner, @NonNull Uri videoUri) {
        // Only stores the owner and the URI; nothing loads until loadVideo.
        activityRef = new WeakReference<>(owner);
        this.videoUri = videoUri;
    }

    /**
     * 设置播放器视频遮罩状态
     *
     * @param visibilityState
     */
    public void setVideoMaskVisibility(int visibilityState) {
        videoMask.setVisibility(visibilityState);
    }

    public void setCurrentPlayState(int currentPlayState) {
        this.playState = currentPlayState;
    }

    /**
     * 启动播放
     */
    @Override
    public void start() {
        videoView.start();
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    /**
     * 跳转到视频某个时间点
     */
    @Override
    public void seekTo(int pos) {
        videoView.seekTo(pos);
    }

    /**
     * 当前播放器是否在播放
     */
    @Override
    public boolean isPlaying() {
        try {
            // Reports false instead of throwing when the player is in an illegal state.
            return videoView.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * 当前缓存百分比
     */
    @Override
    public int getBufferPercentage() {
        return 0;
    }

    /**
     * 是否可暂停
     */
    @Override
    public boolean canPause() {
        // Requires state other than 6, the pausable flag, active playback and the view's own
        // permission, all together.
        return playState != 6 && pausable && isPlaying() && videoView.canPause();
    }

    /**
     * 是否可向后seek
     */
    @Override
    public boolean canSeekBackward() {
        return false;
    }

    /**
     * 是否可向前seek
     */
    @Override
    public boolean canSeekForward() {
        return false;
    }


    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * 监听缓存更新
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

    }

    /**
     * 监听播放信息
     */
    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false tells MediaPlayer the info event was not handled.
        return false;
    }
}
