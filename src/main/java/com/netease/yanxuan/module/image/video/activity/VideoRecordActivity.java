/*
 * Runs a full-screen camera recording screen. `start` stores the pick listener statically for
 * `getVideoPickListener`. `onCreate` sizes the middle container to a 1080:1920 ratio of the screen
 * width, wires the toolbars to the presenter and passes the camera SurfaceView to it. The back key
 * and toolbar clicks are routed to the presenter, and `initBottomBar` wires the bottom controls
 * once media data exists. `startPreviewVideo` plays a recorded video in a loop over the camera
 * area. The `hasOnStopped` flag, set in `onStop`, lets the next prepared preview resume the bottom
 * controls.
 */
package com.netease.yanxuan.module.image.video.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.image.video.presenter.VideoRecordPresenter;
import com.netease.yanxuan.module.image.video.view.RecordPreviewVideoView;
import com.netease.yanxuan.module.image.video.view.VideoRecordBottomCtrl;
import com.netease.yanxuan.module.image.video.view.VideoRecordTopToolBar;

import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ScreenUtil;
import app.video.edit.RecordMediaData;
import base.shared.router.annotation.Route;
import base.shared.app.module.image.video.listener.VideoPickListener;

@Route(url = VideoRecordActivity.ROUTER_URL)
public class VideoRecordActivity extends BaseBlankActivity<VideoRecordPresenter> {
    public static final String ROUTER_URL = "talnolor://videorecord";
    public static final String ROUTER_HOST = "videorecord";

    /**
     * Only the ratio of these two constants shapes the container layout, giving a portrait 9:16
     * area.
     */
    public static final int SURFACE_PREVIEW_WIDTH = 1080;
    public static final int SURFACE_PREVIEW_HEIGHT = 1920;

    public static VideoPickListener s_videoPickListener;

    public SurfaceView surfaceViewForCamera;
    public View previewVideoContainer;
    public View middleContainer;
    public RecordPreviewVideoView previewVideo;//视频预览框
    public VideoRecordBottomCtrl bottomCtrl;
    public VideoRecordTopToolBar topBar;
    public boolean hasOnStopped;

    public static VideoPickListener getVideoPickListener() {
        return s_videoPickListener;
    }

    private void initViews() {
        int scale = ScreenUtil.getScreenWidth() / SURFACE_PREVIEW_WIDTH;
        topBar = (VideoRecordTopToolBar) findViewById(R.id.video_record_top_bar);
        topBar.setClickEventListener(presenter);
        middleContainer = findViewById(R.id.preview_container);
        ViewGroup.LayoutParams layoutParams = middleContainer.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth();
        // The float cast keeps the ratio fractional, so a 1080 px wide screen gets 1920 px and a
        // 720 px one gets 1280 px.
        layoutParams.height =  (int)(layoutParams.width * (float) SURFACE_PREVIEW_HEIGHT / SURFACE_PREVIEW_WIDTH);
        middleContainer.setLayoutParams(layoutParams);
        surfaceViewForCamera = (SurfaceView) findViewById(R.id.video_surface_view);
        previewVideoContainer = findViewById(R.id.video_preview_container);
        previewVideo = (RecordPreviewVideoView) findViewById(R.id.merged_video_preview);
        bottomCtrl = (VideoRecordBottomCtrl) findViewById(R.id.video_record_bottom_bar);
        // The presenter receives the surface only after every view field has been assigned.
        presenter.initData(surfaceViewForCamera);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_video_record);
        // The views must be looked up after `setRealContentView` has inflated the layout, or
        // `findViewById` would not find them.
        initViews();

        trySetVerticalOrientation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // `bottomCtrl` is assigned in `initViews` during `onCreate`, so it is set here once
        // `onCreate` has completed.
        bottomCtrl.release();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag stays set until `onPrepared` of a later preview consumes it.
        hasOnStopped = true;
        bottomCtrl.pausePreviewIfPlaying();
    }

    /**
     * The controls get their target and presenter, then the media data, then the click listener.
     */
    public void initBottomBar(RecordMediaData data) {
        bottomCtrl.setTarget(VideoRecordActivity.this, presenter);
        bottomCtrl.setMediaData(data);
        bottomCtrl.setClickEventListener(presenter);
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    public static void start(Context ctx, VideoPickListener mVideoPickListener) {
        Intent intent = new Intent();
        intent.setClass(ctx, VideoRecordActivity.class);
        s_videoPickListener = mVideoPickListener;
        ctx.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        presenter = new VideoRecordPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // `super` is not called, so the system default of finishing the activity never runs. The
        // presenter decides what back does.
        presenter.onBackPressed();
    }

    @Override
    public String getPageUrl() {
        return ROUTER_URL;
    }

    public VideoRecordBottomCtrl getBottomCtrl() {
        return bottomCtrl;
    }

    public VideoRecordTopToolBar getTopBar() {
        return topBar;
    }

    public void pauseVideo() {
        previewVideo.pause();
    }

    public void startAfterPause() {
        previewVideo.startPlayback();
    }


    public void disableRecordBtn() {
        // A white mask covers the recording area, the lighter is set off, and the record controls
        // are disabled together.
        findViewById(R.id.white_mask).setVisibility(View.VISIBLE);
        topBar.setLighterState(false);
        bottomCtrl.disableRecordControls();
    }

    public void startPreviewVideo(String coverPath, String videoPath) {
        previewVideoContainer.setVisibility(View.VISIBLE);
        previewVideo.setBottomController(bottomCtrl);
        previewVideo.setVideoPath(videoPath);
        // Uses the container's measured size, which is only non-zero after layout has run.
        previewVideo.setResize(middleContainer.getMeasuredWidth(), middleContainer.getMeasuredHeight());
        previewVideo.setVideoThumbnail(coverPath);
        previewVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // If the activity was stopped since the flag was last cleared, the bottom controls
                // resume once the player is ready. Clearing the flag makes this happen only once
                // per stop.
                if (hasOnStopped) {
                    bottomCtrl.resumePreviewIfPaused();
                    hasOnStopped = false;
                }
                ProgressDialogUtil.dismissProgressDialog(VideoRecordActivity.this);
                // Playback starts, then loops until `stopPreviewVideo` is called.
                mp.start();
                mp.setLooping(true);
            }
        });
        previewVideo.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
                        // Buffering start shows the progress dialog. Buffering end, or
                        // `onPrepared`, dismisses it.
                        ProgressDialogUtil.showProgressDialogCancelable(VideoRecordActivity.this, false);
                        break;
                    }
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
                        ProgressDialogUtil.dismissProgressDialog(VideoRecordActivity.this);
                        break;
                    }
                    default:
                        break;
                }
                // Returning false reports the info event as not handled.
                return false;
            }
        });
        // Both listeners are attached before playback restarts, so the prepared and buffering
        // events reach them.
        previewVideo.restartPlayback();
    }

    public void stopPreviewVideo() {
        previewVideoContainer.setVisibility(View.GONE);
        previewVideo.stopPreview();
    }

    public void renderPreviewMode(boolean b) {
        topBar.setPreviewModeVisibility(b);
    }

    public void switchCamera(RecordMediaData data) {
        // A facing value of 0 sets the lighter state off. Any other value sets it on.
        if (data.getCameraFacing() == 0) {
            topBar.setLighterState(false);
        } else {
            topBar.setLighterState(true);
        }
    }

    public void setLightVisibility(int visibility) {
        topBar.setTopVisibility(visibility);
    }

    public void switchLighter(RecordMediaData data) {
        boolean lighterOpen = data.isFlashLightOn();
        View lighterIconView = findViewById(R.id.flash_light_view);
        // The icon tracks the flash state held in the data, not the current camera.
        lighterIconView.setBackgroundResource(lighterOpen ? R.mipmap.camera_flashlamp_ic : R.mipmap.camera_noflashlamp_ic);
    }
}
