/*
 * Runs a fullscreen video-trimming screen in which VideoEditPresenter does the editing work, while
 * this activity owns the views and offers small render calls for the presenter to drive. onCreate
 * sets the fullscreen flag and inflates the layout. It then calls presenter initData, initView,
 * initEditVideo and initPlay in that order, so initEditVideo receives an mVideoView that
 * findViewById has already filled. The picker callback passes from start to the screen through a
 * static field rather than the Intent. anim slides a vertical position indicator along the
 * trimming strip in step with playback, and clearAnim and setPosIndicatorGone stop or hide it.
 */
package com.netease.talnolor.module.image.video.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.image.video.presenter.VideoEditPresenter;
import com.netease.yanxuan.module.image.video.view.VideoEditTopToolBar;
import com.netease.yanxuan.module.video.widget.TextureVideoView;
import com.netease.yxabstract.R;

import app.photopicker.callback.PhotoPickerCallback;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import tracking.VideoEditTracker;

@HTRouter(url = VideoEditActivity.ROUTER_URL)
public class VideoEditActivity extends BaseBlankActivity<VideoEditPresenter> {

    public static final String ROUTER_HOST = "videoedit";
    public static final String ROUTER_URL = "talnolor://videoedit";

    private LinearLayout mSeekBarLayout;
    private TextureVideoView mVideoView;
    private TextView mTvSelectedDuration;
    private ImageView mVideoVerticalProgress;
    private RecyclerView mRecyclerView;
    private ValueAnimator mAnimator;
    /**
     * Set by start before the activity launches and never cleared here, so it keeps the last
     * caller's callback until the next start overwrites it.
     */
    public static PhotoPickerCallback s_mVideoPickListener;

    /**
     * Packs the path, the maximum edit length and the compression flag under the keys "video",
     * "edit_max_duration" and "video_compress".
     */
    public static void start(Context context, long editMaxDuration, PhotoPickerCallback callback, String videoPath, boolean videoCompress) {
        Intent intent = new Intent();
        intent.setClass(context, VideoEditActivity.class);
        intent.putExtra("video", videoPath);
        intent.putExtra("edit_max_duration", editMaxDuration);
        intent.putExtra("video_compress", videoCompress);
        s_mVideoPickListener = callback;
        context.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }

    /**
     * Animates the indicator's left margin linearly from 35dp + (start - offset) * ratio to 35dp +
     * (end - offset) * ratio over end - start milliseconds, so ratio is pixels per millisecond.
     * For example, start 2000, end 5000, offset 1000, ratio 0.1 and 35dp = 105px moves it from 205
     * to 505 px over 3000 ms; end must not be below start, or the duration is negative.
     */
    public void anim(long start, long end, long offset, float ratio) {
        // Cancels any earlier run so two animators never write the same margin.
        clearAnim();
        final ImageView targetView = mVideoVerticalProgress;
        // Brings the indicator back after setPosIndicatorGone hid it.
        if (targetView.getVisibility() == View.GONE) {
            targetView.setVisibility(View.VISIBLE);
        }
        // The cast requires the indicator's parent to be a FrameLayout.
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) targetView.getLayoutParams();
        mAnimator = ValueAnimator.ofInt(
                (int) (ResourceUtil.getDimensionPixelSize2(R.dimen.size_35dp) + (start - offset) * ratio),
                (int) (ResourceUtil.getDimensionPixelSize2(R.dimen.size_35dp) + (end - offset) * ratio)).
                setDuration(end - start);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.leftMargin = (int) animation.getAnimatedValue();
                // Reassigning the params requests a relayout; changing leftMargin alone would not
                // move the view.
                targetView.setLayoutParams(lp);
            }
        });
        mAnimator.start();
    }

    /**
     * Cancel leaves the indicator at whatever margin it had reached; clearAnimation separately
     * drops any view Animation attached to it.
     */
    public void clearAnim() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mVideoVerticalProgress.clearAnimation();
    }

    public void initView() {
        VideoEditTopToolBar videoEditTopToolBar = findViewById(R.id.video_edit_top_bar);
        videoEditTopToolBar.setTarget(this);
        videoEditTopToolBar.setClickEventListener(presenter);
        mSeekBarLayout = findViewById(R.id.seek_bar_layout);
        mVideoView = findViewById(R.id.edit_video_preview);
        // Deferred until after layout so getMeasuredHeight is non-zero; the surface is then fixed
        // to full screen width by that height.
        mVideoView.post(new Runnable() {
            @Override
            public void run() {
                mVideoView.setFixedSize(ScreenUtils2.getScreenWidth(), mVideoView.getMeasuredHeight());
            }
        });
        mTvSelectedDuration = findViewById(R.id.edit_video_select_duration);
        mVideoVerticalProgress = findViewById(R.id.video_preview_vertical_indicator);
        mRecyclerView = findViewById(R.id.id_rv_id);
        presenter.initRv(mRecyclerView);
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
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_video_edit);
        presenter.initData();
        initView();
        presenter.initEditVideo(mVideoView);
        presenter.initPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Both durations are in milliseconds and are truncated to whole seconds, e.g. 15999 shows as
     * 15.
     */
    public void renderSelectedDuration(long selectedDuration) {
        mTvSelectedDuration.setText(ResourceUtil.getFormattedString(R.string.pia_video_edit_select_time,
                presenter.getMaxEditVideoDuration() / 1000L, selectedDuration / 1000L));
    }

    /**
     * Only hides the indicator; the next anim call shows it again.
     */
    public void setPosIndicatorGone() {
        if (mVideoVerticalProgress.getVisibility() == View.VISIBLE) {
            mVideoVerticalProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageUrl() {
        return ROUTER_URL;
    }

    @Override
    public void onPageStatistics() {
        VideoEditTracker.trackViewEdit();
    }

    @Override
    public void initPresenter() {
        presenter = new VideoEditPresenter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public LinearLayout getSeekBarLayout() {
        return mSeekBarLayout;
    }
}
