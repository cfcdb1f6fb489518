/*
 * Shows a persistent dialog with the git commit and the formatted version text, then dismisses the
 * debug dialog. Under force-debug, the branch name and version code are added.
 */
package debug.handler;

import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppConfig2;

import app.config.AppEnvironment;
import app.dialog.DialogUtil;
import app.util.ResourceUtil;

import home.ui.DebugInfoDialog;
import text.StringUtils2;
import util.clock.SystemUtil2;

public class VersionInfoHandler extends DebugHandler2 {
    @Override
    public void handle(DebugInfoDialog dialog) {
        // The extra lines are appended to the version name before formatting, so they appear
        // wherever the format string puts its argument.
        String versionCode = StringUtils2.format(ResourceUtil.getString2(R.string.version_code_format),
                SystemUtil2.getAppVersionName()
                        + (AppEnvironment.isForceDebug() ? ("\n分支名: " + AppConfig2.branchName + "\nVersioncode: " + AppConfig2.versionCode) : ""));
        DialogUtil.createPersistentBuilder(dialog.getContext())
                .setMessage("当前Git节点: " + AppConfig2.gitCommit + "\n" + versionCode)
                .setPositiveButton(com.chinaums.pppay.R.string.confirm)
                .show();
        dialog.dismiss();
    }
}
