/*
 * Loading indicator that wraps an ArcProgressbar inflated from its own layout. Starting, stopping
 * and querying map onto that bar's animation, so "loading" means the bar is animating.
 */
package com.netease.yanxuan.module.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yxabstract.R;

/**
 * 视频加载网络加载控制器
 */
public class LoadProgressView extends FrameLayout {
    public ArcProgressbar progressBar;

    public LoadProgressView(Context context) {
        this(context, null);
    }

    public LoadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化网络加载动画
     */
    public final void initView(Context context) {
        inflate(context, R.layout.view_video_loading, this);
        // Later calls all assume this lookup found the bar.
        progressBar = findViewById(R.id.video_loading);
    }

    /**
     * 开始加载
     */
    public void startLoading() {
        // The check avoids restarting an animation that is already running.
        if (!progressBar.isAnimating()) {
            progressBar.startAnimation();
        }
    }

    /**
     * 取消加载
     */
    public void stopLoading() {
        // Stops without checking, so it can be called when nothing is animating.
        progressBar.stopAnimation();
    }

    /**
     * 当前加载状态
     */
    public boolean isLoading() {
        // Loading state is not stored anywhere; it is read live from the bar's animation.
        return progressBar.isAnimating();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // Only calls super, so hiding the view does not stop the animation.
        super.onVisibilityChanged(changedView, visibility);
    }
}
