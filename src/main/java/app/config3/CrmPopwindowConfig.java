/*
 * Customer-service popup configuration on the base download flow, bundled at asset version "4".
 * After a successful download, and after each reset to the bundled asset, it tells the activity
 * dialog displayer to reload, so the displayer reads the files just written.
 */
package app.config3;

import androidx.annotation.NonNull;

import com.netease.yanxuan.module.activitydlg.others.ActivityDialogDisplayer;

import java.io.File;

/**
 * 客服弹窗
 */
public class CrmPopwindowConfig extends ConfigDownloader {

    public static volatile CrmPopwindowConfig instance;

    public static CrmPopwindowConfig getInstance() {
        if (instance == null) {
            synchronized (CrmPopwindowConfig.class) {
                if (instance == null) {
                    instance = new CrmPopwindowConfig();
                }
            }
        }
        return instance;
    }


    @Override
    public boolean onDownloaded(long taskId, File file) {
        // The displayer is reloaded before the pending server version is recorded; a failed
        // download changes neither.
        boolean result = super.onDownloaded(taskId, file);
        if (result) {
            ActivityDialogDisplayer.getInstance().initConfig();
            recordVersion(pendingVersion);
        }
        return result;
    }

    @Override
    public void restoreDefault() {
        super.restoreDefault();
        ActivityDialogDisplayer.getInstance().initConfig();
    }

    @NonNull
    @Override
    public String getAssetVersion() {
        return "4";
    }

    @NonNull
    @Override
    public String getAssetFileName() {
        return "crmPopwindowConfig.json";
    }

    @NonNull
    @Override
    public String getConfigName() {
        return "crmPopwindowConfig";
    }
}
