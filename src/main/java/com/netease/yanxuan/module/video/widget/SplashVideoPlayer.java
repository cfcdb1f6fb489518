/*
 * Plays a full-screen splash video that starts muted on a white background, shows a countdown of
 * the remaining seconds and reports completion or errors through PlayCompleteListener. The
 * constructor builds the views and enlarges the touch areas of the volume button and jump layout.
 * onPrepared then stores the MediaPlayer, starts a CountDownTimer from the clip duration and
 * clears the white video background after 250 ms. The countdown's onFinish sets finished, which
 * both onFinish and onCompletion require before calling onComplete. Each click is first reported
 * to StatisticsManager, and the volume button toggles the stored MediaPlayer between silent and
 * full volume.
 */
package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import app.util3.ThreadUtil;
import com.netease.yanxuan.statistics.StatisticsManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 用于开屏页的视频播放器
 */
public class SplashVideoPlayer extends YXVideoPlayer implements View.OnClickListener {

    private TextView volumeButton;
    private TextView checkButton;
    private LinearLayout bottomDescLayout;

    private LinearLayout jumpLayout;
    private TextView secondsText;
    private MediaPlayer mediaPlayer;
    /**
     * Computed once when the class loads: screen height minus 110dp, used as the video height by
     * setFixedVideoSize.
     */
    private static final int reservedHeight = ScreenUtils2.getScreenHeight() - ResourceUtil.getDimensionPixelSize(R.dimen.size_110dp);

    /**
     * Starts false to match the silent volume set in onPrepared and the no-sound icon set in
     * initViews.
     */
    private boolean soundEnabled = false;
    private PlayCompleteListener playCompleteListener;
    /**
     * Set only by the countdown's onFinish; until then onCompletion does not call onComplete.
     */
    private boolean finished = false;
    private String mVideoUrl;
    private CountDownTimer mCountDownTimer;


    public SplashVideoPlayer(Context context) {
        this(context, null);
    }

    public SplashVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // The video view stays white until 250 ms after onPrepared; setFixedVideoSize(0) gives it
        // the full screen width and reservedHeight.
        setVideoMaskVisibility(View.GONE);
        setBackgroundColor(Color.WHITE);
        videoView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        setFixedVideoSize(0);
        setAutoFitScreenMode(true);

        volumeButton = (TextView) findViewById(R.id.splash_video_volume);
        checkButton = (TextView) findViewById(R.id.splash_video_check);

        bottomDescLayout = (LinearLayout) findViewById(R.id.splash_video_bottom_desc);

        jumpLayout = (LinearLayout) findViewById(R.id.splash_video_jump);
        secondsText = (TextView) findViewById(R.id.splash_video_seconds);

        volumeButton.setOnClickListener(this);

        //init volume
        volumeButton.setBackgroundResource(R.mipmap.goods_video_ic_nosound_nor);

        playerContainer.setBackgroundColor(ResourceUtil.getColor(R.color.white));

        // Both calls do their work later through post, after layout, so the measured sizes and
        // window positions are known.
        enlargeTouchArea(volumeButton);
        enlargeTouchArea(jumpLayout);
    }

    @Override
    protected void initControllerView() {
        setControllerView(R.layout.view_splash_top_bar);
    }

    /**
     * Ignores completion until the countdown has finished, so the callback depends on the timer
     * and not only on the player.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (playCompleteListener != null && finished) {
            playCompleteListener.onComplete();
        }
    }

    /**
     * The MediaPlayer is kept for toggleVolume, which does nothing while it is null; volume is
     * forced to 0 to match soundEnabled being false.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        this.mediaPlayer = mp;

        startCountDown(mp.getDuration());

        // 延迟后将视频视图背景替换为透明
        ThreadUtil.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                videoView.setBackgroundColor(ResourceUtil.getColor(R.color.transparent));
            }
        }, 250);

        mp.setVolume(0, 0);
    }

    /**
     * Runs the inherited error handling first, then reports what, extra and the URL from
     * setVideoUrl; returning true marks the error as handled, so MediaPlayer skips onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        super.onError(mp, what, extra);

        if (playCompleteListener != null) {
            playCompleteListener.onPlayError(what, extra, mVideoUrl);
        }

        return true;
    }

    @Override
    public void onResetState() {
        super.onResetState();
    }

    /**
     * Reports the click through the static join point before acting; only the volume button is
     * handled here, since the check and jump views get their own listeners.
     */
    @Override
    public void onClick(View view) {
        StatisticsManager.aspectOf().trackClick(Factory.makeJP(clickJoinPoint, this, this, view));
        if (view.getId() == R.id.splash_video_volume && volumeButton != null) {
            toggleVolume();
        }
    }

    public void setVideoCheckListener(OnClickListener listener) {
        checkButton.setOnClickListener(listener);
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    /**
     * Flips between volume 0 and 1 on the stored player and swaps the icon to match; before
     * onPrepared the player is null and a click has no effect.
     */
    private void toggleVolume() {
        if (mediaPlayer != null && volumeButton != null) {
            if (soundEnabled) {
                mediaPlayer.setVolume(0f, 0f);
            } else {
                mediaPlayer.setVolume(1f, 1f);
            }

            soundEnabled = !soundEnabled;

            volumeButton.setBackgroundResource(soundEnabled ? R.mipmap.goods_video_ic_sound_nor : R.mipmap.goods_video_ic_nosound_nor);
        }
    }

    public void setJumpOnClickListener(View.OnClickListener listener) {
        if (listener != null) {
            jumpLayout.setOnClickListener(listener);
        }
    }

    public void setPlayCompleteCallback(PlayCompleteListener callback) {
        playCompleteListener = callback;
    }

    public void setSplashCheckVisibility(boolean checkVisibility) {
        checkButton.setVisibility(checkVisibility ? View.VISIBLE : View.GONE);
    }

    public interface PlayCompleteListener {

        void onPlayError(int what, int extra, String url);

        void onComplete();
    }

    /**
     * Measures the child's bounds relative to its parent from their window positions, grows them
     * by 10dp on each side and installs a TouchDelegate on the parent; a child without a parent is
     * skipped. A 40x40 child at (100, 20) with a 30px slop gets left 70, top -10, right 170,
     * bottom 90.
     */
    private void enlargeTouchArea(final View child) {
        child.post(new Runnable() {
            @Override
            public void run() {
                final View parent = (View) child.getParent();
                if (parent == null) {
                    return;
                }
                int[] rect = new int[2];
                Rect mBound = new Rect();
                child.getLocationInWindow(rect);
                int[] parentLocation = new int[2];
                parent.getLocationInWindow(parentLocation);
                mBound.top = rect[1] - parentLocation[1];
                mBound.left = rect[0] - parentLocation[0];
                mBound.right = mBound.left + child.getMeasuredWidth();
                mBound.bottom = mBound.top + child.getMeasuredHeight();

                Rect targetRect = new Rect();
                int touchSlop = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
                targetRect.left = mBound.left - touchSlop;
                targetRect.top = mBound.top - touchSlop;
                targetRect.right = mBound.right + touchSlop;
                targetRect.bottom = mBound.bottom + touchSlop;
                parent.setTouchDelegate(new TouchDelegate(targetRect, child));
            }
        });
    }

    /**
     * Shows the bottom description and writes whole seconds at once, then ticks each second. A
     * 5400 ms clip first shows 5 through integer division, and a tick with 800 ms left shows 1.
     */
    private void startCountDown(int totalTime) {
        bottomDescLayout.setVisibility(View.VISIBLE);

        secondsText.setText(ResourceUtil.getFormattedString(R.string.splash_video_some_seconds, totalTime / 1000));

        mCountDownTimer = new CountDownTimer(totalTime, 1000) {
            @Override
            public void onTick(long seconds) {
                // 剩余不足1s时按1s显示
                final long displaySecond = seconds <= 1000 ? 1000 : seconds;
                secondsText.setText(ResourceUtil.getFormattedString(R.string.splash_video_some_seconds, displaySecond / 1000));
            }

            // Sets finished, which onCompletion also checks, then calls onComplete if a listener
            // is set.
            @Override
            public void onFinish() {
                finished = true;
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    if (playCompleteListener != null && finished) {
                        playCompleteListener.onComplete();
                    }
                }
            }
        }.start();
    }


    /**
     * Stops and drops the countdown, so onFinish no longer runs and finished keeps its current
     * value.
     */
    public void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Overrides the inherited handler with no action, so seek updates change nothing on this
     * player.
     */
    @Override
    public void onSeekUpdate(int currentPos, int duration) {
        // donothing
    }

    /**
     * The width is always the screen width; the height is reservedHeight plus offset, so a
     * negative offset shrinks it.
     */
    public void setFixedVideoSize(int offset) {
        videoView.setFixedSize(ScreenUtils2.getScreenWidth(), reservedHeight + offset);
    }

    /**
     * Describes onClick; it is built once in the static block and passed with each click to
     * StatisticsManager's trackClick.
     */
    private static final JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory factory = new Factory("SplashVideoPlayer.java", SplashVideoPlayer.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.video.widget.SplashVideoPlayer", "android.view.View", "v", "", "void"), 120);
    }
}
