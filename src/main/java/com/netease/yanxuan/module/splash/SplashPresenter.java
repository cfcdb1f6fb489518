/*
 * Drives the launch screen once privacy consent is settled: initData arms a 3000 ms timeout, asks
 * SplashMediaRequestHelper for the boot media and starts app initialization. The response chooses
 * between the novice guide and the splash media, and any response cancels the timeout. The guide
 * processor, media processor and helper all observe the activity's lifecycle.
 */
package com.netease.yanxuan.module.splash;

import androidx.lifecycle.Lifecycle;

import com.netease.mtsc.Version;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.httptask.update.SplashMediaModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.splash.processor.GuideProcessor;
import com.netease.yanxuan.module.splash.processor.MediaProcessor;

import app.startup.AppInitializer;
import app.task.BackgroundExecutor;
import app.track.TrackEvents;

public class SplashPresenter extends BaseActivityPresenter<SplashActivity> {

    private AppInitializer mOtherProcessor;
    private MediaProcessor mMediaProcessor;
    private GuideProcessor mGuideProcessor;
    private SplashActivity.SplashHandler handler;
    private SplashMediaModel mSplashMediaModel;

    private static final Long REQUEST_TIME_OUT = 3000L;

    public SplashPresenter(SplashActivity target, SplashActivity.SplashHandler handler) {
        super(target);
        mMediaProcessor = new MediaProcessor(target, handler);
        mGuideProcessor = new GuideProcessor(target);
        mOtherProcessor = new AppInitializer();
        Lifecycle lifecycle = target.getLifecycle();
        lifecycle.addObserver(mGuideProcessor);
        lifecycle.addObserver(mMediaProcessor);
        lifecycle.addObserver(SplashMediaRequestHelper.getInstance());
        this.handler = handler;
    }

    public void initData(boolean mStartWithApp) {
        // Message 1 reaches SplashHandler after 3000 ms and calls requestStartMainPage unless a
        // response removes it first.
        handler.sendEmptyMessageDelayed(1, REQUEST_TIME_OUT);
        //记录当前时间
        mMediaProcessor.recordTime();
        mMediaProcessor.setSplashEnabled(mStartWithApp);

        SplashMediaRequestHelper helper = SplashMediaRequestHelper.getInstance();
        // Registering through deliverResponse before requestBootMedia means an immediate offline
        // error is forwarded at once rather than only stored; a new request is sent only when none
        // is pending.
        if (helper.isPendingRequest()) {
            helper.deliverResponse(this);
        } else {
            helper.deliverResponse(this);
            helper.requestBootMedia(false);
        }

        BackgroundExecutor.getInstance().execute(() -> {
            TrackEvents.openApp(Version.getVN());
            TrackEvents.viewDeviceAuth();
        });

        mOtherProcessor.init();
    }

    @Override
    public void onHttpErrorResponse(int requestType, String url, int code, String msg) {
        // The timeout is cancelled for any source, but only errors from the boot-media helper
        // reach the media processor's failure path.
        handler.removeMessages(1);
        if (url.equals(SplashMediaRequestHelper.class.getName())) {
            mMediaProcessor.onSplashFailed();
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String url, Object response) {
        handler.removeMessages(1);
        if (url.equals(SplashMediaRequestHelper.class.getName())) {
            // A response that is not a SplashMediaModel skips guide and media and goes straight to
            // requestStartMainPage.
            if (response instanceof SplashMediaModel) {
                mSplashMediaModel = (SplashMediaModel) response;
                if (mSplashMediaModel.needRookieGuide && GlobalInfo.isSplashGuideDue()) {
                    // The guide is marked shown before it is shown, so it is offered again only after 30 days.
                    GlobalInfo.markSplashGuideShown();
                    mGuideProcessor.showGuide(mSplashMediaModel);
                } else {
                    mMediaProcessor.show(mSplashMediaModel);
                }
            } else {
                target.requestStartMainPage();
            }
        }
    }
}
