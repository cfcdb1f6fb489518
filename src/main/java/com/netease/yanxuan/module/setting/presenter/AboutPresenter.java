/*
 * Runs the app-info screen: checking for updates, sharing the app, and opening the
 * business-cooperation and privacy pages from row clicks. An update check goes out through
 * AppVersionCheckRequest, and the HTTP callbacks store the returned CheckUpdateModel. The stored
 * model then shows a toast, an optional dialog or a forced dialog. Dialog button clicks come back
 * to onDialogClick, which installs through InstallUtil, and the install callbacks reset or retry
 * the check. The share payload is fetched once and cached in mAppShareModel so later share clicks
 * open the share sheet directly.
 */
package com.netease.yanxuan.module.setting.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.dialog2.DialogUtils;
import app.config.AppEnvironment;
import app.ui.dialog2.UpdateDialogUtil;
import app.dialog.LoadingDialogHelper;
import app.download.DownloadUtil;
import app.market.ErrorCodeUtil2;
import app.market.InstallListener;
import app.network.DeepLinks;
import app.network.ErrorHandler;
import router.SchemeRouter;
import share3.AppShareRequest;
import toast.Toaster;
import app.track.TrackEvents;
import app.userutil.NetworkErrorToast;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.versioncheck.AppVersionCheckRequest;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.util.install.InstallUtil;
import com.netease.yanxuan.eventbus.EventFinishAllActivities;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.share.AppShareModel;
import com.netease.yanxuan.httptask.update.CheckUpdateModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.setting.activity.AboutActivity;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;

import java.util.HashMap;

public class AboutPresenter extends BaseActivityPresenter<AboutActivity> implements InstallListener, ShareListener, DialogUtils.DialogClickListener {

    /**
     * Non-null while a version check is in flight, which stops tryQueryUpdate from sending a
     * second one; the response, the error, tryUpdate and the install callbacks set it back to
     * null.
     */
    AppVersionCheckRequest checkUpdateHttpTask = null;

    /**
     * Starts true and is only ever ANDed or set to false, so once a check runs as a full update
     * every later check from this presenter stays full.
     */
    boolean isIncrementalUpate = true;

    /**
     * Last version-check result, kept so a repeat click can show the dialog again without a
     * request; cleared on request error, on install success and on a custom install error.
     */
    CheckUpdateModel checkUpdateModel = null;

    /**
     * Set according to which dialog was shown (201 optional, 202 forced) and read by onDialogClick
     * to decide whether the app must close.
     */
    boolean isForceUpdate = false;

    private AppShareModel mAppShareModel;

    public AboutPresenter(@NonNull AboutActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The first click fetches the share data behind a loading dialog; onHttpSuccessResponse caches
     * it, so every later click shares at once.
     */
    private void doAppShare() {
        if (mAppShareModel == null) {
            LoadingDialogHelper.showLoading(target, true);
            putRequest(new AppShareRequest().query(AboutPresenter.this));
        } else {
            performShare(mAppShareModel);
        }
    }

    /**
     * Runs on the UI thread because it shows toasts and dialogs. update_type 200 means already
     * newest, 201 shows a dismissable dialog and clears the forced flag, and 202 shows the exit
     * dialog and sets it; other codes show nothing. The presenter is passed for both listener
     * arguments so the dialog reports back through this class.
     */
    private void doInHttpResponseSuccess() {
        if (checkUpdateModel != null) {
            target.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (checkUpdateModel.update_type) {
                        case 200:
                            ToastUtils.showToastByResId(R.string.apk_already_newest);
                            break;
                        case 201:
                            isForceUpdate = false;
                            UpdateDialogUtil.showLaterUpdateDialog(target,
                                    checkUpdateModel.cur_app_ver,
                                    checkUpdateModel.desc_cn,
                                    AboutPresenter.this,
                                    AboutPresenter.this,
                                    checkUpdateModel.update_type);
                            break;
                        case 202:
                            isForceUpdate = true;
                            UpdateDialogUtil.showExitUpdateDialog(target,
                                    checkUpdateModel.cur_app_ver,
                                    checkUpdateModel.desc_cn,
                                    AboutPresenter.this,
                                    AboutPresenter.this,
                                    checkUpdateModel.update_type);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_check_update:
                tryQueryUpdate();
                break;
            case R.id.item_share_app:
                doAppShare();
                break;
            case R.id.item_business_cooperation: {
                // An empty cooperation URL from the shared view model is reported as a network
                // error instead of opening a blank route.
                String bizCoper = UserPageManageViewModel.getInstance().getBizCooperationUrl();
                if (TextUtils.isEmpty(bizCoper)) {
                    NetworkErrorToast.showNetworkError();
                } else {
                    SchemeRouter.open(target, bizCoper);
                }
            }
            break;
            case R.id.private_rights: {
                // Builds an in-app webview deep link whose query carries the help page URL and the
                // localized title.
                String url = DeepLinks.Companion.buildTalnolorUriQuery("yxwebview", new HashMap<String, String>() {
                    {
                        put("url", "https://m.shop.example/help/new#/37/73");
                        put("title", ResourceUtil.getString(R.string.private_rights));
                    }
                });
                SchemeRouter.open(target, url);
            }
            break;
        }
    }

    /**
     * Derives two images from the one icon URL: a large one re-encoded at quality 75, and a square
     * thumbnail with a side of share_image_size pixels at quality 100. With no icon, both stay
     * null and the share goes out without images.
     */
    private void performShare(AppShareModel shareModel) {
        if (shareModel == null) {
            return;
        }

        String largeImageUrl = null;
        String imageUrl = shareModel.getIconUrl();
        if (imageUrl != null) {
            largeImageUrl = UrlGenerator.qualityUrl(imageUrl, 75);
            int shareImageLen = ResourceUtil.getDimensionPixelSize(R.dimen.share_image_size);
            imageUrl = UrlGenerator.thumbnailUrlX(imageUrl, shareImageLen, shareImageLen, 100);
        }
        ShareUrlParamsModel shareParams = new ShareUrlParamsModel();
        shareParams.setShareUrl(shareModel.getTargetUrl());
        shareParams.setTitle(shareModel.getTitle());
        shareParams.setContent(shareModel.getContent());
        shareParams.setImageUrl(imageUrl);
        shareParams.setLargeImageUrl(largeImageUrl);
        FragmentShareActivity.shareUrl(target, shareParams, AboutPresenter.this, ShareFrom.SHARE_FROM_SETTINGS);
    }

    /**
     * With no request pending, this sends a new check; with a cached result and no request
     * pending, it replays the dialog. While a request is still pending, a click does nothing.
     */
    private void tryQueryUpdate() {
        if (checkUpdateHttpTask == null) {
            // Incremental stays on only if it was on, a patch base version exists and the
            // environment is beta-online; for example, with an empty patch base version it becomes
            // false here for good.
            isIncrementalUpate = isIncrementalUpate && !TextUtils.isEmpty(AppContext.getPatchBaseVersion()) && AppEnvironment.isBetaOnline();
            checkUpdateHttpTask = new AppVersionCheckRequest(false, isIncrementalUpate);
            checkUpdateHttpTask.query(this);
        } else if (checkUpdateModel != null) {
            doInHttpResponseSuccess();
        }
    }

    /**
     * Installing needs both a model and a non-empty download URL; otherwise only the in-flight
     * marker is cleared so the next click queries afresh.
     */
    private void tryUpdate() {
        if (checkUpdateModel != null && !TextUtils.isEmpty(checkUpdateModel.dl_url)) {
            InstallUtil.INSTANCE.installApk(
                    AppContext.getApplication(),
                    checkUpdateModel.dl_url,
                    checkUpdateModel.apk_size,
                    checkUpdateModel.md5,
                    checkUpdateModel.inc_option,
                    this
            );
        } else {
            // if the checkUpdateModel is null, we will try to check again, if needed.
            checkUpdateHttpTask = null;
        }
    }

    /**
     * A successful install drops all update state, so the next check starts from scratch.
     */
    @Override
    public void onInstallSuccess(int reqCode, String msg) {
        checkUpdateHttpTask = null;
        checkUpdateModel = null;
    }

    /**
     * The failure message is always toasted; custom error codes also turn off incremental updates
     * and re-query at once, and because the in-flight marker was just cleared, tryQueryUpdate
     * sends a new full-package check.
     */
    @Override
    public void onInstallFailed(int reqCode, String msg) {
        checkUpdateHttpTask = null;

        if (ErrorCodeUtil2.isCustomErrorCode(reqCode)) {
            isIncrementalUpate = false;
            checkUpdateModel = null;
            tryQueryUpdate();
        }

        ToastUtils.showToast(msg);
    }

    @Override
    public boolean onDialogClick(@NonNull AlertDialog dialog, int which, int checkedIdx) {
        switch (which) {
            case R.id.btn_alert_negative:
                // In forced mode, declining exits the app and posts an event that finishes every
                // open activity.
                if (isForceUpdate) {
                    AppContext.finishApp(target);
                    EventBusManager.getInstance().post(new EventFinishAllActivities());
                }
                break;
            case R.id.btn_alert_positive:
                tryUpdate();

                // In forced mode, accepting also closes the app, but only when the system download
                // manager is enabled.
                if (isForceUpdate && DownloadUtil.isDownloadManagerEnabled(target)) {
                    AppContext.finishApp(target);
                }
                break;
            default:
                break;
        }
        // Returns true whichever button was pressed.
        return true;
    }

    @Override
    public void onHttpErrorResponse(int requestType, String urlAction, int errCode, String errMsg) {
        LoadingDialogHelper.dismiss(target);
        // Responses are matched by the request class name passed as urlAction.
        if (TextUtils.equals(urlAction, AppVersionCheckRequest.class.getName())) {
            // 清空上一次的任务, 若上一次的任务失败了, 并且未清空 task, 那么将永远没法查询更新
            // clear tasks records lasted, in case of that when the lasttime task is failed,
            // the http request will be perished.
            checkUpdateHttpTask = null;
            checkUpdateModel = null;

            // 友好提示
            ToastUtils.showToastByResId(R.string.network_error);
        } else if (TextUtils.equals(urlAction, AppShareRequest.class.getName())) {
            // Share-fetch errors go to the common error handler; mAppShareModel stays null, so the
            // next share click fetches again.
            ErrorHandler.showError(target, errCode, errMsg, false, null);
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String urlAction, Object result) {
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(urlAction, AppVersionCheckRequest.class.getName())) {
            checkUpdateHttpTask = null;
            // The result is cast without a type check, unlike the share branch below.
            checkUpdateModel = (CheckUpdateModel) result;
            doInHttpResponseSuccess();
        } else if (TextUtils.equals(urlAction, AppShareRequest.class.getName())) {
            // A result of the wrong type is reported with error code -900 and is not cached.
            if (!(result instanceof AppShareModel)) {
                ErrorHandler.showError(target, -900, null, false, null);
            } else {
                AppShareModel shareModel = (AppShareModel) result;
                mAppShareModel = shareModel;
                performShare(shareModel);
            }
        }
    }

    /**
     * The click is tracked only when the channel resolves to a non-empty name.
     */
    @Override
    public void onShareBtnClicked(String channelId, int channelIndex, final String shareUrl, ShareFrom from) {
        String shareChannel = ShareUtil.getShareTypeName(channelId, channelIndex);
        if (!TextUtils.isEmpty(shareChannel)) {
            TrackEvents.shareSettingsTotal(shareChannel);
        }
    }

    @Override
    public void onShareSuccess(String channelId, int channelIndex, String shareUrl, int shareCnt) {
        Toaster.showResId(R.string.share_success);
        TrackEvents.shareSettingsSuccess(ShareUtil.getShareTypeName(channelId, channelIndex));
    }

    @Override
    public void onShareFailed(String channelId, int channelIndex, String shareUrl, int category1, int category2, String errorInfo) {
        ToastUtils.showToastByResId(R.string.share_failure);
    }

    public void onPatchBegin() {
    }
}
