/*
 * Implements the bottom toolbar of a video capture screen as a two-mode state machine held in the
 * mode and playState fields. In record mode, holding the ring view records a segment into
 * mediaObject and releasing stops it; the left button drops the newest segment and the right
 * button merges all segments into one file. A successful merge switches to preview mode, where the
 * centre button pauses and resumes playback, the left button returns to recording and the right
 * button optionally compresses the file, hands it to clickListener and finishes the activity.
 * setTarget and setMediaData must run before recording starts, and setClickEventListener must run
 * before the result is confirmed.
 */
package com.netease.talnolor.module.image.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import camera.VideoRecorder;
import app.util3.CollectionUtils;
import app.dialog2.DialogUtils;
import app.file.FileUtils;
import app.dialog.LoadingDialogHelper;
import app.permission.VideoPermission;
import com.netease.libs.yxstorage.storage.StorageUtils;
import app.task.MainThreadUtils;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util.ToastUtils;
import app.callback2.TaskCallback;
import app.callback2.VideoProcessor;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.module.image.video.activity.VideoRecordActivity;
import com.netease.yanxuan.module.image.video.presenter.VideoRecordPresenter;
import com.netease.yanxuan.module.video.widget.BottomIndicatorVideoProgressBar;
import com.netease.yxabstract.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import com.netease.yanxuan.module.image.video.view.HeartBeatView;

/**
 * 视频录制底部组件
 */
public class VideoRecordBottomCtrl extends BaseToolBar implements View.OnLongClickListener {

    /**
     * Distance each side button slides out from the centre: half the screen width minus that
     * dimension. For example, a 1080 px wide screen with the dimension at 156 px gives 540 - 156 =
     * 384 px.
     */
    public static final int SLIDE_OFFSET = ScreenUtils2.getScreenWidth() / 2 - ResourceUtil.getDimensionPixelSize(R.dimen.size_52dp);
    /**
     * Set by setMediaData; stopRecording returns at once while it is null.
     */
    public VideoRecorder recorder;
    public MultiPartProgressView progressView;
    public BottomIndicatorVideoProgressBar previewProgressBar;
    public TextView timeTips;
    public View leftOperator;
    public View rightOperator;
    public View outerCircle;
    public HeartBeatView heartBeatView;
    public TextView fakeButton;
    public View previewOperator;
    public TextView previewIcon;
    public VideoRecordActivity activity;
    public VideoRecordPresenter presenter;
    /**
     * True from startRecording until stopRecording finishes; touch release, cancel handling,
     * updateTimeTip and scheduleAutoStop all check it.
     */
    public boolean recording;
    /**
     * Holds the recorded segments; every call to setMediaData replaces it with an empty one.
     */
    public MediaObject mediaObject;
    // 16：录制模式，32：预览模式
    public int mode;
    // 33：预览播放中，34：预览已暂停
    public int playState;
    /**
     * Total recorded milliseconds that refreshModeUi compares with 3000 to choose the enabled or
     * disabled next-step icon.
     */
    public int recordProgress;
    /**
     * Path of the merged video, set once the preview thumbnail is ready; saveVideo and
     * deleteVideoFile read it.
     */
    public String videoPath;
    /**
     * Cleared while the side buttons slide, so startRecording ignores long presses until the 300
     * ms animation ends.
     */
    public boolean operable = true;
    /**
     * When true, saveVideo compresses before returning the video; otherwise the merged file is
     * returned as it is.
     */
    public boolean videoCompress = false;
    /**
     * Set by a touch cancel so that stopRecording throws the current segment away instead of
     * saving it.
     */
    public boolean pendingStop;
    /**
     * Set by scheduleAutoStop so that stopRecording delays the save rather than judging the
     * segment's length; going back from preview clears it.
     */
    public boolean pendingAutoStop = false;

    public VideoRecordBottomCtrl(@NonNull Context context) {
        super(context);
    }

    public VideoRecordBottomCtrl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads one frame chosen by the retriever and writes it as a JPEG through saveBitmap,
     * returning that path or null. An exception from setDataSource still reaches the caller, but
     * only after the finally block has released the retriever.
     */
    public final String extractFrame(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            Bitmap bitmap = retriever.getFrameAtTime();
            return saveBitmap(bitmap);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void setRecordProgress(int recordProgress) {
        this.recordProgress = recordProgress;
    }

    /**
     * Makes a press on the view start recording only after it has been held for delayTime ms.
     * ACTION_DOWN schedules the long-click runnable, and ACTION_UP cancels it and stops any
     * recording. So a tap shorter than the delay never starts recording, and onTouchRelease has
     * nothing to stop. Returning true consumes every event, so the view's own touch handling never
     * runs.
     */
    public void setLongClick(final Handler handler, final View view, final long delayTime, final View.OnLongClickListener longClickListener) {
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                if (longClickListener != null) {
                    longClickListener.onLongClick(view);
                }
            }
        };
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int pressAction = event.getAction();
                switch (pressAction) {
                    case MotionEvent.ACTION_DOWN:
                        handler.postDelayed(run, delayTime);
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(run);
                        onTouchRelease();
                        break;
                    // A cancelled gesture, such as a parent taking over the touch, discards the
                    // running segment through the pendingStop branch of stopRecording.
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(run);
                        if (recording) {
                            pendingStop = true;
                            stopRecording();
                        }
                        break;
                    default:
                }
                return true;
            }
        });
    }

    @Override
    public boolean onLongClick(View v) {
        startRecording();
        return true;
    }

    public void setVideoCompress(boolean videoCompress) {
        this.videoCompress = videoCompress;
    }

    public void onReset() {

    }

    private void setVideoPath(String outputPath) {
        PhotoInfo info = new PhotoInfo();
        info.setFilePath(outputPath);
        info.setFileUri("file://" + outputPath);
        info.setVideo(true);
        List<PhotoInfo> photoInfoList = new ArrayList<>();
        photoInfoList.add(info);
        clickListener.onButtonClickEvent(BaseToolBar.MediaToolBarClickEvent.BOTTOM_SAVE_AND_BACK_EVENT, photoInfoList);
        activity.finish();
    }


    /**
     * Receives the result of merging the segments: success posts the thumbnail step to the main
     * thread, while cancel and error only dismiss the loading dialog, and error also shows a
     * toast. Progress reports are ignored.
     */
    private class VideoMergeCallback implements TaskCallback {

        private final String outputPath;

        VideoMergeCallback(String outputPath) {
            this.outputPath = outputPath;
        }

        @Override
        public void onFinish() {
            MainThreadUtils.runOnMainThread(new PreviewThumbnailTask());
        }

        @Override
        public void onCancel() {
            LoadingDialogHelper.dismiss(activity);
        }

        @Override
        public void onError(String message) {
            LoadingDialogHelper.dismiss(activity);
            LogUtil.reportError("视频合成失败");
            ToastUtils.show(ResourceUtil.getString(R.string.pia_video_record_error_tip));
        }

        @Override
        public void onProgress(int progress, long time) {

        }

        /**
         * Runs on the main thread after a merge. If no thumbnail can be made, the screen stays in
         * record mode with the segments intact. Otherwise mode and playState are set before
         * refreshModeUi, so the preview layout shows its playing (stop) icon, and then the
         * presenter starts previewing the merged file.
         */
        private class PreviewThumbnailTask implements Runnable {

            @Override
            public void run() {
                LoadingDialogHelper.dismiss(activity);
                String firstImagePath = extractFrame(outputPath);
                if (TextUtils.isEmpty(firstImagePath)) {
                    LogUtil.reportError("获取视频缩略图失败，很可能是权限问题或者是分辨率不支持");
                    ToastUtils.show(ResourceUtil.getString(R.string.pia_video_record_error_tip));
                    return;
                }
                mode = 32;
                playState = 33;
                refreshModeUi();
                videoPath = outputPath;
                presenter.previewVideo(mode, firstImagePath, outputPath);
                timeTips.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to an image storage path named after the current
     * time in milliseconds, replacing any file already at that path. It returns the absolute path,
     * or null when no storage path is available or the write throws. A null bitmap throws inside
     * the try and so also comes back as null.
     */
    public final String saveBitmap(Bitmap bitmap) {
        //先创建封面路径
        String folderPath = StorageUtils.getFilePath(System.currentTimeMillis() + "", StorageType.TYPE_IMAGE);
        if (folderPath == null) {
            return null;
        }
        File file = new File(folderPath);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Returns true only when every segment file exists with content and the total length is at
     * least 3000 ms. A missing file is reported and shown as an error before length is checked.
     * For example, segments of 1200 ms and 1500 ms add up to 2700 ms and are rejected as too
     * short.
     */
    public final boolean validateRecordedParts() {
        boolean haserror = false;
        for (int i = 0; i < mediaObject.getParts().size(); i++) {
            String mediaPath = mediaObject.getParts().get(i).mediaPath;
            if (TextUtils.isEmpty(mediaPath) || !FileUtils.isNonEmptyFile(mediaPath)) {
                haserror = true;
                break;
            }
        }

        if (haserror) {
            LogUtil.reportError("视频文件不存在，可能是权限被关了");
            ToastUtils.show(ResourceUtil.getString(R.string.pia_video_record_error_tip));
            return false;
        } else if (mediaObject != null && (CollectionUtils.isEmpty(mediaObject.getParts()) || mediaObject.getTotalDuration() < 3000)) {
            ToastUtils.show(ResourceUtil.getString(R.string.pia_video_record_too_short));
            return false;
        }
        return true;
    }

    /**
     * With isDelete true, segment files are deleted whenever at least one exists. With false, they
     * are deleted only when there are two or more. For example, one segment with false leaves its
     * file in place. In preview mode, isDelete also removes the merged file through
     * deleteVideoFile.
     */
    public void clearMediaFiles(boolean isDelete) {
        if (mediaObject != null && !CollectionUtils.isEmpty(mediaObject.getParts()) && mediaObject.getParts().size() > (isDelete ? 0 : 1)) {
            for (MediaObject.MediaPart mediaPart : mediaObject.getParts()) {
                FileUtils.deleteByPath(mediaPart.mediaPath);
            }
        }
        if (mode == 32 && isDelete) {
            deleteVideoFile();
        }
    }

    /**
     * Shows both side buttons and slides them apart by SLIDE_OFFSET over 300 ms, blocking new
     * recordings until the animation ends.
     */
    public void slideInOperators() {
        operable = false;
        leftOperator.setVisibility(View.VISIBLE);
        rightOperator.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(leftOperator, View.TRANSLATION_X, 0f, -SLIDE_OFFSET),
                ObjectAnimator.ofFloat(rightOperator, View.TRANSLATION_X, 0f, SLIDE_OFFSET));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                operable = true;
            }
        });
        set.setDuration(300).start();
    }

    /**
     * Reverses slideInOperators. One end listener hides the buttons, and a second listener
     * restores operable, so recording stays blocked until they have slid back to the centre.
     */
    public void slideOutOperators() {
        operable = false;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(leftOperator, View.TRANSLATION_X, -SLIDE_OFFSET, 0f),
                ObjectAnimator.ofFloat(rightOperator, View.TRANSLATION_X, SLIDE_OFFSET, 0f));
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
                operable = true;
            }
        });
        set.setDuration(300).start();
    }

    /**
     * The order of checks matters. From 14900 ms on, the record button is disabled and nothing
     * starts, even while the buttons slide. Without the audio/video permission, a tip dialog
     * appears after 500 ms. Otherwise the recorder gets a name like yyyyMMdd_HHmmss.mp4 and is
     * toggled on, and only after that is a new segment opened on its output path. mediaObject must
     * already exist, through setMediaData, when this line runs.
     */
    public final void startRecording() {
        //已接近最长录制时间，不再开始录制
        if ((mediaObject != null) && (mediaObject.getTotalDuration() >= 14900.0)) {
            setRecordButtonEnabled(false);
            return;
        }
        if (!operable) {
            return;
        }
        //没有打开权限，进行提示和中断
        if (!VideoPermission.getInstance().hasPermission()) {
            MainThreadUtils.runDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showPermissionTipDialog(getContext(), R.string.pia_yx_app_need_audio_permission_alert);
                }
            }, 500);
            return;
        } else {
            // When segments already exist, the side buttons and top bar are hidden while the next
            // segment records.
            if (mediaObject != null && !CollectionUtils.isEmpty(mediaObject.getParts())) {
                setSideBtnVisibility(View.GONE);
            }
        }

        fakeButton.setVisibility(View.GONE);
        heartBeatView.setVisibility(View.VISIBLE);
        heartBeatView.start();

        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = sDateFormat.format(new Date());
        recorder.setFileName(date + ".mp4");
        recorder.toggleRecording();
        recording = true;
        mediaObject.startNewPart(0, recorder.getOutputPath());
        progressView.setData(mediaObject, this);
        setTopBarVisibility(View.INVISIBLE);
    }

    /**
     * Ends the current segment and, depending on the flags, discards it, saves it now or saves it
     * later. The segment's duration is wall-clock time: starting at 1000 and ending at 3500 gives
     * 2500 ms, and the cut range is then the whole 0..2500. With no current segment, the recorder
     * output is discarded and the UI is left unchanged.
     */
    public final void stopRecording() {
        if (mediaObject == null || recorder == null) {
            return;
        }
        MediaObject.MediaPart part = mediaObject.getCurrentPart();
        if (part == null) {
            recorder.stopAndDiscard();
            return;
        }
        if (part.recording) {
            part.recording = false;
            part.endTime = System.currentTimeMillis();
            part.duration = (int) (part.endTime - part.startTime);
            part.cutStartTime = 0;
            part.cutEndTime = part.duration;
        }

        // Cancel branch: the segment and its recording are dropped. The screen returns to the side
        // buttons if earlier segments remain, or else to the top bar.
        if (pendingStop) {
            part.recording = false;
            progressView.stopProgressUpdates();
            recorder.stopAndDiscard();
            mediaObject.deletePart(part, true);
            pendingStop = false;
            recording = false;
            if (!CollectionUtils.isEmpty(mediaObject.getParts())) {
                setSideBtnVisibility(View.VISIBLE);
            } else {
                setTopBarVisibility(View.VISIBLE);
            }

            fakeButton.setVisibility(View.VISIBLE);
            heartBeatView.setVisibility(View.GONE);
            heartBeatView.stop();
        } else {
            progressView.stopProgressUpdates();
            /**
             * 当用户按下视频录制按钮，并未松手的时候，定时器将会提前停止视频的录制
             */
            if (pendingAutoStop) {
                int leftTime = 1000 - part.duration;
                MainThreadUtils.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recorder.stopAndSave();
                    }
                }, leftTime);

            } else if (part.duration < 800) {
                recorder.stopAndDiscard();
                mediaObject.deletePart(part, true);
                ToastUtils.show(ResourceUtil.getString(R.string.pia_video_record_part_too_short));
                if (!CollectionUtils.isEmpty(mediaObject.getParts())) {
                    updateTimeTip(mediaObject.getTotalDuration());
                } else {
                    timeTips.setText(ResourceUtil.getString(R.string.pia_video_record_default_pop_tip));
                }
            } else {
                recorder.stopAndSave();
            }

            recording = false;

            fakeButton.setVisibility(View.VISIBLE);
            heartBeatView.setVisibility(View.GONE);
            heartBeatView.stop();

            // Exactly one segment means the first segment was just saved, so the side buttons
            // slide in for the first time; later segments only make them visible again.
            if (mediaObject.getParts() != null && mediaObject.getParts().size() == 1) {
                slideInOperators();
                setTopBarVisibility(View.VISIBLE);
            } else {
                setSideBtnVisibility(View.VISIBLE);
            }
        }
        refreshModeUi();
    }

    /**
     * Only acts while recording. It disables the record button, stops the segment in auto-stop
     * mode and presses next step after 1000 ms. For any non-negative segment duration, the delayed
     * save (1000 - duration ms) is scheduled no later than that press.
     */
    public void scheduleAutoStop(boolean pendingAutoStop) {
        /**
         * 如果还在视频录制中，立即强制停止录制，并在1秒后自动进入下一步
         */
        if (pendingAutoStop && recording) {
            this.pendingAutoStop = true;
            setRecordButtonEnabled(false);
            stopRecording();
            MainThreadUtils.runDelayed(new Runnable() {
                @Override
                public void run() {
                    onRightOperatorClick();
                }
            }, 1000);
        }
    }

    /**
     * Forwards playback position and recorded lengths to the preview progress bar without changing
     * mode or playState.
     */
    public void setPreviewProgress(int playProgress, int recordPart, int recordTotal) {
        previewProgressBar.updateProgressAndMax(playProgress, recordPart, recordTotal);

    }

    /**
     * Applies the layout for mode 16 or 32 and tells the presenter, when one is set, which mode is
     * active. Any other mode value changes nothing. In record mode, the next-step icon is the
     * disabled one below 3000 ms of recordProgress, the same minimum that validateRecordedParts
     * enforces.
     */
    public final void refreshModeUi() {

        if (mode == 16) {//录制模式UI
            leftOperator.setBackground(ResourceUtil.getDrawable(R.mipmap.orderform_bigclose_ic));
            outerCircle.setVisibility(View.VISIBLE);
            previewOperator.setVisibility(View.GONE);
            if (recordProgress < 3000) {
                rightOperator.setBackground(ResourceUtil.getDrawable(R.mipmap.orderform_nextstep_dis_ic));
            } else {
                rightOperator.setBackground(ResourceUtil.getDrawable(R.mipmap.orderform_nextstep_ic));
            }
            progressView.setVisibility(View.VISIBLE);
            previewProgressBar.setVisibility(View.GONE);
            if (presenter != null) {
                presenter.renderPreviewMode(false);
            }
        } else if (mode == 32) {//预览模式UI
            leftOperator.setBackground(ResourceUtil.getDrawable(R.mipmap.orderform_previousstep_ic));
            outerCircle.setVisibility(View.GONE);
            previewOperator.setVisibility(View.VISIBLE);
            previewIcon.setBackground(ResourceUtil.getDrawable(R.mipmap.video_stop_big_ic));
            rightOperator.setBackground(ResourceUtil.getDrawable(R.mipmap.orderform_confirm_ic));
            progressView.setVisibility(View.GONE);
            previewProgressBar.setVisibility(View.VISIBLE);
            if (presenter != null) {
                presenter.renderPreviewMode(true);
            }
        }
    }

    /**
     * Calls presenter without a null check, so setTarget must have run first.
     */
    private void setTopBarVisibility(int visibility) {
        presenter.renTopBar(visibility);
    }

    /**
     * Only in paused preview: it marks playback as running and swaps the icon, without calling the
     * presenter.
     */
    public void resetPreviewIcon() {
        if (mode == 32 && playState == 34) {
            playState = 33;
            previewIcon.setBackground(ResourceUtil.getDrawable(R.mipmap.goods_video_ic_pause));
        }
    }

    /**
     * Besides enabling or disabling both record views, it always shows the static button and hides
     * the pulsing view.
     */
    public final void setRecordButtonEnabled(boolean enable) {
        if (enable) {
            outerCircle.setEnabled(true);
            fakeButton.setEnabled(true);
        } else {
            outerCircle.setEnabled(false);
            fakeButton.setEnabled(false);
        }
        fakeButton.setVisibility(View.VISIBLE);
        heartBeatView.setVisibility(View.GONE);
    }

    /**
     * Pauses only when preview is playing; in any other state, it does nothing.
     */
    public void pausePreviewIfPlaying() {
        if (mode == 32 && playState == 33) {
            togglePreviewPlayback();
        }
    }

    public void disableRecordButton() {
        setRecordButtonEnabled(false);
    }

    /**
     * Only while recording. The value is capped at 15000 ms and shown in seconds, so 4200 shows
     * 4.2 and 15230 shows 15.0.
     */
    public void updateTimeTip(int duration) {
        if (recording) {
            if (duration > 15000) {
                duration = 15000;
            }
            timeTips.setText(ResourceUtil.getFormattedString(R.string.pia_video_record_current_time, duration / 1000f));
        }
    }

    /**
     * Finger lifted: a recording in progress stops. If the long-press delay had not yet passed, no
     * recording exists and nothing happens.
     */
    public void onTouchRelease() {
        if (recording) {
            stopRecording();
        }
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext())
                .inflate(R.layout.view_video_record_bottom_tool_bar, this);
    }

    /**
     * Shows or hides both side buttons and the presenter's top bar together.
     */
    public void setSideBtnVisibility(int visibility) {
        leftOperator.setVisibility(visibility);
        rightOperator.setVisibility(visibility);
        setTopBarVisibility(visibility);
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }

    public void setClickEventListener(ClickEventListener listener) {
        clickListener = listener;
    }

    /**
     * mode is set to 16 before refreshModeUi so the record layout is applied first. presenter may
     * still be null here, which refreshModeUi allows. The ring view gets the 500 ms long-press
     * handler on the main looper, while the other buttons route taps to onClick.
     */
    @Override
    public void initViews() {
        mode = 16;
        progressView = contentView.findViewById(R.id.video_record_h_progress);
        previewProgressBar = contentView.findViewById(R.id.record_preview_progress_bar);
        timeTips = contentView.findViewById(R.id.video_record_time_tips);
        leftOperator = contentView.findViewById(R.id.video_record_left_operator);
        outerCircle = contentView.findViewById(R.id.video_record_outer_circle_operator);
        fakeButton = contentView.findViewById(R.id.video_record_fake_button);
        heartBeatView = contentView.findViewById(R.id.video_record_wave);

        previewOperator = contentView.findViewById(R.id.video_record_preview_operator);
        previewIcon = contentView.findViewById(R.id.video_record_preview_icon);
        rightOperator = contentView.findViewById(R.id.video_record_right_operator);

        leftOperator.setOnClickListener(this);
        setLongClick(new Handler(Looper.getMainLooper()), outerCircle, 500, this);
        previewOperator.setOnClickListener(this);
        rightOperator.setOnClickListener(this);
        timeTips.setText(ResourceUtil.getString(R.string.pia_video_record_default_pop_tip));
        refreshModeUi();
        progressView.startProgressUpdates();
    }

    /**
     * Dispatches taps by view id: left, centre preview and right buttons; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.video_record_left_operator) {
            onLeftOperatorClick();
        } else if (id == R.id.video_record_preview_operator) {
            togglePreviewPlayback();
        } else if (id == R.id.video_record_right_operator) {
            onRightOperatorClick();
        }
    }

    /**
     * In record mode, invalid segments stop everything before the top bar is touched. Valid
     * segment paths are collected in recording order and merged into one timestamped file under a
     * loading dialog, and VideoMergeCallback continues from there. In preview mode, segment files
     * are removed (only when there are two or more) before the merged video is saved.
     */
    public final void onRightOperatorClick() {
        if (mode == 16) {//录制模式下的右下角下一步按钮
            if (!validateRecordedParts()) {
                return;
            }
            //出现loadingview
            LoadingDialogHelper.show(activity, false);
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String date = sDateFormat.format(new Date());
            List<String> mergeList = new LinkedList<>();
            for (MediaObject.MediaPart part : mediaObject.getParts()) {
                mergeList.add(part.mediaPath);
            }
            String outputPath = StorageUtils.getFilePath(date + ".mp4", StorageType.TYPE_VIDEO);
            VideoProcessor.mergeVideos(mergeList, outputPath, new VideoMergeCallback(outputPath));
        } else if (mode == 32) { //预览模式下的右对钩按钮
            clearMediaFiles(false);
            saveVideo(videoPath);
        }
        presenter.setTopGone();
    }

    /**
     * In record mode, the newest segment is removed and recordProgress is recomputed, so
     * refreshModeUi picks the right next-step icon. When no segments remain, the side buttons
     * slide away. In preview mode, the screen returns to recording, clears the auto-stop flag and
     * deletes the merged file.
     */
    public final void onLeftOperatorClick() {
        if (mode == 16) {//录制模式下左侧关闭按钮
            if (mediaObject != null) {
                MediaObject.MediaPart part = mediaObject.getCurrentPart();
                if (part != null) {
                    part.remove = false;
                    mediaObject.deletePart(part, true);
                    progressView.startProgressUpdates();
                    if (mediaObject.getParts().size() == 0) {
                        slideOutOperators();
                    }
                    recordProgress = mediaObject.getTotalDuration();
                    setRecordButtonEnabled(true);
                    refreshModeUi();
                }
                if (CollectionUtils.isEmpty(mediaObject.getParts())) {
                    timeTips.setText(ResourceUtil.getString(R.string.pia_video_record_default_pop_tip));
                } else {
                    timeTips.setText(ResourceUtil.getFormattedString(R.string.pia_video_record_current_time, mediaObject.getTotalDuration() / 1000f));
                }
            }
            if (progressView != null) {
                progressView.invalidate();
            }
        } else if (mode == 32) { //预览模式下的左侧回退按钮
            mode = 16;
            playState = -1;
            pendingAutoStop = false;
            refreshModeUi();
            presenter.previewVideo(mode, null, null);
            timeTips.setVisibility(View.VISIBLE);
            deleteVideoFile();
        }
        // Both branches above leave mode at 16, so from those two modes this always ends with the
        // top bar shown.
        if (mode == 16) {
            presenter.setTopVisible();
        } else if (mode == 32) {
            presenter.setTopGone();
        }
    }

    /**
     * Switches between playing (33) and paused (34), updating the icon and the presenter. Any
     * other playState, such as the -1 set on leaving preview, is ignored.
     */
    public final void togglePreviewPlayback() {
        //预览模式下的中央暂停按钮
        if (playState == 33) {
            playState = 34;
            previewIcon.setBackground(ResourceUtil.getDrawable(R.mipmap.video_play_big_ic));
            presenter.pauseVideo();
        } else if (playState == 34) {
            playState = 33;
            previewIcon.setBackground(ResourceUtil.getDrawable(R.mipmap.video_stop_big_ic));
            //重播，之前的播放进度已经保存，然后从之前进度继续播放
            presenter.startAfterPause();
        }

    }

    /**
     * Must be called before recording or saving, since setTopBarVisibility, the dialogs and finish
     * use these references.
     */
    public void setTarget(VideoRecordActivity activity, VideoRecordPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * Installs the recorder and starts an empty segment list, discarding any earlier segments.
     */
    public void setMediaData(VideoRecorder recorder) {
        this.recorder = recorder;
        mediaObject = new MediaObject();
    }

    /**
     * 按需压缩视频后进行保存
     */
    public final void saveVideo(final String path) {
        // Without compression, the given file is returned at once.
        if (!videoCompress) {
            setVideoPath(path);
            return;
        }
        LoadingDialogHelper.show(activity);
        ToastUtils.show(ResourceUtil.getString(R.string.video_processing));
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = sDateFormat.format(new Date());
        // Compressed output gets its own timestamped name. Cancel and error fall back to the
        // uncompressed path, so the video is still returned and the activity closes. Each callback
        // dismisses the dialog and then moves setVideoPath onto the UI thread.
        final String outputPath = StorageUtils.getFilePath("talnolor_compress_" + date + ".mp4", StorageType.TYPE_VIDEO);
        VideoProcessor.compressVideo(path, outputPath, new TaskCallback() {
            /**
             * 视频压缩完成
             */
            @Override
            public void onFinish() {
                LoadingDialogHelper.dismiss(activity);
                activity.runOnUiThread(() -> setVideoPath(outputPath));
            }

            /**
             * 视频压缩取消
             */
            @Override
            public void onCancel() {
                LoadingDialogHelper.dismiss(activity);
                activity.runOnUiThread(() -> applyCancelPath(path));
            }

            /**
             * 视频压缩出错
             */
            @Override
            public void onError(String errorMsg) {
                LoadingDialogHelper.dismiss(activity);
                activity.runOnUiThread(() -> applyErrorPath(path));
            }

            /**
             * 视频压缩进度
             */
            @Override
            public void onProgress(int progress, long timeMs) {

            }

            private void applyCancelPath(String path) {
                setVideoPath(path);
            }

            private void applyErrorPath(String path) {
                setVideoPath(path);
            }
        });
    }

    /**
     * Deletes the merged file only when more than one segment was recorded; with a single segment,
     * the file is left in place.
     */
    public void deleteVideoFile() {
        if (mediaObject != null && !CollectionUtils.isEmpty(mediaObject.getParts()) && mediaObject.getParts().size() > 1) {
            FileUtils.deleteByPath(videoPath);
        }
    }
}
