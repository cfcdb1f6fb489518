/*
 * Drives the video trimming screen: it reads the source path, the maximum edit length and the
 * compression flag from the launching intent, builds a two-thumb range bar over a horizontally
 * scrolling thumbnail strip, and keeps the player looping inside the chosen window. The window is
 * mLeftProgress..mRightProgress in milliseconds, computed as the range bar's thumb values plus
 * mScrollPos, which is the time offset given by how far the strip has scrolled. A worker thread
 * delivers thumbnails through a weakly held handler, and a 100 ms runnable rewinds playback at the
 * window end. On save, the window is cut if needed, optionally compressed, and handed as one
 * PhotoInfo to the static pick listener. initData must run before initEditVideo, which needs the
 * duration and strip width, and initEditVideo must run before initPlay, which uses the video view
 * it stores.
 */
package com.netease.yanxuan.module.image.video.presenter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogHelper;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util.ToastUtils;
import app.callback2.TaskCallback;
import app.callback2.VideoProcessor;
import app.videothumb.ThumbnailThread;
import app.videothumb.VideoDurationReader;
import app.videothumb.VideoThumbnailUtils;
import com.netease.libs.yxstorage.storage.StorageUtils;
import tracking.VideoEditTracker;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.image.video.Decoration.EditSpacingItemDecoration;
import com.netease.talnolor.module.image.video.activity.VideoEditActivity;
import com.netease.yanxuan.module.image.video.edittool.RangeSeekBar;
import com.netease.yanxuan.module.image.video.edittool.VideoEditAdapter;
import com.netease.yanxuan.module.image.video.edittool.VideoEditInfo;
import com.netease.talnolor.module.image.video.view.BaseToolBar;
import com.netease.yanxuan.module.video.widget.TextureVideoView;
import com.netease.yxabstract.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 视频编辑界面的Presenter
 */
public class VideoEditPresenter extends BasePresenter<VideoEditActivity> implements RangeSeekBar.OnRangeSeekBarChangeListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, BaseToolBar.ClickEventListener {
    private static final String TAG = "VideoEditPresenter";
    /**
     * Number of thumbnails that fill the visible strip, so each thumbnail is mMaxWidth / 10 px
     * wide.
     */
    private static final int MAX_COUNT_RANGE = 10;  // seekBar的区域内一共有多少张图片
    private static final long MIN_CUT_DURATION = 3000L;// 最小剪辑时间为3秒
    public static final long MAX_CUT_DURATION = 15000L;// 视频编辑最大剪辑15秒

    /**
     * Set by onScrolled when the strip moved at least the touch slop since the last recorded
     * position; onScrollStateChanged pauses playback only when this is true.
     */
    private boolean isOverScaledTouchSlop;                                // 是否移动了
    /**
     * Replaced by the "edit_max_duration" extra when present.
     */
    private long mMaxEditVideoDuration = MAX_CUT_DURATION;           // 视频编辑的最大时长
    private int mScaledTouchSlop;                                    // 判断滑动的阈值
    private int mLastScrollX;                                        // 最后的滚动距离
    private long mVideoDuration;                                     // 视频总时长
    /**
     * Window start in video milliseconds; like mRightProgress it is always a range bar value plus
     * mScrollPos.
     */
    private long mLeftProgress;
    private long mRightProgress;
    /**
     * Time offset in ms produced by scrolling the strip; it shifts the range bar's 0-based values
     * into video time.
     */
    private long mScrollPos = 0;
    /**
     * Video duration divided by the full strip width; e.g. 45000 ms over a 900 px strip gives 50
     * ms per px.
     */
    private float mAverageMsPx;                                     //每px所对应的毫秒数
    /**
     * Visible strip pixels per millisecond of the initial window, passed to target.anim for the
     * position indicator.
     */
    private float mAveragePxMs;                                     //每毫秒所占的px
    private boolean mIsOverMaxCutDuration;                              // 视频时长是否大于最大剪辑时长
    private String mVideoPath;
    private String mOutPutFileDirPath;
    private VideoDurationReader mExtractVideoInfoUtil;
    private ThumbnailThread mExtractFrameWorkThread;                   // 视频帧提取线程
    private VideoEditAdapter mVideoEditAdapter;
    private RangeSeekBar mSeekBar;                                   // A range time slider control with two sliders for lower and upper bounds on a time range
    private TextureVideoView mTextureVideoView;
    /**
     * Visible strip width: screen width minus 70dp.
     */
    private int mMaxWidth;
    /**
     * True while the user drags or scrolls; onSeekComplete restarts playback only when this is
     * false.
     */
    private boolean mIsSeeking;

    // 剪辑后是否压缩视频
    private boolean mVideoCompress = false;

    /**
     * Holds the presenter weakly so queued thumbnail messages do not keep it reachable; a message
     * with what == 0 carries a VideoEditInfo that is appended to the adapter, and messages
     * arriving before initRv creates the adapter, or after the presenter is collected, are
     * dropped.
     */
    public static class WeakPresenterHandler extends Handler {
        public final WeakReference<VideoEditPresenter> presenterRef;

        public WeakPresenterHandler(VideoEditPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoEditPresenter presenter = presenterRef.get();
            if (presenter != null) {
                if (msg.what == 0) {
                    if (presenter.mVideoEditAdapter != null) {
                        VideoEditInfo info = (VideoEditInfo) msg.obj;
                        presenter.mVideoEditAdapter.addVideoEditInfo(info);
                    }
                }
            }
        }
    }

    public VideoEditPresenter(VideoEditActivity activity) {
        super(activity);
    }

    @Override
    public void onButtonClickEvent(BaseToolBar.MediaToolBarClickEvent event, Object listener) {
        // Back finishes without delivering any result to the pick listener.
        if (event.equals(BaseToolBar.MediaToolBarClickEvent.BACK_CLICK_EVENT)) {
            target.finish();
        } else if (event.equals(BaseToolBar.MediaToolBarClickEvent.SAVE_CLICK_EVENT)) {
            VideoEditTracker.trackSaveClick();
            // An untouched short video is passed on as the source file without re-encoding.
            if (needCorp()) {//需要剪切时执行剪切，否则直接使用原视频
                cropVideo();
            } else {
                finishCrop(mVideoPath);
            }
        }
    }

    /**
     * 获取从前页传过来的videoPath并初始化部分参数
     */
    public void initData() {
        // Each extra is read only when present, so the field defaults stay in force otherwise.
        if (target.getIntent().hasExtra("video")) {
            mVideoPath = target.getIntent().getStringExtra("video");
        }
        if (target.getIntent().hasExtra("edit_max_duration")) {
            mMaxEditVideoDuration = target.getIntent().getLongExtra("edit_max_duration", MAX_CUT_DURATION);
        }
        if (target.getIntent().hasExtra("video_compress")) {
            mVideoCompress = target.getIntent().getBooleanExtra("video_compress", false);
        }
        // A missing or nonexistent file shows an error and finishes; the duration and strip width
        // are then never computed.
        if (TextUtils.isEmpty(mVideoPath) || !new File(mVideoPath).exists()) {
            ToastUtils.showErrorToast(ResourceUtil.getString(R.string.pia_video_file_not_exists));
            target.finish();
            return;
        }
        mExtractVideoInfoUtil = new VideoDurationReader(mVideoPath);
        mVideoDuration = Long.valueOf(mExtractVideoInfoUtil.extractDuration());
        mMaxWidth = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_70dp);
        // Distance a scroll must cover before it counts as a move in onScrolled.
        mScaledTouchSlop = ViewConfiguration.get(target).getScaledTouchSlop();
    }

    /**
     * 初始化剪辑控件和缩略图提取
     */
    public void initEditVideo(TextureVideoView textureVideoView) {
        mTextureVideoView = textureVideoView;
        int mThumbnailCount;
        int extractW;
        //init seekBar
        if (mVideoDuration <= mMaxEditVideoDuration) {//如果小于最大剪辑时间，使用视频原长
            mIsOverMaxCutDuration = false;
            mThumbnailCount = MAX_COUNT_RANGE;
            extractW = mMaxWidth;
        } else {//大于，使用最大剪辑时间, 后边可以通过手动拖动选择裁剪的起始位置
            mIsOverMaxCutDuration = true;
            //时间超长时时间轴处理
            mThumbnailCount = (int) ((mVideoDuration * 1.0f / (mMaxEditVideoDuration * 1.0f)) * MAX_COUNT_RANGE);
            extractW = (mMaxWidth / MAX_COUNT_RANGE) * mThumbnailCount;
        }
        target.getRecyclerView().addItemDecoration(new EditSpacingItemDecoration(ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp), mThumbnailCount));
        if (mIsOverMaxCutDuration) {//大于最大剪辑时间
            // The range bar only ever spans the visible window (0..limit here, 0..duration below);
            // later parts of a long video are reached by scrolling the strip, which adds
            // mScrollPos.
            mSeekBar = new RangeSeekBar(target, 0L, mMaxEditVideoDuration);
            mSeekBar.setSelectedMinValue(0L);
            mSeekBar.setSelectedMaxValue(mMaxEditVideoDuration);
            target.renderSelectedDuration(mMaxEditVideoDuration);//时间显示从0-mMaxEditVideoDuration
        } else {//小于最大剪辑时间
            mSeekBar = new RangeSeekBar(target, 0L, mVideoDuration);
            mSeekBar.setSelectedMinValue(0L);
            mSeekBar.setSelectedMaxValue(mVideoDuration);
            target.renderSelectedDuration(mVideoDuration);//时间显示从0-mVideoDuration
        }
        mSeekBar.setMinCutTime(MIN_CUT_DURATION);
        mSeekBar.setNotifyWhileDragging(true);
        mSeekBar.setOnRangeSeekBarChangeListener(this);
        target.getSeekBarLayout().addView(mSeekBar);
        //一像素对应的时间
        mAverageMsPx = mVideoDuration * 1.0f / extractW * 1.0f;

        mOutPutFileDirPath = VideoThumbnailUtils.getThumbnailDir();
        // Same width as the adapter items built in initRv, so extracted frames match the cells.
        int extractThumWidth = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_70dp)) / MAX_COUNT_RANGE;
        int extractThumHeight = ResourceUtil.getDimensionPixelSize(R.dimen.size_55dp);
        // The thread extracts mThumbnailCount frames spread over 0..mVideoDuration and posts each
        // one to mUIHandler.
        mExtractFrameWorkThread = new ThumbnailThread(extractThumWidth, extractThumHeight,
                mUIHandler, mVideoPath, mOutPutFileDirPath, 0, mVideoDuration, mThumbnailCount);
        mExtractFrameWorkThread.start();
        mLeftProgress = 0;
        if (mIsOverMaxCutDuration) {
            mRightProgress = mMaxEditVideoDuration;
        } else {
            mRightProgress = mVideoDuration;
        }
        // E.g. a 900 px strip over a 15000 ms window gives 0.06 px per ms.
        mAveragePxMs = (mMaxWidth * 1.0f / (mRightProgress - mLeftProgress));
    }

    /**
     * 初始化视频播放
     */
    public void initPlay() {
        // Requires initEditVideo to have stored mTextureVideoView; the seek listener is only
        // attached later, in onPrepared.
        mTextureVideoView.setVideoPath(mVideoPath);
        mTextureVideoView.setOnPreparedListener(this);
        videoStart();
    }

    /**
     * 初始化recyclerview
     */
    public void initRv(RecyclerView mRecyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(target, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Cell width equals the thumbnail width, so 10 cells fill the visible strip.
        int itemWidth = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_70dp)) / MAX_COUNT_RANGE;
        mVideoEditAdapter = new VideoEditAdapter(target, itemWidth);
        mRecyclerView.setAdapter(mVideoEditAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * 剪切指定范围的视频，视频剪切的起点和终点由ui上的两个可移动滑块确定
     */
    private void cropVideo() {
        // The output name carries a timestamp from getFormatDate, so each save writes a new file.
        final String outputPath = StorageUtils.getStoragePath("talnolor_crop_" + getFormatDate() + ".mp4",
                StorageType.TYPE_VIDEO);
        // Cuts mLeftProgress..mRightProgress of the source; onFinish hops to the UI thread before
        // finishCrop touches the activity.
        VideoProcessor.cutVideo(mLeftProgress, mRightProgress, mVideoPath, outputPath,
                new TaskCallback() {
                    @Override
                    public void onProgress(int percent, long progressTimeMs) {
                    }

                    @Override
                    public void onFinish() {
                        target.runOnUiThread(() -> handleCropped(outputPath));
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed cut is reported and toasted, and the screen closes without
                        // delivering anything.
                        LogUtil.reportError(ResourceUtil.getString(R.string.pia_video_edit_video_file_not_support) + msg);
                        ToastUtils.showToast(ResourceUtil.getString(R.string.pia_video_edit_video_file_not_support));
                        target.finish();
                    }

                    private void handleCropped(String outputPath) {
                        finishCrop(outputPath);
                    }
                });
    }

    /**
     * 完成剪辑回调前一界面
     */
    private void finishCrop(String path) {
        // Without a static pick listener there is nobody to receive the result, so the screen just
        // closes.
        if (VideoEditActivity.s_mVideoPickListener != null) {
            compressVideo(path);
        } else {
            target.finish();
        }
    }

    /**
     * 获取水平偏移距离
     */
    private int getScrollXDistance() {
        // Computes total horizontal scroll from the first visible cell: position * cell width -
        // cell left, assuming equal widths; e.g. position 2, width 90, left -30 gives 210. At rest
        // the leading 30dp gap makes the result -30dp, which onScrolled treats as the start.
        LinearLayoutManager layoutManager = (LinearLayoutManager) target.getRecyclerView().getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    /**
     * 监听缩略图列表滚动，同步更新剪辑的起止位置
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling stops, playback resumes from wherever the last seek left it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mIsSeeking = false;
                if (mTextureVideoView != null && !mTextureVideoView.isPlaying()) {
                    videoStart();
                }
            } else {
                mIsSeeking = true;
                // While dragging or settling, playback is paused only if the last scroll event
                // passed the slop.
                if (isOverScaledTouchSlop && mTextureVideoView != null && mTextureVideoView.isPlaying()) {
                    videoPause();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mIsSeeking = false;
            int scrollXDistance = getScrollXDistance();
            // mLastScrollX is not updated here, so small moves accumulate until they exceed the
            // slop.
            if (Math.abs(mLastScrollX - scrollXDistance) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;
            //初始状态：列表左侧有30dp的空白，不计入滑动距离
            if (scrollXDistance == -ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp)) {
                mScrollPos = 0;
            } else {
                if (mTextureVideoView != null && mTextureVideoView.isPlaying()) {
                    videoPause();
                }
                mIsSeeking = true;
                // Adds the 30dp gap back so the rest position maps to 0 ms; e.g. with 50 ms/px and
                // 360 px of gap plus scroll the offset is 18000 ms.
                mScrollPos = (long) (mAverageMsPx * (ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp) + scrollXDistance));
                mLeftProgress = mSeekBar.getSelectedMinValue() + mScrollPos;
                mRightProgress = mSeekBar.getSelectedMaxValue() + mScrollPos;
                // Previews the new start; mIsSeeking stays true so onSeekComplete does not restart
                // playback mid-scroll.
                mTextureVideoView.seekTo((int) mLeftProgress);
            }
            mLastScrollX = scrollXDistance;
        }
    };

    /**
     * handle message on the ui
     */
    private final WeakPresenterHandler mUIHandler = new WeakPresenterHandler(this);

    /**
     * 普通事件 —— 开始视频
     *
     * @note 视频开始，取消之前的进度刷新任务，开始新的进度刷新任务
     */
    private void videoStart() {
        LogUtil.logDebugNoThrowable(TAG, "----videoStart----->>>>>>>");
        mTextureVideoView.start();
        target.anim(mLeftProgress, mRightProgress, mScrollPos, mAveragePxMs);
        // Removing before posting keeps a single progress loop even when videoStart runs
        // repeatedly.
        handler.removeCallbacks(run);
        handler.post(run);
    }

    /**
     * 普通事件 —— 暂停视频
     *
     * @note 视频暂停，同时停止进度刷新任务
     */
    private void videoPause() {
        // The progress loop is stopped only when the player was actually playing; the indicator
        // and animation are cleared in either case.
        mIsSeeking = false;
        if (mTextureVideoView != null && mTextureVideoView.isPlaying()) {
            mTextureVideoView.pause();
            handler.removeCallbacks(run);
        }
        LogUtil.logDebugNoThrowable(TAG, "----videoPause----->>>>>>>");
        target.setPosIndicatorGone();
        target.clearAnim();
    }

    /**
     * 播放到剪辑终点时回到起点循环播放
     */
    private void videoProgressUpdate() {
        // Polled every 100 ms, so a 100 ms margin rewinds within one tick of the end; e.g. a
        // 5000..20000 window rewinds once the position reaches 19900.
        if (mTextureVideoView.getCurrentPosition() >= mRightProgress - 100) {
            mTextureVideoView.seekTo((int) mLeftProgress);
            mTextureVideoView.start();
            target.anim(mLeftProgress, mRightProgress, mScrollPos, mAveragePxMs);
        }
    }

    /**
     * 蒙版移动事件
     */
    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
        // The displayed duration is the thumb span only; the window itself is shifted by
        // mScrollPos.
        target.renderSelectedDuration(maxValue - minValue);
        mLeftProgress = minValue + mScrollPos;
        mRightProgress = maxValue + mScrollPos;

        switch (action) {
            // Down pauses, move seeks to the dragged thumb's time as a preview, and up seeks back
            // to the window start; with mIsSeeking false, that final seek completes into
            // videoStart.
            case MotionEvent.ACTION_DOWN:
                mIsSeeking = false;
                videoPause();
                break;
            case MotionEvent.ACTION_MOVE:
                mIsSeeking = true;
                mTextureVideoView.seekTo((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? mLeftProgress : mRightProgress));
                break;
            case MotionEvent.ACTION_UP:
                mIsSeeking = false;
                mTextureVideoView.seekTo((int) mLeftProgress);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only after a real pause: playback restarts from the window start rather than from where
        // it stopped.
        if (mTextureVideoView != null && mHasPaused) {
            mTextureVideoView.seekTo((int) mLeftProgress);
            mHasPaused = false;
            videoStart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mHasPaused = true;
        if (mTextureVideoView != null && mTextureVideoView.isPlaying()) {
            videoPause();
        }
    }

    /**
     * Set in onPause and consumed in onResume.
     */
    private boolean mHasPaused;

    @Override
    public void onDestroy() {
        // Releases the player and duration reader, detaches the scroll listener, cancels thumbnail
        // extraction, drops queued thumbnail messages and progress ticks, then deletes the
        // thumbnail directory.
        super.onDestroy();
        target.clearAnim();
        if (mTextureVideoView != null) {
            mTextureVideoView.release();
        }
        if (mExtractVideoInfoUtil != null) {
            mExtractVideoInfoUtil.release();
        }
        target.getRecyclerView().removeOnScrollListener(mOnScrollListener);
        if (mExtractFrameWorkThread != null) {
            mExtractFrameWorkThread.cancel();
        }
        mUIHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(mOutPutFileDirPath)) {
            VideoThumbnailUtils.deleteFile(new File(mOutPutFileDirPath));
        }
    }

    /**
     * 超过最大剪辑时长或剪辑范围不是整个视频时需要裁剪
     */
    private boolean needCorp() {
        // E.g. a 10000 ms video left at 0..10000 needs no cut; any long video always does, even
        // with untouched thumbs.
        return (mIsOverMaxCutDuration ||//剪切的过长
                !(mLeftProgress == 0 && mRightProgress == mVideoDuration));//初始状态
    }

    /**
     * 视频压缩
     */
    private void compressVideo(String path) {
        // With compression off, the cut or source path is delivered as is.
        if (!mVideoCompress) {
            setVideoPath(path);
            return;
        }
        LoadingDialogHelper.showLoading(target);
        ToastUtils.showToast(ResourceUtil.getString(R.string.video_processing));
        final String outputPath = StorageUtils.getStoragePath("talnolor_compress_"
                + getFormatDate() + ".mp4", StorageType.TYPE_VIDEO);
        VideoProcessor.compressVideo(path, outputPath, new TaskCallback() {
            @Override
            public void onProgress(int percent, long progressTimeMs) {

            }

            @Override
            public void onFinish() {
                target.runOnUiThread(() -> {
                    LoadingDialogHelper.hideLoading(target);
                    setVideoPath(outputPath);
                });
            }

            @Override
            public void onCancel() {
                // Cancel and error both fall back to delivering the uncompressed input path.
                LoadingDialogHelper.hideLoading(target);
                target.runOnUiThread(() -> applyCompressedPath(path));
            }

            @Override
            public void onError(String msg) {
                LoadingDialogHelper.hideLoading(target);
                target.runOnUiThread(() -> applyErrorPath(path));
            }

            private void applyCompressedPath(String path) {
                setVideoPath(path);
            }

            private void applyErrorPath(String path) {
                setVideoPath(path);
            }

        });
    }

    private void setVideoPath(String videoPath) {
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setVideo(true);
        photoInfo.setFileUri("file://" + videoPath);
        photoInfo.setFilePath(videoPath);
        List<PhotoInfo> photoInfos = new ArrayList<>();
        photoInfos.add(photoInfo);
        VideoEditActivity.s_mVideoPickListener.onAlbumLoaded(null, photoInfos);
        target.finish();
    }

    public String getFormatDate() {
        // Produces a local timestamp in the pattern yyyyMMdd_HHmmss for output file names.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date();
        String transDate = simpleDateFormat.format(date);
        return transDate;
    }

    public long getMaxEditVideoDuration() {
        return mMaxEditVideoDuration;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Programmatic seeks (loop rewind, thumb release, resume) restart playback; seeks during a
        // drag do not.
        if (!mIsSeeking) {
            videoStart();
        }
    }

    /**
     * 视频进度定时刷新，每100ms检查一次
     */
    private Handler handler = new Handler();
    /**
     * Runs videoProgressUpdate and reposts itself every 100 ms until removed by videoStart,
     * videoPause or onDestroy.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            videoProgressUpdate();
            handler.postDelayed(run, 100);
        }
    };

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Registers this presenter for seek completion on the prepared player.
        mp.setOnSeekCompleteListener(this);
    }
}
