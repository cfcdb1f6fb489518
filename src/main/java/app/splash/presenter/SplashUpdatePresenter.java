/*
 * Checks for an app update while the splash screen runs and, by the server's update type, shows an
 * optional or forced update dialog. startUpdateCheck posts a request half a second later, and the
 * HTTP success callback routes a CheckUpdateModel to handleUpdateType. Dialog buttons start the
 * APK install, whose callbacks show toasts, and then either continue to the main page or exit the
 * app. setPresenter must be called before any dialog shows, because showing one and the optional
 * dialog's buttons all use the presenter.
 */
package app.splash.presenter;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.common.util.install.InstallUtil;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.httptask.update.CheckUpdateModel;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.yanxuan.module.splash.SplashPresenter;

import app.api.update.CheckUpdateRequest;
import app.download.DownloadUtil;
import app.dialog.DialogHelper;
import com.netease.hearttouch.hthttp.HttpCallback;
import app.ui.dialog2.UpdateDialogUtil;
import app.userconfig.ServerEnvironment;
import app.util3.ThreadUtil;
import app.core.shop.common.util.ToastUtil;
import apkupdate.InstallCallback;
import app.core.shop.base.AppContext;

/**
 * 处理版本更新及主界面跳转
 */
public class SplashUpdatePresenter extends SplashTask implements InstallCallback, HttpCallback {
    private SplashPresenter presenter;
    /**
     * When false, the optional dialog's buttons finish the splash presenter without opening the
     * main page.
     */
    private boolean jumpToMain = true;

    public SplashUpdatePresenter(SplashActivity activity) {
        super(activity);
    }

    private void startApkInstall(CheckUpdateModel updateModel) {
        // Needs a download URL, so a null model or an empty dl_url does nothing. Size, checksum
        // and incremental option go along with the URL, and this presenter receives the install
        // result callbacks.
        if (updateModel != null && !TextUtils.isEmpty(updateModel.dl_url)) {
            InstallUtil.INSTANCE.installApk(AppContext.getContext(), updateModel.dl_url, updateModel.apk_size, updateModel.md5, updateModel.inc_option, this);
        }
    }

    private void queryUpdate() {
        // The welcome version and beta state are read when the delayed task runs, not when it is
        // scheduled.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                int welcomeVersion = GlobalInfo.getWelcomeVersion();
                // Beta is requested only if the app has a beta tag and the server environment
                // enables beta.
                boolean isBeta = !TextUtils.isEmpty(AppContext.getBetaTag()) && ServerEnvironment.isBetaEnabled();
                new CheckUpdateRequest(isBeta, welcomeVersion).query(SplashUpdatePresenter.this);

            }
        }, 500);
    }

    /**
     * 处理强制更新
     */
    private void showForceUpdateDialog(final CheckUpdateModel checkModel) {
        showUpdateDialog(true, checkModel.cur_app_ver, checkModel.desc_cn, new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int which, int pos) {
                // The install starts whatever checkDownload returns; only a true result also exits
                // the app.
                boolean canceled = DownloadUtil.checkDownload(activityRef.get());
                startApkInstall(checkModel);
                if (canceled) {
                    AppContext.exitApp(activityRef.get());
                    return true;
                }
                return false;
            }
        }, new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int which, int pos) {
                // Declining a forced update quits: the app exit call is followed by
                // System.exit(0), which ends the process.
                AppContext.exitApp(activityRef.get());
                System.exit(0);
                return true;
            }
        });
    }

    private void showOptionalUpdateDialog(final CheckUpdateModel checkModel) {
        showUpdateDialog(false, checkModel.cur_app_ver, checkModel.desc_cn, new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int which, int pos) {
                startApkInstall(checkModel);
                // Both buttons act the same except that the positive one starts the install first;
                // each finishes the splash presenter even when jumpToMain is false.
                if (jumpToMain) {
                    MainPageActivity.start(activityRef.get(), TabType.Home, false);
                }
                presenter.finishNow();
                return true;
            }
        }, new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int which, int pos) {
                if (jumpToMain) {
                    MainPageActivity.start(activityRef.get(), TabType.Home, false);
                }
                presenter.finishNow();
                return true;
            }
        });
    }

    public void startUpdateCheck() {
        queryUpdate();
    }

    private void handleUpdateType(final CheckUpdateModel checkModel) {
        // When the environment says to skip, no dialog shows and the response is otherwise
        // ignored.
        if(ServerEnvironment.shouldSkipUpdate()){
            return;
        }
        // 201 shows the optional dialog and 202 the forced one; any other type is ignored.
        switch (checkModel.update_type) {
            case 201:
                showOptionalUpdateDialog(checkModel);
                break;
            case 202:
                showForceUpdateDialog(checkModel);
                break;
            default:
                break;
        }
    }

    public void setPresenter(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    public void setJumpToMain(boolean jumpToMain) {
        this.jumpToMain = jumpToMain;
    }

    private void showUpdateDialog(boolean isForceUpdate, String version, String content, DialogHelper.DialogClickListener positiveListener, DialogHelper.DialogClickListener negativeListener) {
        boolean showed;
        // The type code passed to the dialog helper matches the one handleUpdateType switched on.
        if (isForceUpdate) {
            showed = UpdateDialogUtil.showForceDialog(activityRef.get(), version, content, positiveListener, negativeListener, 202);
        } else {
            showed = UpdateDialogUtil.showOptionalDialog(activityRef.get(), version, content, positiveListener, negativeListener, 201);
        }
        // Marks the splash flow finished only when the helper reports that the dialog was shown.
        if (showed) {
            presenter.setFinished(true);
        }
    }

    @Override
    public void onHttpSuccessResponse(int successCode, String msg, Object object) {
        // Results of any other type are ignored.
        if (object instanceof CheckUpdateModel) {
            final CheckUpdateModel updateModel = (CheckUpdateModel) object;
            handleUpdateType(updateModel);
        }
    }

    /**
     * Errors do nothing, so no update dialog appears.
     */
    @Override
    public void onHttpErrorResponse(int exceptionCode, String msg, int errorCode, String errorMsg) {

    }

    @Override
    public void onInstallFailed(int errorCode, String errorMsg) {
        // Shows the installer's own error message.
        ToastUtil.show(errorMsg);

    }

    @Override
    public void onInstallSuccess(int errorCode, String errorMsg) {
        ToastUtil.show("开始安装");
    }

    @Override
    public void onPatchBegin() {
        ToastUtil.show("开始合成新的安装包");
    }
}
