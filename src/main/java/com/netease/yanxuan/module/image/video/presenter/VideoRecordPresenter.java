/*
 * Handles toolbar events and navigation for the video recording screen around a VideoRecorder that
 * initData creates and hands to the activity for camera switching, flash and the bottom control
 * bar. Recorded clips arrive as a List<PhotoInfo> in the click event's listener argument and are
 * forwarded to the activity's static pick listener. Back navigation cancels at once when nothing
 * has been recorded, and otherwise asks for confirmation before clearing the recorded files.
 * initData must run before camera or flash clicks, because they pass mMediaUtils, which is null
 * until then. The remaining methods delegate straight to the activity.
 */
package com.netease.yanxuan.module.image.video.presenter;

import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import camera.VideoRecorder;
import app.dialog2.DialogUtils;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.talnolor.module.image.video.activity.VideoRecordActivity;
import com.netease.talnolor.module.image.video.view.BaseToolBar;
import com.netease.yxabstract.R;

import java.util.List;

/**
 * 录制视频的逻辑处理类
 */

public class VideoRecordPresenter extends BasePresenter<VideoRecordActivity> implements BaseToolBar.ClickEventListener {
    /**
     * Created in initData; null before that.
     */
    private VideoRecorder mMediaUtils;

    public VideoRecordPresenter(VideoRecordActivity target) {
        super(target);
    }

    @Override
    public void onButtonClickEvent(BaseToolBar.MediaToolBarClickEvent event, Object listener) {
        if (event.equals(BaseToolBar.MediaToolBarClickEvent.BACK_CLICK_EVENT)) {
            onBackPressed();
        } else if (event.equals(BaseToolBar.MediaToolBarClickEvent.CAMERA_CLICK_EVENT)) {
            target.switchCamera(mMediaUtils);
        } else if (event.equals(BaseToolBar.MediaToolBarClickEvent.FLASH_CLICK_EVENT)) {
            target.switchLighter(mMediaUtils);
        } else if (event.equals(BaseToolBar.MediaToolBarClickEvent.BOTTOM_SAVE_AND_BACK_EVENT)) {
            // A null payload is ignored; any other value is cast unchecked, so a non-list payload
            // fails with ClassCastException.
            if (listener == null) {
                return;
            }
            if (VideoRecordActivity.getVideoPickListener() != null) {
                List<PhotoInfo> photos = (List<PhotoInfo>) listener;
                VideoRecordActivity.getVideoPickListener().onAlbumLoaded(null, photos);
            }
        }
    }

    public void initData(SurfaceView surfaceView) {
        mMediaUtils = new VideoRecorder(target);
        mMediaUtils.setMode(1);
        mMediaUtils.setSurfaceView(surfaceView);              //output display  预览视频
        target.initBottomBar(mMediaUtils);
    }

    public void onBackPressed() {
        // If the bottom control or its media object is missing, back does nothing.
        if (target.getBottomCtrl() != null && target.getBottomCtrl().getMediaObject() != null) {
            // With no recorded parts there is nothing to lose, so the pick is cancelled and the
            // screen closes without a prompt.
            if (CollectionUtils.isEmpty(target.getBottomCtrl().getMediaObject().getParts())) {
                if (VideoRecordActivity.getVideoPickListener() != null) {
                    VideoRecordActivity.getVideoPickListener().onPickCanceled();
                }
                target.finish();
                return;
            }
            //如果有视频，退出的时候有提示
            DialogUtils.showDialogSafely(DialogUtils.newDialogBuilder(target)
                    .setMessage(ResourceUtil.getString(R.string.pia_video_record_back_tip))
                    .setTextColor(ResourceUtil.getColor(R.color.yx_text_common))
                    .setNegativeText(ResourceUtil.getString(R.string.cancel))
                    .setPositiveText(ResourceUtil.getString(R.string.exit)).setCancelable(false)
                    .setPositiveListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int id) {
                            // Only the positive button discards the recording; cancel leaves the
                            // clips and screen as they are.
                            quitAndDeleteVideos();
                            return true;
                        }
                    }).createDialog()
            );
        }
    }

    /**
     * Cancels the pick, clears the recorded media files through the bottom control, then finishes.
     */
    private void quitAndDeleteVideos() {
        if (VideoRecordActivity.getVideoPickListener() != null) {
            VideoRecordActivity.getVideoPickListener().onPickCanceled();
        }
        target.getBottomCtrl().clearMediaFiles(true);
        target.finish();
    }

    public void setTopGone() {
        target.setLightVisibility(View.GONE);
    }

    public void setTopVisible() {
        target.setLightVisibility(View.VISIBLE);
    }

    public void renTopBar(int visibility) {
        target.getTopBar().setTopVisibility(visibility);
    }

    public void renderPreviewMode(boolean previewMode) {
        target.renderPreviewMode(previewMode);
    }

    public void pauseVideo() {
        target.pauseVideo();
    }

    public void startAfterPause() {
        target.startAfterPause();
    }

    /**
     * 预览视频
     *
     * @param code     32开始预览，16停止预览
     * @param videoDir 视频文件夹
     * @param fileName 视频文件名
     */
    public void previewVideo(int code, String videoDir, String fileName) {
        // Any code other than 32 or 16 is ignored.
        if (code == 32) {
            target.startPreviewVideo(videoDir, fileName);
        } else if (code == 16) {
            target.stopPreviewVideo();
        }
    }
}
