/*
 * Plays a comment-preview video in a TextureVideoView. It shows an arc loading spinner until the
 * player is prepared or buffering ends, and mirrors the play position into a bottom controller and
 * a thin percentage bar. initView registers this player as the view's prepared, completion, error,
 * info and buffering listener, and setBottomController hands it to the controller, so taps and
 * seeks come back through onPlayControl, onSoundControl and onSeekProgress. initPlay starts
 * playback and a 100 ms Timer whose ticks hop to the main thread; onCompletion and
 * onDetachedFromWindow cancel it. The seekingInProgress flag, shared by the seek callback and the
 * timer, stops timer updates while a drag is under way.
 */
package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import app.util3.ThreadUtil;
import app.util.ToastUtils;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.image.preview.viewholder.PreviewFullScreenVideoViewHolder;
import com.netease.yanxuan.module.video.listener.PlayerControlListener;

import java.util.Timer;
import java.util.TimerTask;

public class CommentPreviewVideoPlayer extends BaseVideoPlayer implements PlayerControlListener {

    private ArcProgressbar mLoadProgress;
    private String mVideoPath;
    private Timer mTimer;
    private CommentPreviewBottomController bottomController;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    /**
     * Set while the seekbar reported with id 1 is being moved; the timer skips its updates while
     * this is true, so its ticks don't overwrite the position being dragged.
     */
    private boolean seekingInProgress;
    private BottomIndicatorVideoProgressBar bottomProgressBar;
    private PreviewFullScreenVideoViewHolder.NonWifiPlayStateCallback nonWifiPlayStateCallback;

    @Override
    public void onSeekProgress(int seekbarId, int progress) {
        // seek progress 时更新播放进度
        if (seekbarId == 1) {
            seekingInProgress = true;
        } else {
            seekingInProgress = false;
            videoView.seekTo(progress);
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

    /**
     * Inflates the layout into this view and binds its children before the listeners are attached,
     * so every media event of the video view lands in this class.
     */
    @Override
    protected void initView(Context context) {
        this.mContext = context;
        inflate(context, R.layout.view_comment_preview_video_player, this);
        playerContainer = (ViewGroup) findViewById(R.id.rl_player);
        videoView = (TextureVideoView) findViewById(R.id.comment_preview_video);
        mLoadProgress = (ArcProgressbar) findViewById(R.id.pb_comment_preview_video);
        bottomProgressBar = (BottomIndicatorVideoProgressBar) findViewById(R.id.comment_video_progress_bar);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnBuffingUpdateListener(this);
    }

    public void setLoadProgressGone() {
        mLoadProgress.setVisibility(GONE);
    }

    public void setVideoPath(String videoPath) {
        this.mVideoPath = videoPath;
    }

    /**
     * Passes this player to the controller so its play, sound and seek controls call back into
     * this class; the argument must not be null, since it is used right away.
     */
    public void setBottomController(CommentPreviewBottomController bottomController) {
        this.bottomController = bottomController;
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
        videoView.setFixedSize(width, height);
    }

    /**
     * Starts only when the view is not playing, its play state is neither 1 nor -1, and
     * NetworkUtil reports network type 1; otherwise the call does nothing.
     */
    public void autoPlay() {
        if (!videoView.isPlaying() && videoView.getPlayState() != 1 && videoView.getPlayState() != -1 &&
                1 == NetworkUtil.getNetworkType()) {
            initPlay();
        }
    }

    protected void initPlay() {
        // The spinner starts before the early return, so a call made while already in a playback
        // state still shows it; onPrepared or the end of buffering stops it.
        mLoadProgress.startAnimation();
        if (videoView.isInPlaybackState()) {
            return;
        }
        // The path from setVideoPath must be set first; startProgressTimer creates its timer only
        // when none exists, so repeated calls don't stack timers.
        videoView.setVideoPath(mVideoPath);
        videoView.start();
        startProgressTimer();
    }

    @Override
    public void stopPlay() {
        // Acts only while playing: resets the bar to 0 of 100 and rewinds to 0 before stopping
        // playback.
        if (videoView.isPlaying()) {
            if (bottomProgressBar != null) {
                bottomProgressBar.updateProgressAndMax(0, 100, 100);
            }
            videoView.seekTo(0);
            videoView.stopPlayback();
        }
    }

    /**
     * Same reset as stopPlay, but it runs whenever the video view exists, whether or not it is
     * playing.
     */
    public void resetPlayback() {
        if (videoView != null) {
            if (bottomProgressBar != null) {
                bottomProgressBar.updateProgressAndMax(0, 100, 100);
            }
            videoView.seekTo(0);
            videoView.stopPlayback();
        }
    }

    protected void startProgressTimer() {
        if (null == mTimer) {
            mTimer = new Timer();
            // Fires at once and then every 100 ms on the Timer's own thread; the work is posted to
            // the main thread because it touches views.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Updates only in play state 2, with a positive duration and no drag
                            // under way. The bar gets an integer percentage: position 1500 ms of
                            // 6000 ms gives 1500*100/6000 = 25.
                            if (null != videoView && videoView.getPlayState() == 2 &&
                                    videoView.getDuration() > 0 && !seekingInProgress) {
                                int duration = videoView.getDuration();
                                int progress = videoView.getCurrentPosition();
                                if (bottomController != null) {
                                    bottomController.setPlayState(videoView.getPlayState());
                                    bottomController.updateProgress(progress, duration, duration);
                                }
                                if (bottomProgressBar != null && duration > 0) {
                                    bottomProgressBar.updateProgressAndMax(progress * 100 / duration, 100, 100);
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

    /**
     * Hides the spinner, shows an error toast and syncs the controller; returning true marks the
     * error as handled, so MediaPlayer does not go on to call onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setLoadProgressGone();
        ToastUtils.showToast(R.string.video_file_error);
        if (bottomController != null) {
            bottomController.setPlayState(videoView.getPlayState());
        }
        return true;
    }

    /**
     * Stops the spinner and mutes, then forwards to any listener set through setOnPreparedListener
     * before the controller picks up the new play state.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mLoadProgress.stopAnimation();
        setMute();

        if (null != onPreparedListener) {
            onPreparedListener.onPrepared(mp);
        }

        if (bottomController != null) {
            bottomController.setPlayState(videoView.getPlayState());
        }
    }

    /**
     * Cancels and drops the progress timer, rewinds to 0 and resets both indicators; because
     * mTimer is null again, a later startProgressTimer call builds a new timer.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        seekTo(0);
        if (bottomController != null) {
            bottomController.setPlayState(videoView.getPlayState());
        }
        if (bottomProgressBar != null) {
            bottomProgressBar.updateProgressAndMax(0, 100, 100);
        }
    }

    /**
     * Cancels the timer when the view leaves the window, so its ticks stop posting work for this
     * view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Buffering start restarts the spinner and buffering end stops it, each followed by a
     * controller sync; buffering end falls through to default, so every code returns false.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                mLoadProgress.startAnimation();
                if (null != bottomController) {
                    bottomController.setPlayState(videoView.getPlayState());
                }
                return false;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                mLoadProgress.stopAnimation();
                if (null != bottomController) {
                    bottomController.setPlayState(videoView.getPlayState());
                }
            default:
                return false;
        }
    }

    /**
     * Ignored unless on is true. Type 5 pauses, type 8 hands playback to the callback set by
     * set4gPlayCallback if there is one, and any other type starts; the controller is then
     * resynced with the new play state.
     */
    @Override
    public void onPlayControl(int type, boolean on) {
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
                bottomController.setPlayState(videoView.getPlayState());
            }
        }
    }

    /**
     * Acts only when on is true; type 7 turns sound on through setVocal, and any other type mutes.
     */
    @Override
    public void onSoundControl(int type, boolean on) {
        if (on) {
            if (type == 7) {
                videoView.setVocal();
            } else {
                videoView.setMute();
            }
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }
}
