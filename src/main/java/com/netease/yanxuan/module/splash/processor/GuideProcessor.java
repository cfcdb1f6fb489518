/*
 * Runs the splash screen's guide for a SplashActivity. showGuide builds a full-screen GuideView,
 * adds it to the splash root view, stores the media model, and then calls setupGuide with this
 * processor. isNewDevice and canSkipRookieGuide read flags from that model and return false while
 * no model is set. When the guide reports that it has finished, the processor asks the activity to
 * start the main page. destroy releases the view only if one was created.
 */
package com.netease.yanxuan.module.splash.processor;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.update.SplashMediaModel;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.yanxuan.module.splash.guidewidget.GuideView;
import com.netease.yanxuan.module.splash.guidewidget.GuideViewPager;

/**
 * 启动页引导逻辑代理执行类
 */
public class GuideProcessor implements GuideViewPager.GuideFinishCallback, LifecycleObserver {
    public GuideView guideView;
    public SplashMediaModel mediaModel;
    public SplashActivity activity;

    public GuideProcessor(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * 是否新装机
     */
    public boolean isNewDevice() {
        return mediaModel != null && mediaModel.newDevice;
    }

    /**
     * 显示引导页
     */
    public void showGuide(SplashMediaModel model) {
        guideView = new GuideView(activity);
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        guideView.setLayoutParams(layout);
        ViewGroup rootView = activity.findViewById(R.id.splash_root);
        rootView.addView(guideView);
        // The model is assigned before setupGuide, so anything the guide reads back through this
        // processor during setup already sees it.
        mediaModel = model;
        guideView.setupGuide(this);
    }

    /**
     * 销毁引导
     */
    public void destroy() {
        if (guideView != null) {
            guideView.destroy();
        }
    }

    /**
     * Turns the guide to its next page.
     */
    public void nextPage() {
        // Only showGuide sets guideView, so calling this method before showGuide throws a
        // NullPointerException.
        guideView.goToNextPage();
    }

    @Override
    public void onGuideFinished() {
        activity.requestStartMainPage();
    }

    /**
     * 是否允许跳过新手引导
     */
    public boolean canSkipRookieGuide() {
        return mediaModel != null && mediaModel.allowSkipRookieGuide;
    }
}
