/*
 * Drives a full-screen video activity. It reads the title, video URL, full-screen flag and start
 * time from the launching intent, installs itself as the player's controller, and then either
 * prepares the video or plays it from an offset. getIntentParam has to run before init, because
 * init reads the fields it fills. From init onward, a screen on/off receiver reports lock state to
 * the activity until unregisterScreenReceiver releases it. Back events stop the player and finish
 * the activity.
 */
package com.netease.yanxuan.module.video.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.video.activity.FullScreenVideoActivity;

import app.video.state.VideoPlayerState;

import app.video.listener.VideoEventListener;

public class FullScreenVideoPresenter extends
        BaseActivityPresenter<FullScreenVideoActivity> implements
        VideoEventListener {
    /**
     * Inner, non-static receiver, so it can reach the presenter's target. It keeps the last action
     * it saw in a public field.
     */
    public class ScreenReceiver extends BroadcastReceiver {
        public String action = null;

        public ScreenReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // Screen-on maps to 0 and screen-off to 1; any other action leaves the activity's
                // screen state alone.
                target.setScreenState(0); // 开屏
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                target.setScreenState(1); // 锁屏
            }
        }

    }

    private boolean mIsFullScreen;
    private ScreenReceiver mScreenReceiver;
    private int mStartTime;
    private String mTitle;
    private String mVideoUrl;

    public FullScreenVideoPresenter(FullScreenVideoActivity target) {
        super(target);
    }

    public void getIntentParam() {
        mTitle = target.getIntent().getStringExtra("title");
        mVideoUrl = target.getIntent().getStringExtra("videoUrl");
        // With no extra present, the flag defaults to true and the start time to 0.
        mIsFullScreen = target.getIntent().getBooleanExtra("isFullScreen", true);
        mStartTime = target.getIntent().getIntExtra("startTime", 0);
        target.setIsFullScreen(mIsFullScreen);
    }

    public void init(boolean shouldPrepare) {
        // The receiver must exist before registration, because registerScreenReceiver registers
        // whatever mScreenReceiver currently holds.
        mScreenReceiver = new ScreenReceiver();
        registerScreenReceiver();
        target.getPlayer().setPlayerController(this);
        target.getPlayer().setTitle(mTitle);
        if (shouldPrepare) {
            // A null URL skips loading entirely, leaving the player with only its title and
            // controller set.
            if (mVideoUrl != null) {
                target.getPlayer().prepareVideo(target, Uri.parse(mVideoUrl));
            }
        } else {
            // The offset is scaled by 1000 in the field itself before being passed to
            // playVideoFrom, e.g. 12 becomes 12000.
            mStartTime *= 1000;
            if (mVideoUrl != null) {
                target.getPlayer().playVideoFrom(target, Uri.parse(mVideoUrl), mStartTime);
            }
        }
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    /**
     * Leaves full screen first, then stops and resets the player, stops its progress timer and
     * clears its saved position before finishing the activity.
     */
    public void onBackPressed() {
        target.quitFullScreen();
        target.getPlayer().stopAndReset();
        target.getPlayer().stopProgressTimer();
        target.getPlayer().clearSavedPosition();
        target.finish();
    }

    @Override
    public void onComplete() {
        // Resets the shared static index to -1, then asks the player to show its controller.
        VideoPlayerState.currentIndex = -1;
        target.getPlayer().setControllerShown(true, false, true);
    }

    @Override
    public void onError() {

    }

    public void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        target.registerReceiver(mScreenReceiver, filter);
    }

    public void unregisterScreenReceiver() {
        // The null check and the nulling afterwards make repeated calls harmless; Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        if (mScreenReceiver != null) {
            target.unregisterReceiver(mScreenReceiver);
            mScreenReceiver = null;
        }
    }
}
