package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.ThreadUtil;
import app.util.ToastUtils;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.image.preview.viewholder.PreviewFullScreenVideoViewHolder;
import com.netease.yanxuan.module.video.listener.PlayerControlListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Preview player that mirrors playback into an optional bottom controller and a bottom progress
 * line, both updated from a 100 ms timer.
 */
public class CommentPreviewVideoPlayer extends BaseVideoPlayer implements PlayerControlListener {

    private ArcProgressbar mLoadProgress;
    private String mVideoPath;
    private Timer mTimer;
    private CommentPreviewBottomController bottomController;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private boolean seekingInProgress;
    private BottomIndicatorVideoProgressBar bottomProgressBar;
    private PreviewFullScreenVideoViewHolder.NonWifiPlayStateCallback nonWifiPlayStateCallback;

    @Override
    public void onSeekProgress(int seekbarId, int progress) {
        // seek progress 时更新播放进度
        if (seekbarId == 1) {
            // While seekbar 1 is dragging, the progress timer skips its updates so it does not
            // overwrite the thumb. Any other id ends the drag and seeks to the released position.
            seekingInProgress = true;
        } else {
            seekingInProgress = false;
            ciM.seekTo(progress);
        }
    }

    public CommentPreviewVideoPlayer(Context context) {
        this(context, null);
    }

    public CommentPreviewVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentPreviewVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        seekingInProgress = false;
    }

    @Override
    protected void initView(Context context) {
        this.mContext = context;
        inflate(context, R.layout.view_comment_preview_video_player, this);
        ciL = (ViewGroup) findViewById(R.id.rl_player);
        ciM = (TextureVideoView) findViewById(R.id.comment_preview_video);
        mLoadProgress = (ArcProgressbar) findViewById(R.id.pb_comment_preview_video);
        bottomProgressBar = (BottomIndicatorVideoProgressBar) findViewById(R.id.comment_video_progress_bar);
        // Every player callback is routed back to this view, so the overrides below drive the
        // loading spinner and the controller state.
        ciM.setOnPreparedListener(this);
        ciM.setOnCompletionListener(this);
        ciM.setOnErrorListener(this);
        ciM.setOnInfoListener(this);
        ciM.setOnBuffingUpdateListener(this);
    }

    public void setLoadProgressGone() {
        mLoadProgress.setVisibility(GONE);
    }

    public void setVideoPath(String videoPath) {
        this.mVideoPath = videoPath;
    }

    public void setBottomController(CommentPreviewBottomController bottomController) {
        this.bottomController = bottomController;
        // The controller must not be null here: it is dereferenced at once.
        this.bottomController.setControllerImpl(this);
    }

    public void set4gPlayCallback(PreviewFullScreenVideoViewHolder.NonWifiPlayStateCallback nonWifiPlayStateCallback) {
        this.nonWifiPlayStateCallback = nonWifiPlayStateCallback;
    }

    public void setBottomControllerVisibility(int visibility) {
        if (bottomController != null) {
            bottomController.setVisibility(visibility);
        }
    }

    public void setBottomPlayProgressLineVisibility(int visibility) {
        if (bottomProgressBar != null) {
            bottomProgressBar.setVisibility(visibility);
        }
    }

    public void setResize(int width, int height) {
        ciM.setFixedSize(width, height);
    }

    public void autoPlay() {
        // Starts only when nothing is playing, the play state is neither 1 nor -1, and
        // NetworkUtil.getNetworkType() returns 1. Otherwise playback waits for a user action.
        if (!ciM.isPlaying() && ciM.getPlayState() != 1 && ciM.getPlayState() != -1 &&
                1 == NetworkUtil.getNetworkType()) {
            initPlay();
        }
    }

    protected void initPlay() {
        // The spinner starts before the early return, so it also appears when playback is already
        // underway.
        mLoadProgress.startAnimation();
        if (ciM.isInPlaybackState()) {
            return;
        }
        ciM.setVideoPath(mVideoPath);
        ciM.start();
        startProgressTimer();
    }

    @Override
    public void stopPlay() {
        if (ciM.isPlaying()) {
            if (bottomProgressBar != null) {
                bottomProgressBar.updateProgress(0, 100, 100);
            }
            // Only acts while playing. resetPlayback below does the same rewind and stop whenever
            // the view exists.
            ciM.seekTo(0);
            ciM.stopPlayback();
        }
    }

    public void resetPlayback() {
        if (ciM != null) {
            if (bottomProgressBar != null) {
                bottomProgressBar.updateProgress(0, 100, 100);
            }
            ciM.seekTo(0);
            ciM.stopPlayback();
        }
    }

    protected void startProgressTimer() {
        // Only one timer is ever created. It is cancelled and nulled on completion and detach, so
        // the next initPlay starts a fresh one.
        if (null == mTimer) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so view updates are posted to the
                    // UI thread.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != ciM && ciM.getPlayState() == 2 &&
                                    ciM.getDuration() > 0 && !seekingInProgress) {
                                int duration = ciM.getDuration();
                                int progress = ciM.getCurrentPosition();
                                if (bottomController != null) {
                                    bottomController.setPlayState(ciM.getPlayState());
                                    bottomController.updateProgress(progress, duration, duration);
                                }
                                if (bottomProgressBar != null && duration > 0) {
                                    // Converts to a percentage, e.g. position 4500 of duration
                                    // 9000 gives 50.
                                    bottomProgressBar.updateProgress(progress * 100 / duration, 100, 100);
                                }
                            }
                        }
                    });
                }
            }, 0, 100);

        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        super.onBufferingUpdate(mp, percent);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setLoadProgressGone();
        ToastUtils.showToast(R.string.video_file_error);
        if (bottomController != null) {
            bottomController.setPlayState(ciM.getPlayState());
        }
        // Returning true marks the error handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mLoadProgress.stopAnimation();
        setMute();

        if (null != onPreparedListener) {
            onPreparedListener.onPrepared(mp);
        }

        if (bottomController != null) {
            bottomController.setPlayState(ciM.getPlayState());
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (null != mTimer) {
            // Stop the ticks so a finished video does not keep pushing progress. The bar is then
            // reset to 0.
            mTimer.cancel();
            mTimer = null;
        }
        seekTo(0);
        if (bottomController != null) {
            bottomController.setPlayState(ciM.getPlayState());
        }
        if (bottomProgressBar != null) {
            bottomProgressBar.updateProgress(0, 100, 100);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != mTimer) {
            // Without this the Timer thread keeps posting updates for a view that is no longer
            // attached.
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                mLoadProgress.startAnimation();
                if (null != bottomController) {
                    bottomController.setPlayState(ciM.getPlayState());
                }
                return false;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                mLoadProgress.stopAnimation();
                if (null != bottomController) {
                    bottomController.setPlayState(ciM.getPlayState());
                }
            // BUFFERING_END falls through, so both buffering cases still report the info as
            // unhandled.
            default:
                return false;
        }
    }

    @Override
    public void onPlayControl(int type, boolean on) {
        // Ignored when on is false. Type 5 pauses, type 8 hands off to the non-Wi-Fi callback
        // instead of starting, and any other type starts. The controller is then synced to the
        // resulting state.
        if (on) {
            if (type == 5) {
                pause();
            } else if (type == 8) {
                if (nonWifiPlayStateCallback !=null) {
                    nonWifiPlayStateCallback.startPlay();
                }
            } else {
                start();
            }
            if (null != bottomController) {
                bottomController.setPlayState(ciM.getPlayState());
            }
        }
    }

    @Override
    public void onSoundControl(int type, boolean on) {
        if (on) {
            // Type 7 unmutes and any other type mutes. Nothing happens when on is false.
            if (type == 7) {
                ciM.setVocal();
            } else {
                ciM.setMute();
            }
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }
}
