/*
 * Drives the bottom bar of a segmented video recorder: holding the round button records one part,
 * releasing it ends the part, the left button deletes the last part, and the right button merges
 * all parts into one MP4 and switches to preview. The mode field picks record (16) or preview
 * (32), and refreshModeUi redraws the buttons to match. Recording state lives in recorder and
 * mediaObject, so setMediaData and setTarget must both run before the first touch. In preview, the
 * right button hands the file back through clickListener, finishes the activity and adds the video
 * to MediaStore, while the left button goes back to recording.
 */
package com.netease.yanxuan.module.image.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.image.video.activity.VideoRecordActivity;
import com.netease.yanxuan.module.image.video.presenter.VideoRecordPresenter;
import com.netease.yanxuan.module.video.widget.BottomIndicatorVideoProgressBar;

import app.permission.CameraAudioPermission;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.util3.ToastUtil2;
import app.ui.dialog2.DialogUtil;
import app.ui.dialog2.ProgressDialogUtil;
import app.video.edit.RecordMediaData;
import app.video.edit.Mp4Editor;
import app.base.libs.util.thread.ThreadUtil;
import util.collection.CollectionUtils2;
import app.file.FileUtils;
import picker.storage.ImagePickerFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VideoRecordBottomCtrl extends BaseToolBar implements View.OnLongClickListener {
    // 两侧按钮展开时的平移距离
    public static final int slideDistance = ScreenUtil.getScreenWidth() / 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_52dp);
    public View leftOperator;
    public View previewOperator;
    public View rightOperator;
    public View outerCircleOperator;
    /**
     * Holds 16 (record) or 32 (preview); the methods compare against these literal numbers rather
     * than the constants below.
     */
    public int mode;//是录制状态还是预览状态
    public MultiPartProgressView progressView;
    public RecordMediaData recorder;
    /**
     * 0x000000010 is hex for 16 and 0x000000020 is hex for 32, the same values the mode checks
     * use.
     */
    public static final int MODE_RECORD = 0x000000010;
    public static final int MODE_PREVIEW = 0x000000020;
    /**
     * Set from outside through setRecordProgress and recomputed after a part is deleted;
     * refreshModeUi shows the enabled next-step icon only from 3000 ms on.
     */
    public int currentDuration;
    /**
     * Created fresh in setMediaData; startRecording and stopRecording dereference it, so it must
     * be set before recording.
     */
    public MediaObject mediaObject;
    public TextView fakeButton;
    // 触摸被取消时丢弃当前片段
    public boolean stopPending;
    public TextView timeTips;
    public HeartBeatView heartBeatView;
    /**
     * Caps the number shown in the time tip; startRecording refuses a new part once the total
     * reaches 9900 ms, just under this cap.
     */
    public static final int MAX_DURATION = 10000;
    /**
     * True from startRecording until stopRecording ends or discards the part; touch-up, cancel and
     * the time tip all check it first.
     */
    public boolean recording;
    public VideoRecordActivity activity;
    public VideoRecordPresenter presenter;
    public String outputPath;
    public BottomIndicatorVideoProgressBar previewProgressBar;
    public TextView previewIcon;
    /**
     * Hex 0x22 is 34. playState is 33 while preview plays, 34 while paused, and -1 after leaving
     * preview.
     */
    private static final int PREVIEW_PAUSE = 0x0000000022;
    public int playState;
    /**
     * Cleared while the side buttons slide, so long presses that land during the 300 ms animation
     * start no recording.
     */
    public boolean controlsEnabled = true;

    private void setTopBarVisibility(int visibility) {
        presenter.renTopBar(visibility);
    }

    public void disableRecordControls() {
        setRecordControlsEnabled(false);
    }

    public VideoRecordBottomCtrl(@NonNull Context context) {
        super(context);
    }

    public VideoRecordBottomCtrl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createContentView() {
        // Passing this as the root attaches the layout to this bar, and inflate then returns the
        // bar itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_video_record_bottom_tool_bar, this);
    }

    @Override
    public void initViews() {
        // Starts in record mode, so the first refreshModeUi shows the round record button and
        // hides the preview controls.
        mode = MODE_RECORD;
        progressView = (MultiPartProgressView) rootView.findViewById(R.id.video_record_h_progress);
        previewProgressBar = (BottomIndicatorVideoProgressBar) rootView.findViewById(R.id.record_preview_progress_bar);
        timeTips = (TextView) rootView.findViewById(R.id.video_record_time_tips);
        leftOperator = rootView.findViewById(R.id.video_record_left_operator);
        outerCircleOperator = rootView.findViewById(R.id.video_record_outer_circle_operator);
        fakeButton = (TextView) rootView.findViewById(R.id.video_record_fake_button);
        heartBeatView = (HeartBeatView) rootView.findViewById(R.id.video_record_wave);
        previewOperator = rootView.findViewById(R.id.video_record_preview_operator);
        previewIcon = (TextView) rootView.findViewById(R.id.video_record_preview_icon);
        rightOperator = rootView.findViewById(R.id.video_record_right_operator);
        leftOperator.setOnClickListener(this);
        // The round button uses a custom touch listener with a 500 ms hold instead of a plain
        // long-click listener, so that lifting or cancelling the touch can end the part.
        setLongClick(new Handler(Looper.getMainLooper()), outerCircleOperator, 500, this);
        previewOperator.setOnClickListener(this);
        rightOperator.setOnClickListener(this);
        timeTips.setText(ResourceUtil.getString3(R.string.pia_video_record_default_pop_tip));
        refreshModeUi();
        progressView.startProgress();
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_record_left_operator:
                onLeftOperatorClick();
                return;
            case R.id.video_record_preview_operator:
                togglePreviewPlayback();
                return;
            case R.id.video_record_right_operator:
                onConfirmClick();
                return;
            default:
                return;
        }
    }

    /**
     * In record mode this deletes the current part; in preview mode it returns to recording and
     * drops the merged file. Either way the top bar is then shown or hidden to fit the new mode.
     */
    public final void onLeftOperatorClick() {
        if (mode == 16) {
            if (mediaObject != null) {
                MediaObject.MediaPart part = mediaObject.getCurrentPart();
                if (part != null) {
                    part.remove = false;
                    mediaObject.deletePart(part, true);
                    progressView.startProgress();
                    if (mediaObject.getParts().size() == 0) {
                        // When the last part is gone, the side buttons slide back to the centre
                        // and become GONE.
                        hideSideButtons();
                    }
                    currentDuration = mediaObject.getTotalDuration();
                    // Controls are turned back on because startRecording may have disabled them
                    // when the total reached 9900 ms.
                    setRecordControlsEnabled(true);
                    refreshModeUi();
                }
                if (CollectionUtils2.isCollectionEmpty(mediaObject.getParts())) {
                    timeTips.setText(ResourceUtil.getString3(R.string.pia_video_record_default_pop_tip));
                } else {
                    // Shows the remaining total in seconds; for example, parts of 2000 and 2500 ms
                    // give 4500 / 1000 = 4.5.
                    timeTips.setText(ResourceUtil.getFormattedString(R.string.pia_video_record_current_time, Float.valueOf(((float) mediaObject.getTotalDuration()) / 1000.0f)));
                }
            }
            if (progressView != null) {
                progressView.invalidate();
            }
        } else if (mode == 32) {
            mode = 16;
            // -1 matches neither 33 nor 34, so togglePreviewPlayback does nothing until preview
            // starts again.
            playState = -1;
            delayedStop = false;
            refreshModeUi();
            // Passing mode 16 with null paths tells the presenter to leave preview.
            presenter.previewVideo(mode, null, null);
            timeTips.setVisibility(View.VISIBLE);
            // The merged file is deleted only when there were two or more parts; the part files
            // are left in place so recording can go on.
            deleteTempVideos();
        }
        if (mode == 16) {
            presenter.setTopVisible();
        } else if (mode == 32) {
            presenter.setTopGone();
        }
    }

    /**
     * Flips between playing (33) and paused (34), swapping the icon and telling the presenter; in
     * any other state it does nothing.
     */
    public final void togglePreviewPlayback() {
        if (playState == 33) {
            playState = PREVIEW_PAUSE;
            previewIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.video_play_big_ic));
            presenter.pauseVideo();
        } else if (playState == PREVIEW_PAUSE) {
            playState = 33;
            previewIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.video_stop_big_ic));
            presenter.startAfterPause();
        }
    }

    /**
     * Besides enabling or disabling the buttons, this always shows the static button again and
     * hides the pulsing wave, which ends the recording look.
     */
    public final void setRecordControlsEnabled(boolean enabled) {
        if (enabled) {
            outerCircleOperator.setEnabled(true);
            fakeButton.setEnabled(true);
        } else {
            outerCircleOperator.setEnabled(false);
            fakeButton.setEnabled(false);
        }
        fakeButton.setVisibility(View.VISIBLE);
        heartBeatView.setVisibility(View.GONE);
    }

    /**
     * Redraws every button for the current mode; only 16 and 32 are handled, and any other value
     * leaves the views unchanged.
     */
    public final void refreshModeUi() {
        if (mode == 16) {
            leftOperator.setBackground(ResourceUtil.getDrawable2(R.mipmap.orderform_bigclose_ic));
            outerCircleOperator.setVisibility(View.VISIBLE);
            previewOperator.setVisibility(View.GONE);
            // With currentDuration at 2500 the disabled next-step icon shows; validateParts
            // enforces the same 3000 ms floor when the button is pressed.
            if (currentDuration < 3000) {
                rightOperator.setBackground(ResourceUtil.getDrawable2(R.mipmap.orderform_nextstep_dis_ic));
            } else {
                rightOperator.setBackground(ResourceUtil.getDrawable2(R.mipmap.orderform_nextstep_ic));
            }
            progressView.setVisibility(View.VISIBLE);
            previewProgressBar.setVisibility(View.GONE);
            // The presenter may still be null here if this runs before setTarget, so the call is
            // skipped.
            if (presenter != null) {
                presenter.renderPreviewMode(false);
            }
        } else if (mode == 32) {
            leftOperator.setBackground(ResourceUtil.getDrawable2(R.mipmap.orderform_previousstep_ic));
            outerCircleOperator.setVisibility(View.GONE);
            previewOperator.setVisibility(View.VISIBLE);
            previewIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.video_stop_big_ic));
            rightOperator.setBackground(ResourceUtil.getDrawable2(R.mipmap.orderform_confirm_ic));
            progressView.setVisibility(View.GONE);
            previewProgressBar.setVisibility(View.VISIBLE);
            if (presenter != null) {
                presenter.renderPreviewMode(true);
            }
        }
    }

    public void pausePreviewIfPlaying() {
        // Acts only while preview is playing and reuses the toggle, so state, icon and presenter
        // stay in step.
        if (mode == 32 && playState == 33) {
            togglePreviewPlayback();
        }
    }

    public void resumePreviewIfPaused() {
        if (mode == 32 && playState == PREVIEW_PAUSE) {
            playState = 33;
            // Only the state and icon change here; no presenter call is made.
            previewIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.goods_video_ic_pause));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true marks the long press as handled.
        startRecording();
        return true;
    }

    public void setClickEventListener(ToolBarClickListener toolBarClickListener) {
        clickListener = toolBarClickListener;
    }

    /**
     * ACTION_DOWN (0) schedules the long click. ACTION_UP (1) cancels it and ends any running
     * part. ACTION_CANCEL (3) cancels it and throws away a running part.
     */
    public void setLongClick(final Handler handler, final View target, final long duration, final View.OnLongClickListener longClick) {
        // Runs the long-click handler once the hold delay passes without a touch-up or cancel.
        final Runnable runnable = new Runnable() {
            public void run() {
                if (longClick != null) {
                    longClick.onLongClick(target);
                }
            }
        };
        target.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case 0:
                        handler.postDelayed(runnable, duration);
                        break;
                    case 1:
                        handler.removeCallbacks(runnable);
                        onRecordTouchUp();
                        break;
                    case 3:
                        handler.removeCallbacks(runnable);
                        if (recording) {
                            stopPending = true;
                            stopRecording();
                        }
                        break;
                }
                // Every event is consumed, so the view never runs its own click or long-click
                // handling.
                return true;
            }
        });
    }

    /**
     * A touch-up before the 500 ms hold finishes just removes the pending start, since recording
     * is still false.
     */
    public void onRecordTouchUp() {
        if (recording) {
            stopRecording();
        }
    }

    /**
     * With stop true during recording, this marks a delayed stop, disables the controls, ends the
     * current part, and after 1000 ms runs onConfirmClick to merge and open preview.
     */
    public void scheduleStopRecording(boolean stop) {
        if (stop && recording) {
            delayedStop = true;
            setRecordControlsEnabled(false);
            stopRecording();
            ThreadUtil.postDelayed(new Runnable() {
                public void run() {
                    onConfirmClick();
                }
            }, 1000);
        }
    }

    // 自动停止后延时结束当前片段
    public boolean delayedStop = false;

    public void updateRecordTimeTip(final int duration1) {
        if (recording) {
            // Clamps the shown time, so 10240 ms is shown as 10.0 rather than 10.24.
            int realDuration = duration1 > MAX_DURATION ? MAX_DURATION : duration1;
            timeTips.setText(ResourceUtil.getFormattedString(R.string.pia_video_record_current_time, Float.valueOf(((float) realDuration) / 1000.0f)));
        }
    }

    /**
     * Record mode validates the parts and merges them asynchronously; preview mode returns the
     * merged file and closes the activity.
     */
    public final void onConfirmClick() {
        int index;
        if (mode == 16) {
            if (validateParts()) {
                ProgressDialogUtil.showProgressDialogCancelable(activity, false);
                // Shows a non-cancelable progress dialog while the merge runs; hasParts false
                // means no output, and the error toast is posted 10 ms after the dialog is
                // dismissed.
                Mp4Editor.mergeSegments(activity, mediaObject.getParts(), new Mp4Editor.OnMergeListener() {
                    public void onResult(boolean hasParts, final String outputFile) {
                        if (hasParts) {
                            ThreadUtil.post(new Runnable() {
                                public void run() {
                                    // A thumbnail is cut from the merged file before preview; if
                                    // none can be saved, the bar stays in record mode and shows an
                                    // error.
                                    final String path = VideoRecordBottomCtrl.this.saveVideoFrame(outputFile);
                                    ProgressDialogUtil.dismissProgressDialog(activity);
                                    if (TextUtils.isEmpty(path)) {
                                        LogUtils2.reportError("获取视频缩略图失败，很可能是权限问题或者是分辨率不支持");
                                        ToastUtil2.showLong(ResourceUtil.getString3(R.string.pia_video_record_error_tip));
                                        return;
                                    }
                                    VideoRecordBottomCtrl.this.mode = 32;
                                    playState = 33;
                                    refreshModeUi();
                                    // outputPath is kept so that preview confirm and
                                    // deleteTempVideos can reach the merged file.
                                    outputPath = outputFile;
                                    presenter.previewVideo(mode, path, outputFile);
                                    // INVISIBLE, so the tip keeps its layout space while hidden.
                                    timeTips.setVisibility(View.INVISIBLE);
                                }
                            });
                            return;
                        }
                        ProgressDialogUtil.dismissProgressDialog(activity);
                        ThreadUtil.postDelayed(new Runnable() {
                            public void run() {
                                LogUtils2.reportError("视频合成失败");
                                ToastUtil2.showLong(ResourceUtil.getString3(R.string.pia_video_record_error_tip));
                            }
                        }, 10);
                    }
                });
            } else {
                return;
            }
        } else if (mode == 32) {
            // With false, the part files are deleted only when two or more parts exist, and the
            // merged output is kept.
            deleteRecordedParts(false);
            PhotoInfo resultPhoto = new PhotoInfo();
            resultPhoto.setFilePath(outputPath);
            resultPhoto.setAlbumName("file://" + outputPath);
            resultPhoto.setVideo(true);
            ArrayList<PhotoInfo> resultList = new ArrayList<>();
            resultList.add(resultPhoto);
            clickListener.onButtonClickEvent(BaseToolBar.MediaToolBarClickEvent.BOTTOM_SAVE_AND_BACK_EVENT, resultList);
            activity.finish();
            long totalDuration = 0;
            // The total comes from the in-memory part durations, which stay readable after the
            // part files were deleted above.
            for (index = 0; index < mediaObject.getParts().size(); index++) {
                totalDuration += (long) ((MediaObject.MediaPart) mediaObject.getParts().get(index)).duration;
            }
            insertVideoToGallery(getContext(), outputPath, totalDuration);
        }
        // The merge is asynchronous, so this runs before its result arrives; failed validation
        // returns early and skips it.
        presenter.setTopGone();
    }

    /**
     * Adds the merged file to the shared video collection with the summed part duration in
     * milliseconds and an MP4 MIME type.
     */
    public void insertVideoToGallery(Context context, String videoPath, long duration) {
        long current = System.currentTimeMillis();
        ContentValues values = buildVideoValues(videoPath);
        values.put("datetaken", Long.valueOf(current));
        values.put("duration", Long.valueOf(duration));
        values.put("mime_type", "video/mp4");
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Keys are MediaStore column names written as strings; _data holds the absolute path and _size
     * the file length at this moment.
     */
    public final ContentValues buildVideoValues(String videoPath) {
        ContentValues values = new ContentValues();
        File file = new File(videoPath);
        long current = System.currentTimeMillis();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("date_modified", Long.valueOf(current));
        values.put("date_added", Long.valueOf(current));
        values.put("_data", file.getAbsolutePath());
        values.put("_size", Long.valueOf(file.length()));
        return values;
    }

    /**
     * getFrameAtTime with no argument lets the retriever pick a frame; the retriever is released
     * whether or not saving works.
     */
    public final String saveVideoFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return saveBitmapToFile(retriever.getFrameAtTime());
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public final String saveBitmapToFile(Bitmap bitmap) {
        // The JPEG is named from the current time in milliseconds inside the picker's image
        // storage; no storage path means null.
        String path = ImagePickerFiles.getFilePath("" + System.currentTimeMillis(), StorageType.TYPE_IMAGE);
        if (path == null) {
            return null;
        }
        File newFile = new File(path);
        // Any existing file with that name is removed first so the new frame replaces it.
        if (newFile.exists()) {
            newFile.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newFile);
            // Full-quality JPEG; a null bitmap throws here, and the catch returns null, which
            // onConfirmClick treats as a failure.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return newFile.getAbsolutePath();
        } catch (Exception e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Two checks run in order: every part file must exist, then there must be parts with at least
     * 3000 ms in total. Each failure shows its own toast and returns false.
     */
    public final boolean validateParts() {
        Object notExist = null;
        for (int i = 0; i < this.mediaObject.getParts().size(); i++) {
            String part = ((MediaObject.MediaPart) this.mediaObject.getParts().get(i)).mediaPath;
            if (TextUtils.isEmpty(part) || !FileUtils.exists(part)) {
                // Any non-null value marks that a part file is missing; the loop stops at the
                // first one.
                notExist = 1;
                break;
            }
        }
        if (notExist != null) {
            LogUtils2.reportError("视频文件不存在，可能是权限被关了");
            ToastUtil2.showLong(ResourceUtil.getString3(R.string.pia_video_record_error_tip));
            return false;
        } else if (this.mediaObject != null && (CollectionUtils2.isCollectionEmpty(this.mediaObject.getParts()) || this.mediaObject.getTotalDuration() < 3000)) {
            ToastUtil2.showLong(ResourceUtil.getString3(R.string.pia_video_record_too_short));
            return false;
        } else {
            return true;
        }
    }

    public final void startRecording() {
        // New parts may start only below 9900 ms in total; at or above it the controls are
        // disabled instead.
        if (mediaObject == null || mediaObject.getTotalDuration() < 9900.0d) {
            if (controlsEnabled) {
                if (CameraAudioPermission.getInstance().hasPermission()) {
                    // The side buttons are hidden only when earlier parts exist, because only then
                    // are they shown.
                    if (mediaObject != null && !CollectionUtils2.isCollectionEmpty(mediaObject.getParts())) {
                        setSideBtnVisibility(View.GONE);
                    }
                    fakeButton.setVisibility(View.GONE);
                    heartBeatView.setVisibility(View.VISIBLE);
                    heartBeatView.start();
                    // The part file is named from the current local time to the second with an
                    // .mp4 suffix.
                    recorder.setOutputFileName(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4");
                    recorder.startRecord();
                    recording = true;
                    // The part starts after startRecord so that getOutputPath returns the file
                    // just opened for this part.
                    mediaObject.startPart(0, recorder.getOutputPath());
                    progressView.setData(mediaObject, this);
                    setTopBarVisibility(View.INVISIBLE);
                    return;
                }
                // Without camera and audio permission no part starts, and the permission dialog
                // opens 500 ms later.
                Runnable permissionDialogTask = new Runnable() {
                    public void run() {
                        DialogUtil.showPermissionDialog(VideoRecordBottomCtrl.this.getContext(), R.string.pia_yx_app_need_audio_permission_alert);
                    }
                };
                ThreadUtil.postDelayed(permissionDialogTask, 500);
                return;
            }
            return;
        }
        setRecordControlsEnabled(false);
    }

    /**
     * With true, part files are deleted as soon as any part exists, and in preview the merged file
     * is deleted too; with false, see the note in onConfirmClick.
     */
    public void deleteRecordedParts(boolean deleteOutput) {
        if (!(mediaObject == null || CollectionUtils2.isCollectionEmpty(mediaObject.getParts()) || mediaObject.getParts().size() <= (deleteOutput ? 0 : 1))) {
            for (MediaObject.MediaPart part : mediaObject.getParts()) {
                FileUtils.deleteFile(part.mediaPath);
            }
        }
        if (mode == 32 && deleteOutput) {
            deleteTempVideos();
        }
    }

    public void deleteTempVideos() {
        // Two or more parts are required before outputPath is deleted; with one part the file is
        // left in place.
        if (mediaObject != null && !CollectionUtils2.isCollectionEmpty(mediaObject.getParts()) && mediaObject.getParts().size() > 1) {
            FileUtils.deleteFile(outputPath);
        }
    }

    /**
     * Changes visibility only; the slide offsets set by the animations stay as they are.
     */
    public void setSideBtnVisibility(int visibility) {
        leftOperator.setVisibility(visibility);
        rightOperator.setVisibility(visibility);
        setTopBarVisibility(visibility);
    }

    /**
     * Ends the current part one of three ways: discarded on touch cancel, discarded when too
     * short, or kept; it then restores the buttons.
     */
    public final void stopRecording() {
        if (mediaObject != null && recorder != null) {
            MediaObject.MediaPart part = mediaObject.getCurrentPart();
            // With no current part, the recorder is only told to cancel and the UI is left as is.
            if (part == null) {
                recorder.cancelRecord();
                return;
            }
            if (part != null && part.recording) {
                part.recording = false;
                part.endTime = System.currentTimeMillis();
                // The duration comes from wall-clock times, and the cut range starts as the whole
                // part.
                part.duration = (int) (part.endTime - part.startTime);
                part.cutStartTime = 0;
                part.cutEndTime = part.duration;
            }
            // Set by a cancelled touch, so the part and its recording are dropped and the flag is
            // cleared for the next touch.
            if (stopPending && part != null) {
                part.recording = false;
                progressView.stopProgress();
                recorder.cancelRecord();
                mediaObject.deletePart(part, true);
                stopPending = false;
                recording = false;
                if (!CollectionUtils2.isCollectionEmpty(mediaObject.getParts())) {
                    setSideBtnVisibility(View.VISIBLE);
                } else {
                    setTopBarVisibility(View.VISIBLE);
                }
                fakeButton.setVisibility(View.VISIBLE);
                heartBeatView.setVisibility(View.GONE);
                heartBeatView.stop();
            } else if (part != null) {
                progressView.stopProgress();
                if (delayedStop) {
                    // The recorder is stopped only once the part reaches 1000 ms; for example, a
                    // 400 ms part stops 600 ms later.
                    int extraDelay = 1000 - part.duration;
                    ThreadUtil.postDelayed(new Runnable() {
                        public void run() {
                            recorder.stopRecord();
                        }
                    }, extraDelay);
                } else if (part.duration < 800) {
                    recorder.cancelRecord();
                    mediaObject.deletePart(part, true);
                    ToastUtil2.showLong(ResourceUtil.getString3(R.string.pia_video_record_part_too_short));
                    if (!CollectionUtils2.isCollectionEmpty(mediaObject.getParts())) {
                        // This runs before recording is set false below, so the tip's recording
                        // guard still passes.
                        updateRecordTimeTip(mediaObject.getTotalDuration());
                    } else {
                        timeTips.setText(ResourceUtil.getString3(R.string.pia_video_record_default_pop_tip));
                    }
                } else {
                    recorder.stopRecord();
                }
                recording = false;
                fakeButton.setVisibility(View.VISIBLE);
                heartBeatView.setVisibility(View.GONE);
                heartBeatView.stop();
                // Exactly one part means this was the first, so the side buttons slide out from
                // the centre; later parts only make them visible again.
                if (mediaObject.getParts() != null && mediaObject.getParts().size() == 1) {
                    showSideButtons();
                    setTopBarVisibility(0);
                } else {
                    setSideBtnVisibility(0);
                }
            }
            // Redraws the next-step icon, which depends on currentDuration passing 3000 ms.
            refreshModeUi();
        }
    }

    /**
     * Slides the left and right buttons out from the centre by slideDistance, half the screen
     * width less 52dp; for example, 1080 px width and 156 px give 384 px each way.
     */
    public void showSideButtons() {
        controlsEnabled = false;
        leftOperator.setVisibility(View.VISIBLE);
        rightOperator.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(leftOperator, View.TRANSLATION_X, 0f, (float) (-slideDistance)),
                ObjectAnimator.ofFloat(rightOperator, View.TRANSLATION_X, 0f, (float) slideDistance)
        );
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                controlsEnabled = true;
            }
        });
        set.setDuration(300).start();
    }

    /**
     * Slides both buttons back to the centre and then makes them GONE; recording stays blocked
     * until the animation ends.
     */
    public void hideSideButtons() {
        controlsEnabled = false;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(leftOperator, View.TRANSLATION_X, (float) (-slideDistance), 0f),
                ObjectAnimator.ofFloat(rightOperator, View.TRANSLATION_X, (float) slideDistance, 0f)
        );
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                leftOperator.setVisibility(View.GONE);
                rightOperator.setVisibility(View.GONE);
            }
        });
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                controlsEnabled = true;
            }
        });
        set.setDuration(300).start();
    }

    /**
     * Replaces any earlier parts with an empty MediaObject, so it must be called before recording
     * and not between parts.
     */
    public void setMediaData(RecordMediaData recorder) {
        this.recorder = recorder;
        this.mediaObject = new MediaObject();
    }

    /**
     * The activity is used for dialogs and finish, and the presenter is used for preview, playback
     * and the top bar.
     */
    public void setTarget(VideoRecordActivity activity, VideoRecordPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * Forwards the playback position to the preview bar, which shows only in preview mode.
     */
    public void updatePreviewProgress(int currentPosition, int totalDuration, int totalCount) {
        previewProgressBar.updateProgressWithMax(currentPosition, totalDuration, totalCount);
    }

    public void release() {
    }

    public void setRecordProgress(int progress) {
        // Feeds the 3000 ms check in refreshModeUi; the value takes effect only at the next
        // redraw.
        currentDuration = progress;
    }
}
