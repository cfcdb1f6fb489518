/*
 * Presenter for the main page activity that wires app-wide signals to its tab badges and dialogs.
 * `onCreate` starts the work only when the home privacy flag is set. It then registers screenshot
 * and foreground listeners, schedules the cart and unpaid-count requests, checks the privacy
 * version, and defers an update check until the main queue is idle. HTTP results come back through
 * `onHttpSuccessResponse`, which dispatches on the request class name. Some results return as
 * event-bus events that the `@Subscribe` methods handle on the main thread. `onDestroy` removes
 * the listeners again.
 */
package com.netease.yanxuan.module.mainpage.presenter;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.lifecycle.ActivityTrackers;
import app.lifecycle.ActivityLifecycleListener;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.util.media.screenshot.ITakeScreenShot;
import com.netease.yanxuan.common.util.media.screenshot.ScreenShotBmpFetcher;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ImagePickJsHandler;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.talnolor.httptask.all.QueryLongUrlHttpTask;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.talnolor.httptask.login.MobileUnbindingModel;
import com.netease.talnolor.httptask.mainpage.UnPayStatus;
import com.netease.yanxuan.httptask.splash.BootModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.talnolor.module.image.camera.multi.MultiPhotoCameraFragment;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;
import com.netease.yanxuan.module.login.mobile.MobileDialogUtil;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareImgParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;

import app.util.HandlerUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import app.config.UserCheckConfigManager;

import app.account.UserSession;

import app.dialog2.DialogUtils;

import app.file.FileUtils;

import app.guide.BootTaskRequest;

import app.login2.LoginInputUtils;

import account.login.MobileChangeBindRequest;

import app.request.MiniCartNumRequest;
import app.request.UnpayNumRequest;

import app.screenshot.ScreenshotListener;
import app.screenshot.ScreenshotObserver;
import app.screenshot.ShortUrlManager;

import app.startup.UpdateChecker;

import app.brarofen.EmulatorChecker;

import app.permission.StoragePermission;

import util.clock.ProcessUtil;

import media.thumbnail.holder.ClassSource;

import login4.AccountLinkTracker;

import popup2.PushGuidanceManager;

import ui.imagepick.ImagePickCallback;


import toast.Toaster;

import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainPagePresenter extends BaseActivityPresenter<MainPageActivity> implements ScreenshotListener, ShareListener {

    /**
     * 监听app状态回调，适用于一些不重要信息的更新
     */
    private ActivityLifecycleListener mSimpleAppLifeCycleListener = new ActivityLifecycleListener() {
        @Override
        public void onEnterForeground() {
            // Each return to the foreground refreshes the cart and unpaid counts with no delay.
            delayUpdateUnimportantInfo(0L);
        }
    };

    /**
     * Screenshots taken in these activities open the share sheet. `onNewScreenshot` matches exact
     * classes, so a subclass of `GoodsDetailActivity` is not included.
     */
    private final Set<Class<? extends Activity>> SCREEN_SHOT_NOTIFICATION_FILTER = new HashSet<Class<? extends Activity>>() {
        {
            add(GoodsDetailActivity.class);
        }
    };

    public MainPagePresenter(MainPageActivity activity) {
        super(activity);
    }

    /**
     * 更新隐私政策
     */
    private void updatePrivacyPolicy() {
        // The reply is handled in the `BootTaskRequest` branch of `onHttpSuccessResponse`, which
        // shows the privacy dialog only when the result is a `BootModel`.
        putRequest(new BootTaskRequest(GlobalInfo.getPrivacyVersion()).query(MainPagePresenter.this));
    }

    /**
     * 更新待付款气泡数据
     */
    private void updateUnPayPopoMsg() {
        if (!UserSession.isLogin()) {
            return;
        }
        // The reply reaches the `UnpayNumRequest` branch of `onHttpSuccessResponse`, which
        // forwards `show` to `UserPageFragment.postUpdateEvent`.
        putRequest(new UnpayNumRequest(false).query(MainPagePresenter.this));
    }


    @Override
    public void onShareBtnClicked(String className, int shareType, String title, ShareFrom shareFrom) {

    }

    @Override
    public void onShareSuccess(String className, int sharePlatform, String title, int shareType) {
        // Called after sharing a screenshot, because `onNewScreenshot` registers this presenter as
        // the share listener.
        Toaster.showResId(R.string.share_success);
    }

    @Override
    public void onShareFailed(String className, int sharePlatform, String title, int shareType, int errorCode, String errorMsg) {
        ToastUtils.showToastByResId(R.string.share_failure);
    }

    @Override
    public void onClick(View v) {
        // No view id has a case, so every click falls through.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without the flag, nothing below is registered or scheduled.
        if (!GlobalInfo.isHomePrivacyFlag()) {
            return;
        }
        EmulatorChecker.getInstance().start4(this.target.getApplicationContext());
        ScreenshotObserver.addListener(this);
        ConfigManager.getInstance().dispatchPending();
        UserCheckConfigManager.getInstance().refreshIfNeeded();
        // The first count refresh waits 200 ms, whereas the foreground listener refreshes at once.
        delayUpdateUnimportantInfo(200);
        ActivityTrackers.addLifecycleListener(mSimpleAppLifeCycleListener);
        updatePrivacyPolicy();
        // Runs last, and the check itself waits for the main queue to go idle.
        processUpdate();
    }

    @Override
    public void onDestroy() {
        EmulatorChecker.getInstance().stop(this.target.getApplicationContext());
        super.onDestroy();
        ScreenshotObserver.removeListener(this);
        PushGuidanceManager.reset();
        // Pairs with the listener added in `onCreate`, so the foreground refresh stops with the
        // activity.
        ActivityTrackers.removeListener(mSimpleAppLifeCycleListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ImagePickJsHandler.OpenImagePickEvent event) {
        if (event == null) {
            return;
        }
        // Only the main process opens the picker, and the event is dropped if no activity is
        // current.
        if (!ProcessUtil.isMainProcess(AppContext.getContext())) {
            return;
        }
        final Activity activity = AppContext.getCurrentActivity();
        if (activity == null) {
            return;
        }

        // `event.count` sets both the maximum count and the selection limit, and the picker starts
        // with an empty photo list.
        HTPickParamConfig.Builder builder = new HTPickParamConfig.Builder()
                .setType(0).setPhotos(new ArrayList<PhotoInfo>())
                .setMaxCount(event.count).setSelectLimit(event.count).setTitle(ResourceUtil.getString2(R.string.pia_all_pic_title));
        ClassSource.PickCallback imageSelection = HTImagePicker.INSTANCE.getSettings().newSelection()
                .setPickActivity(PickImageActivity.class)
                .setCameraFragment(MultiPhotoCameraFragment.class)
                .setCropEnabled(false);
        StoragePermission.getInstance().startPick(activity, builder, imageSelection, new ImagePickCallback() {
            @Override
            public void onImagePickCanceled() {
                ImagePickJsHandler.PickResultEvent resultEvent = new ImagePickJsHandler.PickResultEvent();
                // The result echoes the request's hashcode so the web handler can match the reply
                // to its request; a cancel reports `success = false`.
                resultEvent.hashcode = event.hashcode;
                resultEvent.success = false;
                EventBusManager.getInstance().post(resultEvent);
            }

            @Override
            public void onImagePickFinished(@Nullable AlbumInfo albumInfo, List<PhotoInfo> photoInfos) {
                ImagePickJsHandler.PickResultEvent resultEvent = new ImagePickJsHandler.PickResultEvent();
                if (albumInfo != null) {
                    // The album's full photo list is cleared before posting, so the event carries
                    // only the selected `photoInfos`.
                    albumInfo.photos = null;
                }
                resultEvent.albumInfo = albumInfo;
                resultEvent.photoList = photoInfos;
                resultEvent.hashcode = event.hashcode;
                resultEvent.success = true;
                resultEvent.multistep = event.multistep;
                EventBusManager.getInstance().post(resultEvent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PopUpdateEvent event) {
        // Only the cart and user-page tabs react; events for other tabs are ignored.
        switch (event.getTabType()) {
            case ShoppingCart:
                target.updateTabPopoMsg(TabType.ShoppingCart, event.getPopoMsg());
                break;
            case UserPage:
                updateUserPopSubscribe(event);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpErrorResponse(int id, String url, int errCode, String errMsg) {
        // Errors are matched by comparing the `url` argument with request class names; only a
        // failed unbind shows a toast.
        if (MobileChangeBindRequest.class.getName().equals(url)) {
            ToastUtils.showToastByResId(R.string.unbinding_faild);
        } else if (QueryLongUrlHttpTask.class.getName().equals(url)) {
            // TODO 需要告知failure 类型
        }
    }

    @Override
    public void onHttpSuccessResponse(int id, String requestClassName, final Object result) {
        if (MiniCartNumRequest.class.getName().equals(requestClassName)) {
            MiniCartVO miniCartVO = (MiniCartVO) result;
            // The count is not applied here. It is posted as a `PopUpdateEvent` that returns to
            // `onEventMainThread(PopUpdateEvent)` and sets the cart badge.
            EventBusManager.getInstance().post(new PopUpdateEvent(TabType.ShoppingCart, miniCartVO.countCornerMark));
        } else if (MobileChangeBindRequest.class.getName().equals(requestClassName)) {
            ToastUtils.showToastByResId(R.string.unbinding_success);
        } else if (QueryLongUrlHttpTask.class.getName().equals(requestClassName)) {
            QueryLongUrlHttpTask.Model model = (QueryLongUrlHttpTask.Model) result;
            // The long-URL reply supplies a scheme and raw string, which the activity uses for a
            // jump.
            target.safeJumpScheme(Uri.parse(model.scheme), model.rawString);
        } else if (UnpayNumRequest.class.getName().equals(requestClassName)) {
            UserPageFragment.postUpdateEvent(((UnPayStatus) result).show);
        } else if (requestClassName.equals(BootTaskRequest.class.getName())) {
            if (result instanceof BootModel) {
                target.showPrivacyUpdateDialog((BootModel) result);
            }
        }
    }

    @Override
    public void onNewScreenshot(final String filepath, long dateTaken) {
        // The top activity must be in the filter set and also implement `ITakeScreenShot`, which
        // supplies the content rectangle used to crop the image.
        Activity activity = AppContext.getTopActivity();
        if (!SCREEN_SHOT_NOTIFICATION_FILTER.contains(activity.getClass())) {
            return;
        }
        if (!(activity instanceof ITakeScreenShot)) {
            return;
        }
        Rect screenShotRect = ((ITakeScreenShot) activity).getContentRect();

        if (FileUtils.fileExists(filepath)) {
            // A short URL is requested before the share sheet opens. `this` is passed as the
            // listener, so the success and failure toasts above apply.
            ShortUrlManager.getInstance().requestShortUrl(ShortUrlManager.getInstance().getUrl(), null);
            ShareImgParamsModel shareImgParamsModel = new ShareImgParamsModel();
            ScreenShotBmpFetcher bitmapFetcher = new ScreenShotBmpFetcher(filepath, screenShotRect);
            shareImgParamsModel.setBmpFetcher(bitmapFetcher);
            FragmentShareActivity.shareImage(target, shareImgParamsModel, this, null);
        } else {
            // If the screenshot file is missing, the failure is reported to the feedback log and
            // nothing is shared.
            FeedbackLog.reportCrash("分享截图失败：拼接图片出错");
        }
    }

    public void onRemoveScreenshot(String filepath, long dateTaten) {
        // A removed screenshot is only logged.
        LogUtil.logDebugNoThrowable("MainPagePresenter", "filepath = " + filepath + " removed");
    }

    @Override
    public void onResume() {
        // Passing null means that a logged-in user's badges stay as they are. A logged-out user
        // has both user-page badges cleared.
        super.onResume();
        //底部Tab红点气泡处理
        updateUserPopSubscribe(null);
    }

    /**
     * 登录成功且需解绑手机时的弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        // The dialog appears only when the login result holds a local mobile model flagged as
        // needing unbinding; each step of that chain is null-checked.
        if (event.mLoginResultModel != null && event.mLoginResultModel.getLocalMobileLoginModel() != null && event.mLoginResultModel.getLocalMobileLoginModel().localNeedUnbindingMobile) {
            final MobileUnbindingModel unbindingModel = event.mLoginResultModel.getLocalMobileLoginModel();
            // The dialog is shown 100 ms later and displays the masked bound email.
            HandlerUtil.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    MobileDialogUtil.showAccountBoundDialog(target, MobileDialogUtil.formatWithHighlight(ResourceUtil.getString2(R.string.mobile_account_binded_tips), LoginInputUtils.maskEmail(unbindingModel.mailNumber)), new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int tag) {
                            //取消
                            AccountLinkTracker.trackRegisterBind(1);
                            return true;
                        }
                    }, new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int tag) {
                            //确定
                            new MobileChangeBindRequest(unbindingModel.mobileNumber).query(MainPagePresenter.this);
                            AccountLinkTracker.trackRegisterBind(2);
                            return true;
                        }
                    });
                }
            }, 100);
        }
    }

    /**
     * For a logged-in user, a non-empty unpaid message shows it on the user tab and hides the
     * subscribe dot. Any other non-null event sets the dot and, if the event is an unpaid one,
     * clears the message. A null event changes nothing. A logged-out user always has both cleared.
     */
    public void updateUserPopSubscribe(PopUpdateEvent event) {
        if (UserSession.isLogin()) {
            //已登录
            if (event != null && !TextUtils.isEmpty(event.getPopoMsg()) && event.isUnpay()) {
                //获取了库存为待付款订单状态才更新
                target.updateUserPageTabPopoMsg(event.getPopoMsg(), true);
                target.updateTabPopoSubscribe(TabType.UserPage, false);
            } else {
                if (event != null) {
                    // Equivalent to "subscribe is enabled and not yet read"; for example, read =
                    // false and enabled = true gives `isShow` true.
                    boolean isShow = !(GlobalInfo.hasReadSubscribe() || !GlobalInfo.isSubscribeEnabled());
                    target.updateTabPopoSubscribe(TabType.UserPage, isShow);
                    if (event.isUnpay()) {
                        target.updateUserPageTabPopoMsg("", false);
                    }
                }
            }
        } else {
            //未登录
            target.updateTabPopoSubscribe(TabType.UserPage, false);
            target.updateUserPageTabPopoMsg("", false);
        }
    }

    private void updateCartPopoMsg() {
        putRequest(new MiniCartNumRequest().query(this));
    }

    private void delayUpdateUnimportantInfo(long delayDuration) {
        // Both requests are posted to the main thread after the given delay: 0 on foreground entry
        // and 200 ms on create.
        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                updateCartPopoMsg();
                updateUnPayPopoMsg();
            }
        }, delayDuration);
    }

    private void processUpdate() {
        HandlerUtil.addIdleHandler2(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                UpdateChecker checker = new UpdateChecker();
                checker.recheckUpdate();
                // Returning false follows the `MessageQueue.IdleHandler` rule for removing the
                // handler after it runs once, so the update recheck happens only once per
                // registration.
                return false;
            }
        });
    }
}
