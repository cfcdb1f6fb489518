/*
 * Puts a layer of controls over the base video view: a title bar, a bottom controller, a thin
 * bottom progress bar, a center play control and a loading spinner. A single tap on the video
 * toggles these controls, and a delayed HIDE message on the handler hides them again. A one-second
 * Timer reads the play position and posts progress refreshes back to the handler's thread.
 * Playback starts through playWithNetworkCheck, which picks replay or startPlayback by whether
 * bufferLength is non-negative. Media callbacks and setPlayState keep playState and the
 * controllers' shown state in step.
 */
package com.netease.talnolor.module.video.widget;

import android.app.Activity;
import android.content.Context;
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
import androidx.annotation.Nullable;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yxabstract.R;

import app.network.HttpExecutor;
import app.util.ToastUtils;
import app.video.player.VideoPlayerState;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import ui.callback3.AnimationEndListener;
import ui.callback3.ControllerActionListener;
import ui.callback3.FlowCallback;
import ui.callback3.OnOffsetChangedListener;

/**
 * 基于VideoView，增加控制栏
 */
public class VideoPlayer extends BaseVideoPlayer implements View.OnTouchListener, OnOffsetChangedListener, ControllerActionListener {

    /**
     * These are the handler message codes: USE asks for a progress-bar refresh and HIDE hides the
     * controls. The literals 1 and 2 that are used with the handler elsewhere match them, and 1 is
     * also the USE id in onOffsetChanged.
     */
    private final static int USE = 1;
    private final static int HIDE = 2;
    /**
     * scheduleHideControls sends HIDE after 4000 - 200 = 3800 ms with no further action.
     */
    private final static int NO_OPERATION_PAUSE_DURATION = 4000;

    public TopTitleBar titleBar;
    public BottomController bottomController;
    public BottomIndicatorVideoProgressBar bottomProgress;
    public CenterController centerController;

    /*
    动画
     */
    public Animation titleShowAnim, controllerShowAnim, titleHideAnim, controllerHideAnim;

    /*
    自定义中间的loading控件
     */
    public LoadProgressView loadProgress;

    /**
     * 视频总长度
     */
    public int duration = 0;

    /*
    手势识别
     */
    public GestureDetector gestureDetector;
    /**
     * Every onDown stamps downTime. lastTapTime keeps the downTime of the last tap that was
     * accepted, and isTapAllowed compares the two.
     */
    public long downTime = 0, lastTapTime = 0;

    /**
     * Holds the position in ms of the last progress tick, or of a seek made while paused. replay
     * and resumePlayback seek here, and the timer refreshes only once the position moves 800 ms or
     * more away from it.
     */
    public int resumePosition = 0;
    /**
     * 进度条运动
     */
    public Timer progressTimer = null;
    /**
     * Holds a PlayerHandler. Because it is built without a Looper argument, it handles messages on
     * the thread that built the view, and all timer work is posted here.
     */
    public Handler handler;

    /**
     * 暂停时保存的当前播放进度
     */
    public int savedPosition = -1;

    /**
     * 视频播放控制接口
     */
    public FlowCallback playerCallback = null;

    /**
     * 已缓冲的时长，暂停或断网时计算.
     */
    public int bufferLength = -1;

    public GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Stamps each press so that onSingleTapUp can debounce taps.
            downTime = Calendar.getInstance().getTimeInMillis();
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Taps that come too close together are ignored. Say the last accepted tap was at
            // 10000 ms: a new press at 10300 gives 300 < 400 and is dropped, while one at 10400 is
            // accepted.
            if (isTapAllowed()) {
                removeHideMessages();
                // Visible controls are hidden at once. Hidden controls are shown and an auto-hide
                // is scheduled. Both paths cancel any pending HIDE first.
                if (bottomController.getVisibility() == VISIBLE) {
                    setControlsVisible(false, false, true);
                } else {
                    setControlsVisible(true, false, true);
                    scheduleHideControls();
                }
                lastTapTime = downTime;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    };

    public VideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The handler must exist before any method that posts to it or sends messages through it
        // runs.
        handler = new PlayerHandler(this);
        initViews();
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
    }

    /**
     * 初始化页面
     */
    public void initViews() {
        setControllerView(R.layout.view_base_video_player_controller);
        titleBar = (TopTitleBar) findViewById(R.id.yxvp_title_bar);
        bottomController = (BottomController) findViewById(R.id.yxvp_bottom_controller);
        bottomProgress = (BottomIndicatorVideoProgressBar) findViewById(R.id.yxvp_bottom_pb);
        bottomProgress.setVisibility(VISIBLE);
        centerController = (CenterController) findViewById(R.id.yxvp_play_controller);
        loadProgress = (LoadProgressView) findViewById(R.id.yxvp_center_loading);
        initAnimations();
        // This player becomes the listener of all three controls, so their actions come back
        // through the listener methods below.
        titleBar.setTitleBarImpl(this);
        bottomController.setControllerImpl(this);
        centerController.setCenterPlayControlImpl(this);
        // Touches on the video surface reach onTouch, which feeds the gesture detector.
        videoView.setOnTouchListener(this);
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    /**
     * Builds two fade-in and two fade-out animations, each with its own end listener. The title
     * bar and bottom controller change visibility only when a fade ends, and animateControls
     * depends on the title bar's visibility to decide what to run.
     */
    public final void initAnimations() {
        titleShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.gradient_display);
        controllerShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.gradient_display);
        titleHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.gradient_dismiss);
        controllerHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.gradient_dismiss);
        titleShowAnim.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                titleBar.setVisibility(View.VISIBLE);
            }
        });
        controllerShowAnim.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                bottomController.setVisibility(View.VISIBLE);
            }
        });
        titleHideAnim.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                titleBar.setVisibility(View.GONE);
            }
        });
        controllerHideAnim.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                bottomController.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 是否能判断为click事件
     *
     * @return true为能
     */
    public final boolean isTapAllowed() {
        // A tap counts only if its press comes 400 ms or more after the press of the last accepted
        // tap.
        return downTime - lastTapTime >= 400;
    }

    /**
     * 获得当前视频的总缓冲时间
     *
     * @return 缓冲时间长度
     */
    public int getBufferLength() {
        // Multiplying before dividing keeps the integer percentage from being truncated to 0. For
        // example, 40 × 120000 / 100 = 48000 ms. The result is also stored in bufferLength, and a
        // value of 0 or more sends the next play through replay() instead of startPlayback().
        bufferLength = getBufferProgress() * duration / 100;
        return bufferLength;
    }

    /**
     * 重置上次的续点播放位置
     */
    public void resetResumePosition(){
        resumePosition = 0;
    }

    /**
     * 设置中部loading控件是否显示
     *
     * @param isShow true代表显示，false不显示
     */
    public final void showLoading(final boolean isShow) {
        // With either view missing this does nothing. The work is posted to the handler so the
        // timer thread can call it, and the views are then changed on the handler's thread.
        if (loadProgress == null || centerController == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The spinner is shown only in states 2 or 9. Any other case hides it and gives
                // the center control the title bar's visibility, so it matches the bars.
                if (isShow && (playState == 2 || playState == 9)) {
                    loadProgress.setVisibility(VISIBLE);
                    loadProgress.startLoading();
                    centerController.setVisibility(GONE);
                }else{
                    loadProgress.setVisibility(GONE);
                    loadProgress.stopLoading();
                    centerController.setVisibility(titleBar.getVisibility());
                }
            }
        });
    }

    public void setAutoFitScreenMode(boolean autoFit){
        videoView.setAutoFit(autoFit);
    }

    /**
     * 设置播放器的功能监听器
     * @param playerController 功能监听器.
     */
    public void setPlayerController(FlowCallback playerController){
        this.playerCallback = playerController;
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    /**
     * 设置视频uri，加载视频并从指定位置播放.
     *
     * @param activity 上下文的activity
     * @param videoUri 视频的uri地址.
     */
    public void playVideoAt(@NonNull Activity activity, @NonNull Uri videoUri, int playPosition) {
        // playPosition is stored in previousPlayState. The next startPlayback or replay seeks to
        // it once and then resets it to 0. The URI has to be set and the video loaded before play
        // is attempted.
        this.previousPlayState = playPosition;
        setVideoUri(activity, videoUri);
        loadVideo();
        playWithNetworkCheck();
    }

    /**
     * 上层视图不作加载和播放，只做必要的初始化.
     *
     * @param activity 上下文的activity
     * @param videoUri 视频的uri地址.
     */
    public void prepareVideo(@NonNull Activity activity, @NonNull Uri videoUri){
        // Setting state 3 sends the next onReplayRequested to playWithNetworkCheck.
        setVideoUri(activity, videoUri);
        //不作加载播放，在UI初始化阶段做准备工作.
        setPlayState(3);
    }

    /**
     * 停止播放并重置
     */
    public void resetPlayer() {
        stopPlayback();
        resetPlayState();
    }

    /**
     * 暂停播放，保存当前进度.
     */
    public void pausePlayback() {
        // The position is read before pausing, and pauseAndSavePosition then copies it into
        // VideoPlayerState.currentIndex.
        savedPosition = getCurrentTime();
        // getBufferLength also makes bufferLength non-negative, which sends the next play through
        // replay().
        getBufferLength();
        stopProgressTimer();
        setPlayState(3);
        pauseAndSavePosition();
        // A pending progress refresh (USE) would set bufferLength back to -1 and overwrite
        // savedPosition, so it is dropped here.
        handler.removeMessages(1);
        // A pending auto-hide is cancelled, so the controls stay as they are while paused.
        removeHideMessages();
    }

    /**
     * 开始播放.
     */
    public void startPlayback() {

        //当前无网络时不播放.
        if (!NetworkUtil.isNetworkAvailable()) {
            // Returns without any feedback. The offline state 7 is set only by callers such as
            // playWithNetworkCheck.
            return;
        }

        // Seek priority is as follows. State 5 starts from 0 unless a previousPlayState is
        // pending. Otherwise a pending previousPlayState is used and cleared. Otherwise the shared
        // VideoPlayerState.currentIndex is used if it is 0 or more.
        videoView.start();
        if (playState == 5 && previousPlayState <= 0) {
            videoView.seekTo(0);
        } else if (previousPlayState > 0) {
            videoView.seekTo(previousPlayState);
            previousPlayState = 0;
        } else if (VideoPlayerState.currentIndex >= 0) {
            videoView.seekTo(VideoPlayerState.currentIndex);
        }
        // State 2 is set before the timer starts, because showLoading shows the spinner only in
        // states 2 or 9.
        setPlayState(2);
        startProgressTimer();
    }

    /**
     * 重置播放状态并且重置进度条
     */
    public final void resetPlayState() {
        if (centerController == null || bottomController == null) {
            return;
        }
        // Clears the seek targets and zeroes both bars. savedPosition and bufferLength are left
        // alone.
        playState = 5;
        resumePosition = 0;
        previousPlayState = 0;
        bottomController.updateProgress(0, 0);
        bottomProgress.updateProgressKeepMax(0, 0);
    }

    /**
     * 恢复播放
     */
    public void resumePlayback() {
        // savedPosition stays -1 until a pause or a progress refresh writes it. While it is
        // negative, only the controls are shown.
        if (savedPosition >= 0) {
            if (NetworkUtil.isNetworkAvailable()) {
                // A toast warns about mobile data when the connection is not Wi-Fi and the URI
                // contains "http".
                if (NetworkUtil.getNetworkTypeCode() != ConnectivityManager.TYPE_WIFI && videoUri != null && videoUri.toString().contains("http")) {
                    ToastUtils.show(R.string.video_use_user_phote_data);
                }
                // With a buffer length recorded, playback restarts at resumePosition without
                // reloading. replay, by contrast, calls loadVideo first.
                if (bufferLength >= 0) {
                    videoView.start();
                    videoView.seekTo(resumePosition);
                } else {
                    startPlayback();
                }
                setPlayState(2);
                startProgressTimer();
                showLoading(true);
            } else {
                // Offline, only state 7 is set, and no playback starts.
                setPlayState(7);
            }
        }
        // The controls are shown and the auto-hide is scheduled on every path, even when nothing
        // played.
        setControlsVisible(true, false, false);
        scheduleHideControls();
    }

    /**
     * Used by pausePlayback and by onReplayRequested in state 2. It publishes savedPosition to the
     * shared VideoPlayerState.currentIndex so a later startPlayback can seek there.
     */
    public void pauseAndSavePosition() {
        stopProgressTimer();
        setPlayState(3);
        pause();
        VideoPlayerState.currentIndex = savedPosition;
    }

    /**
     * 启动进度条轮询
     */
    public final void startProgressTimer() {
        if (centerController == null) {
            return;
        }
        // Any earlier timer is cancelled first so only one timer polls at a time.
        stopProgressTimer();
        progressTimer = new Timer();
        // Each tick's posted work compares this local timer against progressTimer to tell whether
        // this timer is still the current one.
        final Timer timer = progressTimer;
        // The task runs at once and then every 1000 ms on the Timer's own thread.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                int currentTime = getCurrentTime();
                //进度条实时获取
                if (currentTime >= 1000 && Math.abs(currentTime - resumePosition) >= 800) {
                    final int tickTime = currentTime;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // After stopProgressTimer, or after a new timer replaces this one,
                            // refreshes that are still queued are dropped.
                            if (progressTimer != timer) {
                                return;
                            }
                            //播放进度有变化，刷新进度条.
                            handler.sendEmptyMessage(USE);
                            resumePosition = tickTime;
                            savedPosition = 0;
                            playState = 2;
                        }
                    });
                    // showLoading posts to the handler itself, so calling it from the timer thread
                    // is fine.
                    showLoading(false);
                }else if(isPlaying()){
                    showLoading(true);
                }
            }
        }, 0, 1000);
    }

    /**
     * 重新加载并从保存的位置继续播放
     */
    public void replay() {
        // Reloads the video before seeking. A pending previousPlayState wins once, and otherwise
        // the seek goes to resumePosition.
        loadVideo();
        videoView.start();
        if (previousPlayState > 0) {
            videoView.seekTo(previousPlayState);
            previousPlayState = 0;
        } else {
            videoView.seekTo(resumePosition);
        }
        setPlayState(2);
        startProgressTimer();
    }

    /**
     * 更新进度条
     * @param type 0.初始化最大值，进度条 1.更新进度条 2.已完成播放，置位进度条
     */
    public final void updateProgressBars(int type) {
        // Any type other than 0, 1 or 2 leaves the bars as they are.
        if(type == 0) {
            // Type 0 runs after onPrepared, once duration is known, and sets the bars' maximum.
            bottomController.updateProgressAndMax(resumePosition, 0, duration);
            bottomProgress.updateProgressAndMax(resumePosition, 0, duration);
        } else if (type == 1) {
            // Type 1 shows savedPosition, which the USE handler has just set to the current time.
            bottomController.updateProgress(savedPosition, getBufferProgress());
            bottomProgress.updateProgressKeepMax(savedPosition, getBufferProgress());
        } else if (type == 2){
            // Type 2 puts the position at 0 with the buffer at 100.
            bottomController.updateProgress(0, 100);
            bottomProgress.updateProgressKeepMax(0, 100);
        }
    }

    /**
     * 隐藏loading并停止进度条轮询
     */
    public void stopProgressTimer() {
        // Clearing progressTimer to null makes the ticks already posted by the old timer fail
        // their identity check and stop.
        showLoading(false);
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    @Override
    public void onTitleBarBack() {
        // With no FlowCallback set, the activity held by activityRef is finished, so it must still
        // hold one.
        if (playerCallback != null) {
            playerCallback.onBack();
        } else {
            activityRef.get().finish();
        }
    }

    @Override
    public void onReplayRequested() {
        // When offline and in state 3, the controls are shown and the method returns before
        // scheduling a hide, so the controls stay up.
        if (!NetworkUtil.isNetworkAvailable() && playState == 3) {
            setPlayState(7);
            setControlsVisible(true, false, true);
            return;
        } else if (playState == 0
                || playState == 7
                || playState == 9) {
            playWithNetworkCheck();
        } else if (playState == 2) {
            // State 2 pauses the video. States that are not listed only reschedule the auto-hide
            // below.
            pauseAndSavePosition();
        } else if (playState == 3
                || playState == 4
                || playState == 5) {
            playWithNetworkCheck();
        }
        scheduleHideControls();
    }

    @Override
    public void onOffsetChanged(int id, int offset) {
        switch (id) {
            case USE:
                // A USE id cancels the pending auto-hide and nothing else.
                removeHideMessages();
                break;
            case 3:
                //拖动seekbar到指定位置
                videoView.seekTo(offset);
                // While playing, the spinner shows and the target goes to the shared index. When
                // paused, it also goes to resumePosition so resumePlayback seeks there. When not
                // pausable, only the seek happens.
                if (pausable && isPlaying()) {
                    //正在播放
                    showLoading(true);
                    VideoPlayerState.currentIndex = offset;
                    scheduleHideControls();
                } else if ((pausable && !isPlaying()) ) {
                    //暂停状态，保存位置
                    VideoPlayerState.currentIndex = offset;
                    resumePosition = offset;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getCurrentTime() {
        // A position query that throws IllegalStateException reads as 0. The timer then sees less
        // than 1000 and skips the refresh.
        try {
            return videoView.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        //将当前进度置位0.
        savedPosition = 0;
        // With bufferLength at -1 the next play goes through startPlayback, which seeks to 0 in
        // state 5.
        bufferLength = -1;
        updateProgressBars(2);
        stopProgressTimer();
        setPlayState(5);
        setControlsVisible(true, false, true);
        // The callback runs before resetPlayState, while the bars still show the finished state.
        if (playerCallback != null) {
            playerCallback.onComplete();
        }
        // Zeroes the bars again, which overrides the 0/100 that type 2 set above.
        resetPlayState();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The polling timer is stopped so it does not keep running after the view leaves the
        // window.
        stopProgressTimer();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Errors that arrive while already in state 6 are ignored.
        if (playState != 6) {
            if (playerCallback != null) {
                playerCallback.onError();
            }
            // With pausable false, seeks in onOffsetChanged no longer update any positions.
            pausable = false;
            // Offline, the method returns before state 6 is set, so a later error can notify the
            // callback again.
            if (!NetworkUtil.isNetworkAvailable()) {
                return true;
            }
            setPlayState(6);
            setControlsVisible(true, false, true);
            showLoading(false);
        }
        // Returning true marks the error as handled, and MediaPlayer then does not call
        // onCompletion.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparation enables seek handling and sets state 9, in which showLoading may show the
        // spinner.
        pausable = true;
        setPlayState(9);
        // The duration is only read here, so duration stays 0 until the media is prepared.
        // getBufferLength returns 0 until then.
        duration = mp.getDuration();
        updateProgressBars(0);
        scheduleHideControls();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //滑动触屏之后，调整显示时间.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Lifting the finger restarts the 3800 ms auto-hide countdown.
            scheduleHideControls();
        }
        // Because onDown returns true, the detector claims the press, and this view keeps getting
        // the gesture's later events.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * 设置播放器容器的背景色
     *
     * @param changeColor 是否要改变颜色
     */
    public void setPlayerBg(boolean changeColor) {
        playerContainer.setBackgroundColor(changeColor ? getResources().getColor(R.color.gray_33) : getResources().getColor(R.color.black));
    }

    /**
     * 根据是否需要显示，设置控制栏按照动画显示或隐藏
     *
     * @param display 是否显示
     */
    public final void animateControls(boolean display) {
        //清除上次的动画
        titleBar.clearAnimation();
        bottomController.clearAnimation();
        // Only the title bar's visibility is checked, and the bottom controller follows it. A fade
        // runs only when the title bar is not already in the target state.
        if (display && titleBar.getVisibility() != VISIBLE) {
            titleBar.startAnimation(titleShowAnim);
            bottomController.startAnimation(controllerShowAnim);
            centerController.setVisibility(VISIBLE);
        } else if (!display && titleBar.getVisibility() != GONE) {
            titleBar.startAnimation(titleHideAnim);
            bottomController.startAnimation(controllerHideAnim);
            centerController.setVisibility(GONE);
        }
    }

    /**
     * 设置控制栏立刻显示或者隐藏
     *
     * @param display 是否显示
     */
    public final void setControlsVisibleNow(boolean display) {
        //清除上次的动画
        titleBar.clearAnimation();
        bottomController.clearAnimation();
        bottomController.setVisibility(display ? View.VISIBLE : View.GONE);
        titleBar.setVisibility(display ? VISIBLE : GONE);
    }

    /**
     * 设置控制条是否显示
     *
     * @param display      控制条是否显示
     * @param useAnimation 是否使用动画
     */
    public void setControlsVisible(boolean display, boolean useAnimation, boolean removeMessage) {
        // Does nothing until initViews has found the controls.
        if(centerController == null){
            return;
        }
        if(removeMessage){
            removeHideMessages();
        }
        if (useAnimation) {
            animateControls(display);
        } else {
            setControlsVisibleNow(display);
        }
        // The mask follows the controls, and the thin bottom progress bar does the opposite,
        // showing only while the controls are hidden.
        setVideoMaskVisibility(display ? VISIBLE : GONE);
        bottomProgress.setVisibility(display ? GONE : VISIBLE);
        // The center control is left alone while the spinner is both visible and loading.
        if(!loadProgress.isLoading() || loadProgress.getVisibility() != View.VISIBLE) {
            centerController.setVisibility(display ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 定时自动隐藏控制条
     */
    public final void scheduleHideControls() {
        // Any older HIDE is removed first, so at most one auto-hide is pending.
        removeHideMessages();
        if (handler != null) {
            handler.sendEmptyMessageDelayed(2, NO_OPERATION_PAUSE_DURATION - 200);
        }
    }

    public final void removeHideMessages() {
        if (handler != null) {
            handler.removeMessages(HIDE);
        }
    }

    /**
     * 检查网络后开始播放，有缓冲记录时从记录位置继续.
     */
    public void playWithNetworkCheck() {
        if (NetworkUtil.isNetworkAvailable()) {
            if (NetworkUtil.getNetworkTypeCode() != ConnectivityManager.TYPE_WIFI && videoUri != null && HttpExecutor.isHttpUrl(videoUri.toString())){
                ToastUtils.show(R.string.video_use_user_phote_data);
            }
            // A recorded buffer length reloads and resumes through replay. Otherwise startPlayback
            // seeks to a pending or shared position.
            if (bufferLength >= 0) {
                replay();
            } else {
                startPlayback();
            }
            // This only asks for the spinner, which showLoading shows just in state 2 or 9.
            showLoading(true);
        } else {
            setPlayState(7);
            setControlsVisible(true, false, true);
        }
    }

    /**
     * 播放状态改变
     * @param state 播放状态
     */
    public void setPlayState(int state){
        playState = state;
        // Without the controllers, only the field is updated.
        if(centerController != null && bottomController != null) {
            centerController.setPlayStatus(state);
            bottomController.setPlayState(state);
        }
    }

    /**
     * Being static with a weak reference, queued messages do not keep the player alive, and each
     * message checks that the player still exists.
     */
    public static class PlayerHandler extends Handler {

        public WeakReference<VideoPlayer> playerRef;

        public PlayerHandler(VideoPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VideoPlayer player = playerRef.get();
            switch (msg.what) {
                case HIDE:
                    if (player != null) {
                        // removeMessage is false because this code is itself running inside the
                        // HIDE message.
                        player.setControlsVisible(false, false, false);
                    }
                    break;
                case USE:
                    //刷新进度
                    if (player != null) {
                        //网络可用时重置缓冲长度
                        if (NetworkUtil.isNetworkAvailable()) {
                            // A refresh while online sets bufferLength back to -1, so the next
                            // play goes through startPlayback().
                            player.bufferLength = -1;
                        }
                        // The position is taken from the player, and state 5 forces it to 0.
                        player.savedPosition = player.getCurrentTime();
                        if (player.playState == 5) {
                            player.savedPosition = 0;
                        }
                        player.updateProgressBars(1);
                        // Color value 0 is fully transparent, so whatever was behind the video
                        // view shows through.
                        player.videoView.setBackgroundColor(0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
