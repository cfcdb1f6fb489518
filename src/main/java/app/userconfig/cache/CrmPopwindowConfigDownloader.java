/*
 * Downloader for "crmPopwindowConfig" with bundled version "4". After a verified download or a
 * bundled restore it calls ActivityDialogDisplayer.reset(), and a successful download also records
 * the remote version.
 */
package app.userconfig.cache;

import androidx.annotation.NonNull;

import activitydialog.display.ActivityDialogDisplayer;

import java.io.File;

/**
 * Downloader for activity config
 */
public class CrmPopwindowConfigDownloader extends ConfigResourceDownloader {
    public static CrmPopwindowConfigDownloader instance;

    @Override
    @NonNull
    public String getBundledVersion(){
        return "4";
    }

    @Override
    @NonNull
    public String getAssetName() {
        return "crmPopwindowConfig.json";
    }

    @Override
    @NonNull
    public String getConfigName() { return "crmPopwindowConfig"; }

    public static CrmPopwindowConfigDownloader getInstance(){
        if(instance == null){
            synchronized (CrmPopwindowConfigDownloader.class){
                if(instance == null){
                    instance = new CrmPopwindowConfigDownloader();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onDownloaded(long requestId, File file) {
        boolean result = super.onDownloaded(requestId, file);
        if(result){
            // The reset comes before the version is saved; a failed download leaves both the
            // displayer and the stored version untouched.
            ActivityDialogDisplayer.getInstance().reset();
            saveVersion(remoteVersion);
        }
        return result;
    }

    @Override
    public void restoreBundled() {
        super.restoreBundled();
        // The reset runs even when the base class copied nothing because the versions already
        // matched.
        ActivityDialogDisplayer.getInstance().reset();
    }
}
