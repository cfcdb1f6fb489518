/*
 * Runs a full-screen video trimming screen. `start` puts the video path and maximum edit duration
 * in the Intent extras and keeps the pick listener in a static field. `onCreate` inflates the
 * layout, looks up the views and hands the video view and RecyclerView to the presenter, which
 * sets up editing and playback. Public helpers show or hide a vertical position indicator, move it
 * across the selected segment, and render the selected-duration label.
 */
package com.netease.yanxuan.module.image.video.activity;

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

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.image.video.presenter.VideoEditPresenter;
import com.netease.yanxuan.module.image.video.view.VideoEditTopToolBar;
import com.netease.yanxuan.module.video.widget.TextureVideoView;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import base.shared.router.annotation.Route;
import base.shared.app.module.image.statistics.PageStatisticsHelper;
import base.shared.app.module.image.video.listener.VideoPickListener;

@Route(url = VideoEditActivity.ROUTER_URL)
public class VideoEditActivity extends BaseBlankActivity<VideoEditPresenter> {

    public static final String ROUTER_URL = "talnolor://videoedit";
    public static final String ROUTER_HOST = "videoedit";

    public TextureVideoView mVideoView;
    public TextView mTvSelectedDuration;
    public ImageView mVideoVerticalProgress;
    public RecyclerView mRecyclerView;
    public LinearLayout mSeekBarLayout;
    public ValueAnimator mAnimator;
    /**
     * Shared by every instance and set only by `start`, so each launch overwrites the listener of
     * the previous one.
     */
    public static VideoPickListener s_mVideoPickListener;

    /**
     * 进入视频编辑界面
     *
     * @param context                   上下文
     * @param edit_max_duration         允许用户选取视频的最大长度
     * @param mVideoPickListener        视频选取回调
     * @param path                      需要编辑视频的路径
     */
    public static void start(Context context, long edit_max_duration, VideoPickListener mVideoPickListener, String path) {
        Intent intent = new Intent();
        intent.setClass(context, VideoEditActivity.class);
        intent.putExtra("video", path);
        intent.putExtra("edit_max_duration", edit_max_duration);
        // The listener goes into a static field rather than the Intent, so it lives only as long
        // as the process does.
        s_mVideoPickListener = mVideoPickListener;
        context.startActivity(intent);
    }

    /**
     * Maps times to pixels as the `size_35dp` offset plus (time - start) * widthPerMillisecond.
     * For example, with start 0, a segment from 1000 to 4000 ms, 0.1 px/ms and an offset of 100
     * px, the indicator slides from 200 to 500 px over 3000 ms.
     */
    public void anim(long mCurrentSelectedSegmentLeftTime,
                     long mCurrentSelectedSegmentRightTime,
                     long start, float widthPerMillisecond) {
        // Any running animator is cancelled first so two animators never write the same leftMargin
        // at once.
        clearAnim();
        if (mVideoVerticalProgress.getVisibility() == View.GONE) mVideoVerticalProgress.setVisibility(View.VISIBLE);
        // The cast assumes the indicator's parent is a FrameLayout. The same params object is
        // changed and reassigned on every frame, and reassigning it triggers a relayout.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVideoVerticalProgress.getLayoutParams();
        int left = (int) (ResourceUtil.getDimensionPixelSize2(R.dimen.size_35dp) +
                (mCurrentSelectedSegmentLeftTime - start) * widthPerMillisecond);
        int right = (int) (ResourceUtil.getDimensionPixelSize2(R.dimen.size_35dp) +
                (mCurrentSelectedSegmentRightTime - start) * widthPerMillisecond);
        mAnimator = ValueAnimator.ofInt(left, right)
                .setDuration((long) (mCurrentSelectedSegmentRightTime - mCurrentSelectedSegmentLeftTime));
        mAnimator.setInterpolator(new LinearInterpolator());

        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.leftMargin = (int) animation.getAnimatedValue();
                mVideoVerticalProgress.setLayoutParams(layoutParams);
            }
        });

        mAnimator.start();
    }

    public void clearAnim() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        // `clearAnimation` only clears view Animations. The ValueAnimator is stopped by the cancel
        // above.
        mVideoVerticalProgress.clearAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //全屏 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The full-screen flag is set on the window before `super.onCreate` and before the content
        // view is attached.
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_video_edit);
        presenter.initData();
        // `initView` must run before `initEditVideo`, because it assigns `mVideoView`, which would
        // otherwise still be null.
        initView();
        presenter.initEditVideo(mVideoView);
        presenter.initPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onPageStatistics() {
        PageStatisticsHelper.trackPage();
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

    /**
     * Only hides the indicator. `anim` makes it visible again when it next runs.
     */
    public void setPosIndicatorGone() {
        if (mVideoVerticalProgress.getVisibility() == View.VISIBLE)
            mVideoVerticalProgress.setVisibility(View.GONE);
    }


    @Override
    public String getPageUrl() {
        return ROUTER_URL;
    }

    public void initView() {
        VideoEditTopToolBar videoEditToolBar = findViewById(R.id.video_edit_top_bar);
        videoEditToolBar.setTarget(this);
        videoEditToolBar.setClickEventListener(presenter);

        mSeekBarLayout = findViewById(R.id.seek_bar_layout);

        mVideoView = findViewById(R.id.edit_video_preview);
        // Posting defers the call until after layout, so `getMeasuredHeight` returns the laid-out
        // height rather than 0.
        mVideoView.post(new Runnable() {
            @Override
            public void run() {
                mVideoView.setFixedSize(ScreenUtil.getScreenWidth(), mVideoView.getMeasuredHeight());
            }
        });

        mTvSelectedDuration = findViewById(R.id.edit_video_select_duration);
        mVideoVerticalProgress = findViewById(R.id.video_preview_vertical_indicator);
        mRecyclerView = findViewById(R.id.id_rv_id);
        presenter.initRv(mRecyclerView);
    }

    @Override
    public void initPresenter() {
        presenter = new VideoEditPresenter(this);
    }

    public void renderSelectedDuration(long duration) {
        // Both values are divided by 1000 in integer arithmetic, so 14999 is shown as 14.
        mTvSelectedDuration.setText(ResourceUtil.getFormattedString(R.string.pia_video_edit_select_time,
                presenter.getMaxEditVideoDuration() / 1000, duration / 1000));
    }

    public LinearLayout getSeekBarLayout() {
        return mSeekBarLayout;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

}
