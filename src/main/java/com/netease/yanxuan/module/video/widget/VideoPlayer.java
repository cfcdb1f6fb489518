/*
 * Drives a video view through integer play states and keeps a title bar, bottom controller, thin
 * progress bar, center play control and loading spinner in step with them. Taps toggle the
 * controls, and most interactions queue a hide message that fires 3800 ms later on PlayerHandler.
 * The start paths startPlayback, restartPlayback and resumeVideo choose a seek target from
 * targetState, savedPosition or VideoPlayerState.currentIndex, set state 2 and start a one-second
 * Timer that polls the position. When the position has moved, the Timer posts an update-time
 * message that records lastPlayPosition and redraws both progress bars. bufferLength works as a
 * flag: a non-negative value selects the seek-to-savedPosition path, and -1 selects a fresh start.
 * MediaPlayer callbacks and controller callbacks change playState through setPlayState, which
 * forwards it to the center and bottom controls.
 */
package com.netease.yanxuan.module.video.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;

import app.video.state.VideoPlayerState;
import app.video.listener.VideoActionListener;
import app.video.listener.VideoEventListener;
import app.video.listener.VideoSizeListener;
import app.net.http.HttpClientUtils;
import app.util3.ToastUtil2;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 *  播放器状态控制核心类，主要包括：
 *  <ul>
 *  <li>title bar、bottom bar、center control，三个子bar的显示隐藏动画与交互逻辑</li>
 *  <li>播放、暂停、拖动等操作逻辑</li>
 *  </ul>
 */
public class VideoPlayer extends BaseVideoPlayer implements View.OnTouchListener, VideoSizeListener, VideoActionListener {

    /**
     * Set from MediaPlayer.getDuration() in onPrepared; it is the max passed to the progress bars
     * and the base for getBufferLength.
     */
    public int duration = 0; //视频总时间
    /**
     * Stamped in onDown; canHandleTap compares it with lastTapTime, which is copied from it each
     * time a tap is handled.
     */
    public long touchDownTime = 0;
    public long lastTapTime = 0;

    public TopTitleBar titleBar;
    public BottomController bottomController;
    public BottomIndicatorVideoProgressBar bottomProgressBar;
    public CenterController centerController;
    public LoadProgressView loadProgressView;

    public Animation titleShowAnim;
    public Animation bottomShowAnim;
    public Animation titleHideAnim;
    public Animation bottomHideAnim;

    public GestureDetector gestureDetector;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Only onDown and onSingleTapUp have any effect. onDown returns true so the detector keeps
     * receiving the gesture and can report the single tap.
     */
    public GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            touchDownTime = Calendar.getInstance().getTimeInMillis();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap is ignored when it starts within 400 ms of the last handled tap, so a quick
            // double tap toggles the controls only once.
            if (canHandleTap()) {
                cancelHideMessage();
                // The bottom controller's visibility decides the toggle; showing the controls also
                // schedules the automatic hide.
                if (bottomController.getVisibility() == View.VISIBLE) {
                    setControllerShown(false, false, true);
                } else {
                    setControllerShown(true, false, true);
                    scheduleHide();
                }
                lastTapTime = touchDownTime;
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }
    };
    /**
     * Set to the polled position by the progress Timer, or to seekTime by a seek made while
     * paused; restartPlayback and resumeVideo seek back to it.
     */
    public int savedPosition = 0;
    /**
     * A start position still to seek to; 0 when there is none.
     */
    public int targetState = 0;

    @Override
    public void initViews(Context context) {
        super.initViews(context);
    }

    /**
     * force stop progress
     */
    public void stopProgressTimer() {
        // The spinner is hidden through a posted runnable, and the polling Timer held in hideTimer
        // is cancelled and dropped.
        refreshLoadingView(false);
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    /**
     * 重置进度信息
     */
    public final void resetProgress() {
        // Does nothing until initViews has found the controls. playState is assigned directly, so
        // the controls are not told about state 5 here.
        if (centerController != null && bottomController != null) {
            playState = 5;
            savedPosition = 0;
            targetState = 0;
            bottomController.updateProgress(0, 0);
            bottomProgressBar.updateProgressKeepMax(0, 0);
        }
    }

    public final void setControlsVisibility(boolean shown) {
        // Visibility switches at once, without the fades used by animateControls.
        titleBar.clearAnimation();
        bottomController.clearAnimation();
        bottomController.setVisibility(shown ? VISIBLE : GONE);
        titleBar.setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * 开始播放
     */
    public void startPlayback() {
        // Playback starts only when NetworkUtil.isNetworkAvailable() is true. Otherwise nothing changes, including
        // playState.
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }

        videoView.start();
        // Seek priority: state 5 (set by onCompletion) restarts at 0 unless a positive
        // targetState is pending. Otherwise a positive targetState is used once and cleared.
        // Otherwise the position in VideoPlayerState.currentIndex is used if it is not negative.
        if (playState == 5 && targetState <= 0) {
            videoView.seekTo(0);
        } else if (targetState > 0) {
            videoView.seekTo(targetState);
            targetState = 0;
        } else if (VideoPlayerState.currentIndex >= 0) {
            videoView.seekTo(VideoPlayerState.currentIndex);
        }
        // State 2 is set only after the seek, and then the polling Timer starts.
        setPlayState(2);
        startProgressTimer();
    }

    /**
     * Created at field initialization. refreshLoadingView posts to it, so calls made from the
     * Timer thread touch views only on the handler's thread.
     */
    public Handler handler = new PlayerHandler(this);

    public final void initAnimations() {
        // Show animations use the display fade and hide animations use the dismiss fade; each end
        // listener sets the final visibility of its bar.
        titleShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.gradient_display);
        bottomShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.gradient_display);
        titleHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.gradient_dismiss);
        bottomHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.gradient_dismiss);

        titleShowAnim.setAnimationListener(new app.video.listener.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                titleBar.setVisibility(View.VISIBLE);
            }
        });
        bottomShowAnim.setAnimationListener(new app.video.listener.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                bottomController.setVisibility(VISIBLE);
            }
        });
        titleHideAnim.setAnimationListener(new app.video.listener.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                titleBar.setVisibility(View.GONE);
            }
        });
        bottomHideAnim.setAnimationListener(new app.video.listener.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                bottomController.setVisibility(GONE);
            }
        });
    }

    public void initViews() {
        // Inflates the controller layout; every findViewById call below depends on ids inside it.
        setControllerView(R.layout.view_base_video_player_controller);

        titleBar = findViewById(R.id.yxvp_title_bar);
        bottomController = findViewById(R.id.yxvp_bottom_controller);
        bottomProgressBar = findViewById(R.id.yxvp_bottom_pb);
        bottomProgressBar.setVisibility(VISIBLE);
        centerController = findViewById(R.id.yxvp_play_controller);
        loadProgressView = findViewById(R.id.yxvp_center_loading);

        initAnimations();

        // Each bar is given this player as its implementation, so the bars call back into it.
        titleBar.setTitleBarImpl(this);
        bottomController.setControllerImpl(this);
        centerController.setCenterPlayControlImpl(this);
        // Touches on the video surface go to onTouch, which feeds the gesture detector.
        videoView.setOnTouchListener(this);

        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    public final void refreshLoadingView(final boolean show) {
        if (loadProgressView != null && centerController != null) {
            // playState is read when the runnable runs, not when it is posted.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The spinner shows only in states 2 and 9. Otherwise the center control
                    // copies the title bar's visibility, so it appears only together with the
                    // other controls.
                    if (show && (playState == 2 || playState == 9)) {
                        loadProgressView.setVisibility(View.VISIBLE);
                        loadProgressView.startLoading();
                        centerController.setVisibility(View.GONE);
                    } else {
                        loadProgressView.setVisibility(View.GONE);
                        loadProgressView.stopLoading();
                        centerController.setVisibility(titleBar.getVisibility());
                    }
                }
            });

        }
    }

    public final boolean canHandleTap() {
        // Example: last handled tap at 1000 ms and a new touch down at 1300 ms gives 300 < 400, so
        // the tap is dropped; a touch down at 1500 ms is handled.
        if (touchDownTime - lastTapTime < 400) {
            return false;
        }
        return true;
    }

    /**
     * Stays -1 until a stop, completion or progress update; while it is negative, resumeVideo only
     * shows the controls.
     */
    public int lastPlayPosition = -1;
    public VideoEventListener playerCallback = null;

    public void playVideoFrom(@NonNull Activity activity, @NonNull Uri uri, int currentTime) {
        // A positive currentTime becomes a one-time seek target for startPlayback or
        // restartPlayback; 0 means no target.
        targetState = currentTime;
        setVideoUri(activity, uri);
        loadVideo();
        playWithNetworkCheck();
    }

    public void prepareVideo(@NonNull Activity activity, @NonNull Uri uri) {
        // Only sets the URI and state 3, so a later onAction starts playback through
        // playWithNetworkCheck.
        setVideoUri(activity, uri);
        setPlayState(3);
    }

    public void stopAndReset() {
        stopPlayback();
        resetProgress();
    }

    /**
     * 停止视频播放，可调用{@link #resumeVideo()}恢复
     */
    public void stopVideo() {
        // The position must be read before pauseAndSave, which copies lastPlayPosition into
        // VideoPlayerState.currentIndex. getBufferLength makes bufferLength non-negative, so a
        // later resume seeks to savedPosition instead of going through startPlayback.
        lastPlayPosition = getCurrentTime();
        getBufferLength();

        stopProgressTimer();
        setPlayState(3);
        pauseAndSave();
        // A queued update-time message would overwrite lastPlayPosition with a fresh reading after
        // the stop, so it is removed.
        handler.removeMessages(CALLBACK_MSG_UPDATE_TIME);
        cancelHideMessage();
    }

    /**
     * 重新播放视频
     */
    public void resumeVideo() {
        // A negative lastPlayPosition skips playback entirely; only the controls are shown.
        if (lastPlayPosition >= 0) {
            if (NetworkUtil.isNetworkAvailable()) {
                if (NetworkUtil.getNetworkTypeCode() != ConnectivityManager.TYPE_WIFI && videoUri != null && videoUri.toString().contains("http")) {
                    ToastUtil2.showLong(R.string.video_use_user_phote_data);
                }
                // bufferLength is reset to -1 by onCompletion and by update messages received
                // while NetworkUtil.isNetworkAvailable() is true.
                if (bufferLength >= 0) {
                    videoView.start();
                    videoView.seekTo(savedPosition);
                } else {
                    startPlayback();
                }
                setPlayState(2);
                startProgressTimer();
                refreshLoadingView(true);
            } else {
                // Without network, state 7 is set and playback is not started.
                setPlayState(7);
            }
        }
        // Every path ends by showing the controls without animation and queuing their hide.
        setControllerShown(true, false, false);
        scheduleHide();

    }

    public void pauseAndSave() {
        setPlayState(3);
        pause();
        // VideoPlayerState.currentIndex is what startPlayback seeks to when neither state 5 nor a
        // pending targetState applies.
        VideoPlayerState.currentIndex = lastPlayPosition;
    }

    public void clearSavedPosition() {
        savedPosition = 0;
    }

    /**
     * -1 means no buffer length is captured; stopVideo and disconnects set it through
     * getBufferLength.
     */
    public int bufferLength = -1;

    public Timer hideTimer = null;

    public final void startProgressTimer() {
        // Returns early before initViews has run; stopProgressTimer runs first so only one Timer
        // polls at a time.
        if (centerController == null) {
            return;
        }

        stopProgressTimer();
        hideTimer = new Timer();
        // The posted runnable compares hideTimer with this local copy and drops its update if the
        // Timer was cancelled or replaced meanwhile.
        final Timer timer = hideTimer;
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread at once and then every 1000 ms.
                int current = getCurrentTime();
                // Progress counts only past 1000 ms and at least 800 ms away from savedPosition.
                // Example: savedPosition 5000 and current 5900 post an update; current 5500 posts
                // nothing, and if playing the spinner is shown.
                if (current >= 1000 && Math.abs(current - savedPosition) >= 800) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (hideTimer != timer) {
                                return;
                            }
                            handler.sendEmptyMessage(CALLBACK_MSG_UPDATE_TIME);
                            savedPosition = current;
                            // The update-time message sent just above is handled after this
                            // runnable and replaces the 0 with the current position.
                            lastPlayPosition = 0;
                            playState = 2;
                        }
                    });
                    refreshLoadingView(false);
                } else if (isPlaying()) {
                    refreshLoadingView(true);
                }
            }
        }, 0, 1000);

    }

    /**
     * 从上一次停止的地方继续播放
     */
    public void restartPlayback() {
        // The video is reloaded and then seeks to a pending targetState, which is used once, or
        // else to savedPosition.
        loadVideo();
        videoView.start();
        if (targetState > 0) {
            videoView.seekTo(targetState);
            targetState = 0;
        } else {
            videoView.seekTo(savedPosition);
        }
        setPlayState(2);
        startProgressTimer();
    }

    /**
     * Message codes handled by PlayerHandler.
     */
    private static final int CALLBACK_MSG_HIDE_CONTROL = 0x2;
    private static final int CALLBACK_MSG_UPDATE_TIME = 0x1;

    public final void scheduleHide() {
        cancelHideMessage();
        if (handler != null) {
            // Any earlier pending hide is removed first, so the controls hide 3800 ms after the
            // latest call.
            handler.sendEmptyMessageDelayed(CALLBACK_MSG_HIDE_CONTROL, 3800);
        }
    }

    /**
     * show or hide controller view with or without animation
     *
     * @param shown        show or hide
     * @param withAnim     animation or not
     * @param cancelHiding Cancel auto hiding.
     */
    public void setControllerShown(boolean shown, boolean withAnim, boolean cancelHiding) {
        // Does nothing before initViews has found the controls.
        if (centerController == null) {
            return;
        }
        if (cancelHiding) {
            cancelHideMessage();
        }
        if (withAnim) {
            animateControls(shown);
        } else {
            setControlsVisibility(shown);
        }

        // The mask follows the controls, while the thin progress bar does the opposite and shows
        // only when the controls are hidden.
        setVideoMaskVisibility(shown? View.VISIBLE : View.GONE);
        bottomProgressBar.setVisibility(shown ? GONE : VISIBLE);
        // The center control keeps its visibility while the spinner is shown and loading, so
        // showing the controls does not cover the spinner.
        if (!loadProgressView.isLoading() || loadProgressView.getVisibility() != VISIBLE) {
            centerController.setVisibility(shown ? VISIBLE : GONE);
        }

    }

    public final void animateControls(boolean show) {
        titleBar.clearAnimation();
        bottomController.clearAnimation();
        // The title bar's visibility stands for both bars, so no animation starts when it is
        // already in the target state; the center control switches at once.
        if (show && titleBar.getVisibility() != View.VISIBLE) {
            titleBar.startAnimation(titleShowAnim);
            bottomController.startAnimation(bottomShowAnim);
            centerController.setVisibility(View.VISIBLE);
        } else if (!show && titleBar.getVisibility() != View.GONE) {
            titleBar.startAnimation(titleHideAnim);
            bottomController.startAnimation(bottomHideAnim);
            centerController.setVisibility(View.GONE);
        }
    }

    public final void cancelHideMessage() {
        if (handler != null) {
            handler.removeMessages(CALLBACK_MSG_HIDE_CONTROL);
        }
    }

    public void playWithNetworkCheck() {
        if (NetworkUtil.isNetworkAvailable()) {
            // The R.string.video_use_user_phote_data toast is shown only when NetworkUtil.getNetworkTypeCode() is
            // not TYPE_WIFI and the URI is an http URL.
            if (NetworkUtil.getNetworkTypeCode() != ConnectivityManager.TYPE_WIFI && videoUri != null && HttpClientUtils.isHttpUrl(videoUri.toString())) {
                ToastUtil2.showLong(R.string.video_use_user_phote_data);
            }
            // A captured buffer length means playback was stopped or cut off, so restartPlayback
            // reloads and seeks back; otherwise startPlayback begins fresh.
            if (bufferLength >= 0) {
                restartPlayback();
            } else {
                startPlayback();
            }
            refreshLoadingView(true);
        } else {
            // Offline, state 7 is set and the controls stay shown with the auto-hide cancelled.
            setPlayState(7);
            setControllerShown(true, false, true);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // resetProgress runs last. It zeroes savedPosition, targetState and both bars, so the next
        // startPlayback seeks to 0.
        lastPlayPosition = 0;
        bufferLength = -1;
        updateProgressUi(UPDATE_PROGRESS_END);
        stopProgressTimer();
        setPlayState(5);
        setControllerShown(true, false, true);
        if (playerCallback != null) {
            playerCallback.onComplete();
        }
        resetProgress();
    }

    public void setPlayState(int state) {
        // playState is stored even before the controls exist; the controls are told only after
        // initViews has found them.
        playState = state;
        if (centerController != null && bottomController != null) {
            centerController.setPlayStatus(state);
            bottomController.setPlayState(state);
        }
    }

    private static final int UPDATE_PROGRESS_DEFAULT = 0;
    private static final int UPDATE_PROGRESS_NORMAL = 1;
    private static final int UPDATE_PROGRESS_END = 2;

    public final void updateProgressUi(int status) {
        // DEFAULT sets the max from duration at savedPosition, NORMAL keeps the max and shows
        // lastPlayPosition with buffer progress, and END shows 0 with a full buffer.
        if (status == UPDATE_PROGRESS_DEFAULT) {
            bottomController.updateProgressWithDuration(savedPosition, 0, duration);
            bottomProgressBar.updateProgressAndMax(savedPosition, 0, duration);
        } else if (status == UPDATE_PROGRESS_NORMAL) {
            bottomController.updateProgress(lastPlayPosition, getBufferProgress());
            bottomProgressBar.updateProgressKeepMax(lastPlayPosition, getBufferProgress());
        } else if (status == UPDATE_PROGRESS_END) {
            bottomController.updateProgress(0, 100);
            bottomProgressBar.updateProgressKeepMax(0, 100);
        }
    }

    @Override
    public void onPause() {
        // With no callback, the host activity held by activityRef is finished.
        if(playerCallback != null)
            playerCallback.onBack();
        else
            activityRef.get().finish();
    }

    @Override
    public void onAction() {
        // Offline in state 3, the player moves to state 7 instead of trying to play.
        if (!NetworkUtil.isNetworkAvailable() && playState == 3) {
            setPlayState(7);
            setControllerShown(true, false, true);
            return;
        }
        // State 2 pauses, the listed states start through playWithNetworkCheck, and every other
        // state only reschedules the hide.
        if (playState == 2) {
            pauseAndSave();
        } else if (playState == 0 || playState == 7 || playState == 9 || playState == 3 || playState == 4 || playState == 5) {
            playWithNetworkCheck();
        }
        scheduleHide();
    }

    public int getBufferLength() {
        // Takes duration scaled by a buffer percentage. For example, 60000 ms at 40 gives 24000.
        // Integer math truncates, and duration of 0 gives 0.
        bufferLength = duration * getBufferProgress() / 100;
        return bufferLength;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // pausable gates seek handling in onSizeChanged and is cleared in onError.
        pausable = true;
        setPlayState(9);
        // The duration is read here and becomes the max for the DEFAULT progress update just
        // below.
        duration = mp.getDuration();
        updateProgressUi(UPDATE_PROGRESS_DEFAULT);
        scheduleHide();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Errors while already in state 6 are ignored. Returning true marks the error handled, so
        // MediaPlayer does not call onCompletion.
        if (playState != 6) {
            if (playerCallback != null)
                playerCallback.onError();
            pausable = false;
            // Offline, no error state is set and the current state is kept.
            if (NetworkUtil.isNetworkAvailable()) {
                setPlayState(6);
                setControllerShown(true, false, true);
                refreshLoadingView(false);
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public int getCurrentTime() {
        try {
            // getCurrentPosition throws IllegalStateException when the player is in an invalid
            // state; 0 is returned then.
            return videoView.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onSizeChanged(int position, int seekTime) {
        // Code 1 only cancels the pending hide and code 3 seeks to seekTime; other codes are
        // ignored.
        switch (position) {
            case 1:
                cancelHideMessage();
                break;
            case 3:
                videoView.seekTo(seekTime);
                // While playing, the spinner shows and the hide is rescheduled. While paused,
                // savedPosition also takes seekTime, so a resume continues from there.
                if (pausable && isPlaying()) {
                    refreshLoadingView(true);
                    VideoPlayerState.currentIndex = seekTime;
                    scheduleHide();
                } else if (pausable && !isPlaying()) {
                    VideoPlayerState.currentIndex = seekTime;
                    savedPosition = seekTime;
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Every finger-up restarts the 3800 ms hide, and the detector's result becomes the
            // touch result.
            scheduleHide();
        }
        return gestureDetector.onTouchEvent(event);
    }

    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    public void setAutoFitScreenMode(boolean autoFit) {
        videoView.setAutoFit(autoFit);
    }

    public void setPlayerController(VideoEventListener callback) {
        this.playerCallback = callback;
    }

    public void setPlayerBg(boolean bgColor) {
        playerContainer.setBackgroundColor(bgColor ? getResources().getColor(R.color.gray_33) : getResources().getColor(R.color.black));
    }

    /**
     * Holds the player through a WeakReference so queued messages do not keep it alive; messages
     * for a collected player are dropped.
     */
    public static class PlayerHandler extends Handler {

        public WeakReference<VideoPlayer> playerRef;

        public PlayerHandler(VideoPlayer player) {
            playerRef = new WeakReference<VideoPlayer>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VideoPlayer player = playerRef.get();
            switch (msg.what) {
                case CALLBACK_MSG_UPDATE_TIME:
                    if (player != null) {
                        // bufferLength is cleared only while NetworkUtil.isNetworkAvailable() is true, so the
                        // value captured on disconnect survives to pick the resume path.
                        if (NetworkUtil.isNetworkAvailable()) // 无网情况不要清除重新记
                            player.bufferLength = -1;
                        player.lastPlayPosition = player.getCurrentTime();
                        // After completion, the shown position stays at 0.
                        if (player.playState == 5) {
                            player.lastPlayPosition = 0;
                        }
                        player.updateProgressUi(UPDATE_PROGRESS_NORMAL);
                        // The video view's background is made transparent on each progress update.
                        player.videoView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    break;
                case CALLBACK_MSG_HIDE_CONTROL:
                    if (player != null) {
                        player.setControllerShown(false, false, false);
                    }
                    break;
            }
        }
    }

}
