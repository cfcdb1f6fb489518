/*
 * Runs the launch screen: it checks privacy consent, then opens the tourist home, shows the
 * consent dialogs, or hands off to SplashPresenter, which loads boot media and later calls back
 * into requestStartMainPage. An intent extra picks one of two modes. Launched with the app, it
 * opens MainPageActivity; started through startForResult, it returns RESULT_OK to the caller
 * instead. A delayed message on the shared SplashHandler forces the hand-off if no response
 * arrives in time, and every exit path ends in delayFinish.
 */
package com.netease.yanxuan.module.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.netease.hearttouch.router.HTRouter;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.httptask.splash.BootModel;
import com.netease.yanxuan.httptask.update.BootMedia;
import com.netease.yanxuan.httptask.update.SplashMediaModel;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.mainpage.PrivacyDialogUtil;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.privacycheck.TouristHomeActivity;

import app.network.DeepLinks;
import app.restore.DataRestorer;
import app.valdeno.RomPermissionManager;
import app.util.HandlerUtil;
import analytics.EventTracker;
import intent.IntentUtils;
import router.SchemeRouter;
import util.clock.SystemUtil2;
import app.track.TrackEvents;

import java.lang.ref.WeakReference;
import java.util.HashMap;

@HTRouter(url = SplashActivity.ROUTER_URL)
public class SplashActivity extends BaseBlankActivity<SplashPresenter> {

    public static final String TAG = "SplashActivity";

    public static final String ROUTER_HOST = "launchpage";

    public static final String ROUTER_URL = "talnolor://launchpage";

    private static final String KEY_START_WITH_APP = "start_with_app_android";

    /**
     * Puts "false" for the start-with-app key into the query, so onCreate skips the task-root
     * check and requestStartMainPage takes its result-returning branches; the method always
     * returns true.
     */
    public static boolean startForResult(@NonNull Activity activity, int requestCode) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put(KEY_START_WITH_APP, String.valueOf(Boolean.FALSE));
        SchemeRouter.startForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(SplashActivity.ROUTER_HOST, extras), requestCode);
        return true;
    }

    /**
     * Set true in each onCreate and never reset here, so isLaunched reports whether any splash
     * instance was created in this process.
     */
    private static boolean sIsSplashLaunched = false; //标记是否执行过Splashpage
    /**
     * Static, so it is shared across instances and the latest onCreate overwrites it; both
     * requestStartMainPage overloads read it.
     */
    private static boolean mStartWithApp = false; // 标记是否随应用启动

    /**
     * While true, both requestStartMainPage overloads return without navigating or finishing,
     * including the call made by the timeout message.
     */
    private boolean disallowStartMainPage = false;

    private SplashHandler handler;

    public static boolean isLaunched() {
        return sIsSplashLaunched;
    }

    public SplashHandler getHandler() {
        return handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RomPermissionManager.getInstance().handle(this);
        super.onCreate(savedInstanceState);
        hideVirtualNavBarNecessary();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        sIsSplashLaunched = true;
        // The extra defaults to true, so only launches carrying the false value, such as
        // startForResult, count as not starting with the app.
        mStartWithApp = IntentUtils.getBooleanExtra(getIntent(), KEY_START_WITH_APP, Boolean.TRUE);
        // When launched with the app but not at the root of its task, the screen closes without
        // setting content or loading anything.
        if (!isTaskRoot() && mStartWithApp) {
            delayFinish();
            return;
        }

        setRealContentView(R.layout.activity_splash_page);
        processPrivacyAndGoOn(mStartWithApp);

        // 清除埋点 session
        EventTracker.getInstance().clearSession();
        DataRestorer.clearLog();
    }

    private void hideVirtualNavBarNecessary() {
        if (SystemUtil2.hasNavigationBar(this)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    private void processPrivacyAndGoOn(boolean mStartWithApp) {
        // Tourist mode takes precedence over the consent flag. The consent dialog appears only
        // when neither is set, and that path always passes true as the initData argument.
        if (GlobalInfo.isPrivacyTourist()) {
            enterTouristMode();
        } else {
            if (GlobalInfo.isHomePrivacyFlag()) {
                presenter.initData(mStartWithApp);
            } else {
                // 未同意隐私协议，展示隐私协议dialog
                showPrivacyDialog(true, null);
            }
        }
    }

    public void requestStartMainPage() {
        if (disallowStartMainPage) {
            return;
        }
        if (mStartWithApp) {
            MainPageActivity.start(this, TabType.Home, true);
        } else {
            setResult(RESULT_OK);
        }
        delayFinish();
    }

    public void requestStartMainPage(SplashMediaModel model, boolean isLoadImg) {
        if (disallowStartMainPage) {
            return;
        }
        if (mStartWithApp) {
            MainPageActivity.start(this, TabType.Home, model, true, isLoadImg);
        } else {
            // Picks the picture entry when isLoadImg is true, otherwise the video entry; model
            // must be non-null here. If the chosen entry is null no result is set, so the caller
            // gets the default RESULT_CANCELED.
            BootMedia bootInfo = isLoadImg ? model.bootPic : model.bootVideo;
            if (null != bootInfo) {
                if (Router.isValidUrl(bootInfo.schemeUrl)) {
                    SchemeRouter.start(this, bootInfo.schemeUrl);
                }
                setResult(RESULT_OK);
            }
        }
        delayFinish();
    }

    private void exitTouristMode() {

    }

    private void enterTouristMode() {
        startActivity(new Intent(this, TouristHomeActivity.class));
        delayFinish();
    }

    @Override
    public void initPresenter() {
        // The handler is built first because the presenter takes it in its constructor and posts
        // its timeout message to it.
        handler = new SplashHandler(this);
        presenter = new SplashPresenter(this, handler);
    }

    public void delayFinish() {
        HandlerUtil.postDelayedOnMain(this::finish, 500L);
    }

    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    @Override
    public String getPageUrl() {
        return ROUTER_URL;
    }

    @Override
    public boolean isAddStatusBarPlaceHolder() {
        return false;
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewLaunch();
    }

    @Override
    public boolean canShow3rdPlatformEntry() {
        return false;
    }

    public static class SplashHandler extends Handler {
        /**
         * Held weakly so a pending delayed message does not keep a destroyed activity reachable; a
         * cleared reference turns the message into a no-op.
         */
        public final WeakReference<SplashActivity> activityRef;

        public SplashHandler(SplashActivity act) {
            activityRef = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the timeout that SplashPresenter.initData posts 3000 ms ahead; other
            // codes are ignored.
            if (msg.what == 1) {
                SplashActivity splashActivity = activityRef.get();
                if (splashActivity != null) {
                    splashActivity.requestStartMainPage();
                }
            }
        }
    }

    public void setDisallowStartMainPage(boolean disallowStartMainPage) {
        this.disallowStartMainPage = disallowStartMainPage;
    }


    public void showPrivacyDialog(boolean initData, BootModel bootModel) {
        // Uses the policy from bootModel when one is given. The first callback goes straight to
        // initData. The second opens a follow-up dialog whose confirm branch records consent
        // before initData and whose other branch switches to tourist mode.
        new PrivacyDialogUtil(bootModel != null ? bootModel.policy : null).showPrivacyDialog(this, (dialog, btn, holder) -> {
            presenter.initData(initData);
            return false;
        }, (dialog, btn, holder) -> {
            PrivacyDialogUtil.showSecondConfirmDialog(this, (dialog2, btn2, holder2) -> {
                // The LiveData is set only on the change from not agreed to agreed.
                if (!GlobalInfo.isHomePrivacyFlag()) {
                    PrivacyDialogUtil.SinglePVLiveData.getInstance().setValue(true);
                }
                GlobalInfo.setHomePrivacyFlag(true);
                GlobalInfo.setPrivacyVersion(5);

                presenter.initData(initData);

                return true;
            }, (dialog2, btn2, holder2) -> {
                // The tourist choice is persisted, so the next launch goes directly to the tourist
                // branch of processPrivacyAndGoOn.
                GlobalInfo.setPrivacyTourist(true);
                enterTouristMode();

                return true;
            });

            return false;
        });
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }
}
