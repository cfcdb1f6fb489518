/*
 * Runs a fullscreen video-recording screen: the camera preview draws into a SurfaceView handed to
 * VideoRecordPresenter, and a finished clip plays back in a looping preview over the same area.
 * onCreate sets fullscreen, inflates the layout, reads the compression flag and then sizes and
 * binds the views. initBottomBar binds the bottom controls to a VideoRecorder, while switchCamera,
 * switchLighter, startPreviewVideo and stopPreviewVideo update the UI from it. hasOnStopped links
 * onStop to the next onPrepared, so the bottom bar's preview icon is reset when playback resumes
 * after the page stopped. The picker callback travels through a static field set by start and read
 * through getVideoPickListener.
 */
package com.netease.talnolor.module.image.video.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.image.video.presenter.VideoRecordPresenter;
import com.netease.talnolor.module.image.video.view.RecordPreviewVideoView;
import com.netease.talnolor.module.image.video.view.VideoRecordBottomCtrl;
import com.netease.yanxuan.module.image.video.view.VideoRecordTopToolBar;
import com.netease.yxabstract.R;

import app.photopicker.callback.PhotoPickerCallback;
import util.ScreenUtils2;

import camera.VideoRecorder;

@HTRouter(url = VideoRecordActivity.ROUTER_URL)
public class VideoRecordActivity extends BaseBlankActivity<VideoRecordPresenter> {
    public static final String ROUTER_HOST = "videorecord";
    public static final String ROUTER_URL = "talnolor://videorecord";
    /**
     * Together these give the 9:16 aspect used to size the preview container.
     */
    public static final int SURFACE_PREVIEW_WIDTH = 1080;
    public static final int SURFACE_PREVIEW_HEIGHT = 1920;
    private VideoRecordTopToolBar topBar;
    private View middleContainer;
    private SurfaceView surfaceViewForCamera;
    private View previewVideoContainer;
    private RecordPreviewVideoView previewVideo;
    private VideoRecordBottomCtrl bottomCtrl;
    private static PhotoPickerCallback s_videoPickListener;
    private boolean hasOnStopped;
    /**
     * Stays false unless the launching Intent carries "video_compress".
     */
    private boolean mVideoCompress = false;

    private void initData() {
        if (getIntent().hasExtra("video_compress")) {
            mVideoCompress = getIntent().getBooleanExtra("video_compress", false);
        }
    }

    private void initViews() {
        int scale = ScreenUtils2.getScreenWidth() / SURFACE_PREVIEW_WIDTH;
        topBar = findViewById(R.id.video_record_top_bar);
        topBar.setClickEventListener(presenter);

        middleContainer = findViewById(R.id.preview_container);
        int w = ScreenUtils2.getScreenWidth();
        ViewGroup.LayoutParams lp = middleContainer.getLayoutParams();
        lp.width = w;
        // Height keeps the 1080x1920 aspect at full width; for example, a 720 px screen gives 720
        // * 1920 / 1080 = 1280 px.
        lp.height = (int) (w * SURFACE_PREVIEW_HEIGHT * 1.0f / SURFACE_PREVIEW_WIDTH);
        middleContainer.setLayoutParams(lp);

        surfaceViewForCamera = findViewById(R.id.video_surface_view);
        previewVideoContainer = findViewById(R.id.video_preview_container);
        previewVideo = findViewById(R.id.merged_video_preview);
        bottomCtrl = findViewById(R.id.video_record_bottom_bar);
        // Must come after the views are looked up, because the presenter receives the camera
        // surface here.
        presenter.initData(surfaceViewForCamera);
    }

    /**
     * Stores the listener before launching, so it is already set when the new screen reads it.
     */
    public static void start(Context context, PhotoPickerCallback videoPickListener, boolean videoCompress) {
        Intent intent = new Intent();
        intent.setClass(context, VideoRecordActivity.class);
        intent.putExtra("video_compress", videoCompress);
        VideoRecordActivity.s_videoPickListener = videoPickListener;
        context.startActivity(intent);
    }

    /**
     * Shows the white mask, resets the top bar's lighter state and disables recording in the
     * bottom bar.
     */
    public void disableRecordBtn() {
        findViewById(R.id.white_mask).setVisibility(View.VISIBLE);
        topBar.setLighterState(false);
        bottomCtrl.disableRecordButton();
    }

    /**
     * The target and presenter are bound first, then the compression flag from the Intent and the
     * recorder are passed on.
     */
    public void initBottomBar(VideoRecorder videoRecorder) {
        bottomCtrl.setTarget(this, presenter);
        bottomCtrl.setVideoCompress(mVideoCompress);
        bottomCtrl.setMediaData(videoRecorder);
        bottomCtrl.setClickEventListener(presenter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must do this in order to display full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_video_record);
        // initData runs before initViews so that mVideoCompress is already read when the bottom
        // bar is configured.
        initData();
        initViews();
        trySetVerticalOrientation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bottomCtrl.onReset();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Consumed and cleared by the preview's onPrepared listener.
        hasOnStopped = true;
        bottomCtrl.pausePreviewIfPlaying();
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so the screen only closes if the presenter chooses to close it.
        presenter.onBackPressed();
    }

    public void startAfterPause() {
        previewVideo.startPlayback();
    }

    public void pauseVideo() {
        previewVideo.pause();
    }

    /**
     * Shows the preview layer over the recording area and sizes it to middleContainer's measured
     * size, which is zero before layout. Both listeners are attached before reloadAndPlay so the
     * prepare and buffering events reach them.
     */
    public void startPreviewVideo(String videoThumbnail, String videoPath) {
        previewVideoContainer.setVisibility(View.VISIBLE);
        previewVideo.setBottomController(bottomCtrl);
        previewVideo.setVideoPath(videoPath);
        previewVideo.setResize(middleContainer.getMeasuredWidth(), middleContainer.getMeasuredHeight());
        previewVideo.setVideoThumbnail(videoThumbnail);
        previewVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Cleared here so the icon reset happens once per stop, not on every prepare.
                if (hasOnStopped) {
                    // 页面停止后重新播放时重置预览控件
                    bottomCtrl.resetPreviewIcon();
                    hasOnStopped = false;
                }

                // Preparation ends any loading dialog from buffering; playback then starts and
                // loops until stopPreviewVideo.
                LoadingDialogHelper.dismiss(VideoRecordActivity.this);
                mp.start();
                mp.setLooping(true);
            }
        });
        previewVideo.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Shows the loading dialog while the player buffers and hides it when buffering
                // ends; returning false reports the event as unhandled.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    LoadingDialogHelper.show(VideoRecordActivity.this, false);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    LoadingDialogHelper.dismiss(VideoRecordActivity.this);
                }
                return false;
            }
        });
        previewVideo.reloadAndPlay();
    }

    /**
     * Hides the layer before stopping, so the camera surface below is visible again.
     */
    public void stopPreviewVideo() {
        previewVideoContainer.setVisibility(View.GONE);
        previewVideo.stopPlayback();
    }

    public void switchCamera(VideoRecorder videoRecorder) {
        // The recorder returns the new camera ID: ID 0 turns the lighter state off, and any other
        // ID turns it on.
        int cameraID = videoRecorder.switchCamera();
        if (cameraID == 0) {
            topBar.setLighterState(false);
        } else {
            topBar.setLighterState(true);
        }
    }

    public void switchLighter(VideoRecorder videoRecorder) {
        // toggleFlash returns the new flash state, and the flash icon is switched to match it.
        boolean hasLighterOn = videoRecorder.toggleFlash();
        findViewById(R.id.flash_light_view).setBackgroundResource(hasLighterOn ? R.mipmap.camera_flashlamp_ic : R.mipmap.camera_noflashlamp_ic);
    }

    public static PhotoPickerCallback getVideoPickListener() {
        return s_videoPickListener;
    }

    public VideoRecordBottomCtrl getBottomCtrl() {
        return bottomCtrl;
    }

    @Override
    public void initPresenter() {
        presenter = new VideoRecordPresenter(this);
    }

    @Override
    public String getPageUrl() {
        return ROUTER_URL;
    }

    public VideoRecordTopToolBar getTopBar() {
        return topBar;
    }

    /**
     * Passes the flag straight to the top bar, which decides what it shows in preview mode.
     */
    public void renderPreviewMode(boolean opaque) {
        topBar.setPreviewModeVisibility(opaque);
    }

    // 设置top图标显隐
    public void setLightVisibility(int visibility) {
        topBar.setTopVisibility(visibility);
    }
}
