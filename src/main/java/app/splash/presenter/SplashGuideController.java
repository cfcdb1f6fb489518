/*
 * Drives the novice guide view on the splash screen. showGuide finds the guide view, hides the
 * splash mask and builds its pages with this controller as the finish callback, and the other
 * calls pause, resume or release autoplay on it. Those calls do nothing until showGuide has run.
 * When the pages report completion, the controller tells the activity to jump to the main page.
 */
package app.splash.presenter;

import android.view.View;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.yanxuan.module.splash.guidewidget.GuideView;
import com.netease.yanxuan.module.splash.guidewidget.GuideViewPager;

/**
 * 新手引导控制器
 */
public class SplashGuideController extends SplashTask implements GuideViewPager.GuideFinishCallback {
    private boolean guideFinished = false; // 新手引导完成的标记位
    private GuideView guideView;
    private SplashActivity activity;

    public SplashGuideController(SplashActivity activity) {
        super(activity);
        this.activity = activity;
    }


    public void startGuideAnimation() {
        if (guideView != null) {
            guideView.resumeAutoPlay();
        }
    }


    public void pauseGuide() {
        if (guideView != null) {
            guideView.pauseAutoPlay();
        }
    }

    public void showGuide() {
        guideView = (GuideView) activity.findViewById(R.id.guide_view);
        activity.findViewById(R.id.splash_mask).setVisibility(View.GONE);
        guideView.setVisibility(View.VISIBLE);
        // The flag is read only here, so setGuideFinished must come before showGuide to reach the
        // pages.
        guideView.setupPages(this, guideFinished);
    }

    public void stopGuide() {
        if (guideView != null) {
            guideView.release();
        }

    }

    /**
     * 设置引导页完成状态
     */
    public void setGuideFinished(boolean finished) {
        this.guideFinished = finished;
    }

    /**
     * GuideViewPage 中引导页全部完成以后的回调代理，处理引导完成以后的操作。
     */
    @Override
    public void onGuideFinish() {
        activity.jumpToMainPage();
    }
}
