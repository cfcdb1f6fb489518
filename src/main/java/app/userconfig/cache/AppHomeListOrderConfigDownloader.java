/*
 * Downloader for "appHomeListOrder" with bundled version "0". Its download and restore hooks do
 * nothing, so no remote archive is ever applied and no version is saved by them.
 */
package app.userconfig.cache;

import androidx.annotation.NonNull;

import java.io.File;

public class AppHomeListOrderConfigDownloader extends ConfigResourceDownloader {
    public static AppHomeListOrderConfigDownloader instance;

    @Override
    @NonNull
    public String getBundledVersion(){
        return "0";
    }

    @Override
    public boolean onDownloaded(long requestId, File file) {
        // Returns false without calling the base class, so the downloaded file is never verified,
        // unpacked or copied.
        return false;
    }

    @Override
    @NonNull
    public String getAssetName() {
        return "appHomeListOrder.json";
    }

    @Override
    @NonNull
    public String getConfigName() { return "appHomeListOrder"; }

    public static AppHomeListOrderConfigDownloader getInstance(){
        if(instance == null){
            synchronized (AppHomeListOrderConfigDownloader.class){
                if(instance == null){
                    instance = new AppHomeListOrderConfigDownloader();
                }
            }
        }
        return instance;
    }

    @Override
    public void restoreBundled() {
       //do nothing
    }
}
