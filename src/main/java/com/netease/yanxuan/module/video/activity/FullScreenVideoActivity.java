/*
 * Hosts the process-wide video player held in VideoPlayerState.player in a title-less full-screen
 * activity, creating that player on first use. start packs the title, URL, full-screen flag and
 * start time into extras. onCreate lets the presenter read them, fixes landscape or portrait from
 * mIsFullScreen, then moves the player into a fresh FrameLayout. onPause records the position and
 * play state, onResume decides from those values, screenState and the saved bundle whether to
 * resume, and onDestroy stops and detaches the shared player. The presenter handles back presses
 * and the screen receiver.
 */
package com.netease.yanxuan.module.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.video.presenter.FullScreenVideoPresenter;
import com.netease.yanxuan.module.video.widget.YXVideoPlayer;

import app.statusbar2.StatusBarUtils;
import app.util3.ResourceUtil;
import app.video.state.VideoPlayerState;

public class FullScreenVideoActivity extends BaseBlankActivity<FullScreenVideoPresenter> {

    public Bundle mSavedInstance;
    public int mPlayStateBeforePause;
    public int screenState; // 屏幕状态：0-亮屏，1-锁屏
    public boolean mIsFullScreen;

    public static void start(@NonNull Context context, String title, String videoUrl, boolean isFullScreen, int startTime) {
        Intent intent = new Intent(context, FullScreenVideoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("isFullScreen", isFullScreen);
        intent.putExtra("startTime", startTime);

        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return;
    }

    public YXVideoPlayer getPlayer() {
        return VideoPlayerState.player;
    }

    @Override
    public void initPresenter() {
        this.presenter = new FullScreenVideoPresenter(this);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The presenter reads the launch extras here, and the orientation on the next line depends
        // on mIsFullScreen, so this call must come first.
        presenter.getIntentParam();
        setRequestedOrientation(mIsFullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (VideoPlayerState.player == null) {
            // The player is built with the application context because it is static and can
            // outlive this activity.
            VideoPlayerState.player = new YXVideoPlayer(getApplicationContext());
        }

        // 创建全屏容器界面
        FrameLayout decorView = new FrameLayout(this);
        decorView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // 添加自定义视图
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // A view can have only one parent, so the shared player is detached from any earlier
        // container before it is added below.
        getPlayer().detachPlayer();
        getPlayer().setPlayerBg(mIsFullScreen);
        if (mIsFullScreen) {
            decorView.setBackgroundResource(R.color.gray_33);
            getPlayer().setBackgroundColor(getResources().getColor(R.color.gray_33));
        }

        decorView.addView(getPlayer(), lp);
        setContentView(decorView);

        mSavedInstance = savedInstanceState;
        presenter.init(savedInstanceState != null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPlayer().stopPlayback();
        getPlayer().detachPlayer();
        presenter.unregisterScreenReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlayerState.currentIndex = getPlayer().getCurrentTime();
        mPlayStateBeforePause = getPlayer().getCurrentPlayState();
        getPlayer().stopVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Play states 3 and 9 only re-show the controller and reapply the current state without
        // resuming. Otherwise playback resumes after a lock screen or on a fresh start, but not
        // when the activity was recreated from saved state.
        if (mPlayStateBeforePause == 3 || mPlayStateBeforePause == 9) {
            getPlayer().setControllerShown(true, false, false);
            getPlayer().setPlayState(getPlayer().getCurrentPlayState());
        } else if (screenState == 1) {
            // 锁屏后回到页面
            getPlayer().resumeVideo();
        } else if (mSavedInstance == null) {
            getPlayer().resumeVideo();
        }
    }

    public void quitFullScreen() {
        // Resets the shared position to -1 and marks the shared state active. Nothing on this
        // activity's own player changes.
        VideoPlayerState.currentIndex = -1;
        VideoPlayerState.active = true;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setStatusBarColor(getWindow(), ResourceUtil.getColor(R.color.yx_title_bottom_bar), false, 0);
    }

    public void setIsFullScreen(boolean isFullScreen) {
        mIsFullScreen = isFullScreen;
    }

    public void setScreenState(int screenState) {
        this.screenState = screenState;
    }
}
