/*
 * Home list order configuration, reached through a lazily created shared instance, supplying the
 * config name, asset file and asset version "0" that the base class uses for paths and version
 * checks. Its restoreDefault does nothing, and onDownloaded reports failure without reading the
 * file.
 */
package app.config3;

import androidx.annotation.NonNull;

import java.io.File;

public class AppHomeListOrderConfig extends ConfigDownloader {

    public static AppHomeListOrderConfig instance;

    public static AppHomeListOrderConfig getInstance() {
        if (instance == null) {
            synchronized (AppHomeListOrderConfig.class) {
                if (instance == null) {
                    instance = new AppHomeListOrderConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public void restoreDefault() {
    }

    @Override
    public boolean onDownloaded(long taskId, File file) {
        return false;
    }

    @NonNull
    @Override
    public String getAssetVersion() {
        return "0";
    }


    @NonNull
    @Override
    public String getAssetFileName() {
        return "appHomeListOrder.json";
    }

    @NonNull
    @Override
    public String getConfigName() {
        return "appHomeListOrder";
    }

}
