/*
 * Checks for an app update and prompts the user to get it. checkUpdate sends a version request
 * with this object as the HTTP callback. A successful response goes to dispatchUpdate, which picks
 * an optional or forced dialog based on update_type. Confirming either dialog calls
 * downloadUpdate, which tries the app market first and otherwise installs the APK, reporting back
 * through the InstallListener methods.
 */
package app.startup;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.context.AppContextHolder;
import app.dialog2.DialogUtils.DialogClickListener;
import app.ui.dialog2.UpdateDialogUtil;
import app.config.AppEnvironment;
import app.lifecycle.ActivityTrackers;
import app.market.InstallListener;
import app.market.MarketLauncher;
import app.util.ToastUtils;
import app.versioncheck.AppVersionCheckRequest;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.util.install.InstallUtil;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.httptask.update.CheckUpdateModel;

public class UpdateChecker implements HttpCallback, InstallListener {
    public void recheckUpdate() {
        checkUpdate();
    }

    public final void checkUpdate() {
        // The last version whose welcome guide was shown goes along with the request.
        int lastShowWelcomeGuideVersion = GlobalInfo.getWelcomeVersion();
        // 若为测试环境，则查询测试版本更新
        boolean isBetaVersion = !TextUtils.isEmpty(AppContext.getBuildTag()) && AppEnvironment.isBetaOnline();
        new AppVersionCheckRequest(isBetaVersion, lastShowWelcomeGuideVersion).query(this);
    }

    @Override
    public void onHttpSuccessResponse(int cmdId, String extra, Object model) {
        // Responses of any other model type are ignored, and so are error responses.
        if (!(model instanceof CheckUpdateModel)) {
            return;
        }

        dispatchUpdate((CheckUpdateModel) model);
    }

    @Override
    public void onHttpErrorResponse(int cmdId, String extra, int errorCode, String errorMessage) {

    }

    /**
     * For example, update_type 201 shows the dialog that can be dismissed, 202 shows the forced
     * dialog, and any other value shows nothing.
     */
    public final void dispatchUpdate(CheckUpdateModel model) {
        // 201：可选更新，202：强制更新
        switch (model.update_type) {
            case 201:
                showOptionalUpdateDialog(model);
                break;
            case 202:
                showForceUpdateDialog(model);
                break;
            default:
                break;
        }
    }

    public final void showForceUpdateDialog(CheckUpdateModel model) {
        // In forced mode, cancelling exits the app instead of just dismissing the dialog.
        showUpdateDialog(true, model.cur_app_ver, model.desc_cn,
                (dialog, which, extra) -> confirmForceUpdate(model, dialog, which, extra),
                (dialog, which, extra) -> exitApp(dialog, which, extra));
    }

    public final void showOptionalUpdateDialog(CheckUpdateModel model) {
        showUpdateDialog(false, model.cur_app_ver, model.desc_cn,
                (dialog, which, extra) -> confirmOptionalUpdate(model, dialog, which, extra),
                (dialog, which, extra) -> cancelOptionalUpdate(dialog, which, extra));
    }

    private boolean confirmForceUpdate(CheckUpdateModel model, AlertDialog dialog, int which, int extra) {
        // The listener result is whatever downloadUpdate returns, which is always false.
        return downloadUpdate(model);
    }

    private boolean confirmOptionalUpdate(CheckUpdateModel model, AlertDialog dialog, int which, int extra) {
        // Unlike the forced path, this listener returns true whatever the download does.
        downloadUpdate(model);
        return true;
    }

    public static boolean cancelOptionalUpdate(AlertDialog dialog, int which, int extra) {
        return true;
    }

    public static boolean exitApp(AlertDialog dialog, int which, int extra) {
        // The last created activity is finished before the process is killed with status 0.
        AppContext.finishApp(ActivityTrackers.getLastCreatedActivity());
        System.exit(0);
        return true;
    }

    public final void showUpdateDialog(boolean isForce, String newVersion, String desc,
                                       DialogClickListener confirmListener,
                                       DialogClickListener cancelListener) {
        // The numeric argument passed to each dialog helper repeats the update type, 202 for
        // forced and 201 for optional.
        if (isForce) {
            UpdateDialogUtil.showExitUpdateDialog(
                    ActivityTrackers.getLastCreatedActivity(),
                    newVersion,
                    desc,
                    confirmListener,
                    cancelListener,
                    202
            );
        } else {
            UpdateDialogUtil.showLaterUpdateDialog(
                    ActivityTrackers.getLastCreatedActivity(),
                    newVersion,
                    desc,
                    confirmListener,
                    cancelListener,
                    201
            );
        }
    }

    public final boolean downloadUpdate(CheckUpdateModel model) {
        // A null model or an empty download URL skips everything. The method returns false in
        // every case.
        if (model != null && !TextUtils.isEmpty(model.dl_url)) {
            // 尝试去商店更新
            if (!MarketLauncher.INSTANCE.openMarket(AppContextHolder.getContext(), model.dl_url)) {
                // 下载更新包
                InstallUtil.INSTANCE.installApk(AppContext.getContext(), model.dl_url, model.apk_size, model.md5, model.inc_option, this);
            }
            // The toast appears whether the market or the direct download was used.
            ToastUtils.show("应用正在下载更新");
        }
        return false;
    }

    @Override
    public void onInstallSuccess(int code, String message) {
        // Only debug-logged, and nothing else reacts to the result.
        LogUtil.logDebugMessage("开始安装");
    }

    @Override
    public void onInstallFailed(int code, String message) {
        LogUtil.logDebugMessage(message);
    }
}
