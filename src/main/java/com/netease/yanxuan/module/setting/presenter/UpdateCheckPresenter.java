/*
 * Checks the server for a newer app version and then either shows a toast, shows an optional or
 * forced update dialog, or starts the download at once when auto-confirm is on. queryUpdate sends
 * the request with this object as the callback. onHttpSuccessResponse stores the CheckUpdateModel
 * and then either shows the dialog or simulates a positive click. onDialogClick starts the install
 * through InstallUtil and, for a forced update, posts an event that finishes all activities.
 * Install results come back through the InstallListener methods, which clear the request and the
 * model; some error codes turn off background install and query again.
 */
package com.netease.yanxuan.module.setting.presenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.util.install.InstallUtil;
import com.netease.yanxuan.eventbus.EventFinishAllActivities;
import com.netease.yanxuan.httptask.update.CheckUpdateModel;

import app.dialog2.DialogUtils;
import app.config.AppEnvironment;
import app.ui.dialog2.UpdateDialogUtil;
import app.download.DownloadUtil;
import app.market.ErrorCodeUtil2;
import app.market.InstallListener;
import app.util.HandlerUtil;
import app.util.ToastUtils;
import app.versioncheck.AppVersionCheckRequest;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 类说明：检查更新，并弹出更新提示框或直接下载安装
 */
public class UpdateCheckPresenter implements HttpCallback, InstallListener, DialogUtils.DialogClickListener {
    /**
     * Holds the last successful response. It is null until a response arrives and is cleared after
     * an HTTP error or an install result, so startDownload and showUpdateDialog do nothing without
     * it.
     */
    public CheckUpdateModel updateModel;
    public boolean installEnabled = false; // 开启后台安装功能
    public boolean autoConfirm = false; // 自动确认下载安装
    public boolean forceUpdate = false; // 强制更新
    /**
     * queryUpdate checks and sets this flag. In this class it is reset to false only in
     * onInstallFailed, just before a retry.
     */
    public AtomicBoolean queryInProgress = new AtomicBoolean(false); // 查询更新进度，避免多次查询
    public AppVersionCheckRequest updateQuery;

    public UpdateCheckPresenter(boolean allowInstall, boolean confirmAuto) {
        // Background install is on only when the caller allows it, a login token exists and
        // AppEnvironment.isBetaOnline() is true. For example, allowInstall true with an empty
        // token gives false. The request is built from the resulting flag so the query and the
        // install mode agree.
        installEnabled = allowInstall && !TextUtils.isEmpty(AppContext.getLoginToken()) && AppEnvironment.isBetaOnline();
        updateQuery = new AppVersionCheckRequest(false, installEnabled);
        autoConfirm = confirmAuto;
    }

    public final void startDownload() {
        // An install needs a non-empty download URL; without one the request reference is dropped
        // and nothing is downloaded. Passing this as the listener routes results to
        // onInstallFailed or onInstallSuccess.
        if (updateModel != null && !TextUtils.isEmpty(updateModel.dl_url)) {
            InstallUtil.INSTANCE.installApk(AppContext.getApplication(), updateModel.dl_url,
                    updateModel.apk_size, updateModel.md5, updateModel.inc_option, this);
        } else {
            updateQuery = null;
        }
    }

    /**
     * 显示确认对话框
     */
    public final void showUpdateDialog() {
        if (updateModel == null) {
            return;
        }
        // The work is posted to the main thread because it builds dialogs and toasts and needs the
        // top Activity. If no activity is on top, nothing is shown.
        HandlerUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Activity act = AppContext.getTopActivity();
                if (act == null) {
                    return;
                }
                // 200 means already up to date, 201 is an optional update and 202 is a forced
                // update; any other value is ignored. forceUpdate set here decides later in
                // onDialogClick whether cancelling closes the app.
                switch (updateModel.update_type) {
                    case 200: {
                        // 最新版
                        ToastUtils.showToastByResId(R.string.apk_already_newest);
                        break;
                    }
                    case 201: {
                        // 普通更新
                        forceUpdate = false;
                        UpdateDialogUtil.showLaterUpdateDialog(act, updateModel.cur_app_ver, updateModel.desc_cn,
                                UpdateCheckPresenter.this, UpdateCheckPresenter.this, updateModel.update_type);
                        break;
                    }
                    case 202: {
                        // 强制更新
                        forceUpdate = true;
                        UpdateDialogUtil.showExitUpdateDialog(act, updateModel.cur_app_ver, updateModel.desc_cn,
                                UpdateCheckPresenter.this, UpdateCheckPresenter.this, updateModel.update_type);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 通知更新逻辑
     */
    public synchronized void queryUpdate() {
        // The synchronized method and the flag let concurrent callers issue only one request.
        if (!queryInProgress.get()) {
            queryInProgress.set(true);
            updateQuery.query(this);
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int clickType) {
        switch (which) {
            case R.id.btn_alert_negative: {
                // 强制更新时取消则退出APP
                if (forceUpdate) {
                    EventBusManager.getInstance().post(new EventFinishAllActivities());
                }
                break;
            }
            case R.id.btn_alert_positive: {
                startDownload();
                // 强制更新时退出APP
                if (forceUpdate && DownloadUtil.isDownloadManagerEnabled(AppContext.getApplication())) {
                    EventBusManager.getInstance().post(new EventFinishAllActivities());
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        updateQuery = null;
        updateModel = null;
        ToastUtils.showToastByResId(R.string.network_error);
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        updateQuery = null;
        updateModel = (CheckUpdateModel) result;
        // Auto-confirm skips the dialog by calling onDialogClick with the positive button id and a
        // null dialog. update_type is not checked here, so any response with a non-empty dl_url
        // starts a download. forceUpdate is only set inside showUpdateDialog, so it keeps its
        // earlier value.
        if (autoConfirm) {
            onDialogClick(null, R.id.btn_alert_positive, 0);
        } else {
            showUpdateDialog();
        }
    }

    @Override
    public void onInstallFailed(int errorCode, String message) {
        updateQuery = null;
        updateModel = null;
        // For custom error codes, the query is rebuilt with background install off. The guard flag
        // is cleared first so queryUpdate is not blocked. The failure message is shown in either
        // case.
        if (ErrorCodeUtil2.isCustomErrorCode(errorCode)) {
            installEnabled = false;
            updateQuery = new AppVersionCheckRequest(false, installEnabled);
            queryInProgress.set(false);
            queryUpdate(); // 以非后台安装方式重新查询
        }
        ToastUtils.showToast(message);
    }

    @Override
    public void onInstallSuccess(int errorCode, String message) {
        updateQuery = null;
        updateModel = null;
    }
}
