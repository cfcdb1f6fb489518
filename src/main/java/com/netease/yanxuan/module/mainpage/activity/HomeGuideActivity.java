/*
 * Shows a three-page, full-width guide image over the home screen. start() launches the activity
 * without animation unless the guide was already seen or GlobalInfo asks to skip it. Each tap
 * advances mSteps and swaps the image until the third page, where the next tap finishes. Back
 * presses are ignored.
 */
package com.netease.yanxuan.module.mainpage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;

import app.track.ClickHookAspect;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import org.aspectj.lang.JoinPoint;

import app.statusbar2.StatusBarUtils;

import org.aspectj.runtime.reflect.Factory;

import app.prefs.PreferenceHelper;

public class HomeGuideActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String KEY_HOME_GUIDE = "key_home_guide";
    public static final int P1 = 0;
    public static final int P2 = 1;
    public static final int P3 = 2;
    private static final String SP_NAME = "guide_state";
    private static JoinPoint.StaticPart onClickJoinPoint;
    private ImageView mGuideView;
    /**
     * Index of the page on screen, from 0 to 2, matching P1 to P3.
     */
    private int mSteps = 0;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeGuideActivity.java", HomeGuideActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.mainpage.activity.HomeGuideActivity", "android.view.View", "v", "", "void"), 80);
    }

    /**
     * Skipping the guide also writes the seen flag, so the flag stays stored even if the skip
     * setting later changes.
     */
    private static boolean isShowed() {
        if (GlobalInfo.shouldSkipGuide()) {
            PreferenceHelper.putBoolean("guide_state", KEY_HOME_GUIDE, true);
            return true;
        }
        return PreferenceHelper.getBoolean("guide_state", KEY_HOME_GUIDE, false);
    }

    public static void start(Activity activity) {
        if (!isShowed()) {
            activity.startActivity(new Intent(activity, HomeGuideActivity.class));
            // Passing 0 for both animations disables the launch transition; finish() does the same
            // on exit.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickHookAspect.getInstance().onClick(joinPoint);
        // Tap trace: mSteps goes from 0 to 1 and shows the second page, then from 1 to 2 and shows
        // the third, and a tap at 2 finishes.
        if (this.mSteps == 2) {
            finish();
            return;
        }
        // The seen flag is written on the first tap, not when the activity opens, so closing
        // before any tap keeps the guide pending.
        PreferenceHelper.putBoolean("guide_state", KEY_HOME_GUIDE, true);
        this.mSteps++;
        this.mGuideView.setImageDrawable(ResourceUtil.getDrawable(this.mSteps == 1 ? R.mipmap.home_secondpages : this.mSteps == 2 ? R.mipmap.home_thirdpages : R.mipmap.home_firstpage));
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onBackPressed() {
        // back is blocked while the guide is shown
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setTransparent(this);
        this.mGuideView = new ImageView(this);
        // Height is derived from width: a 1080-pixel-wide screen gives 1080 / 0.4618 ≈ 2338.7,
        // truncated to 2338.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils2.getScreenWidth(), (int) (ScreenUtils2.getScreenWidth() / 0.4618d));
        this.mGuideView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.mGuideView.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.home_firstpage));
        this.mGuideView.setFitsSystemWindows(false);
        this.mGuideView.setOnClickListener(this);
        setContentView(this.mGuideView, params);
    }
}
