/*
 * District configuration on the base download flow, bundled at version "22"; after a download or a
 * reset it asks RegionManager to load the region data again.
 */
package app.config3;

import androidx.annotation.NonNull;

import app.location.permission.RegionManager;

import java.io.File;

/**
 * 地区配置文件
 */
public class LocationDistrictConfig extends ConfigDownloader {

    public static volatile LocationDistrictConfig instance;

    public static LocationDistrictConfig getInstance() {
        if (instance == null) {
            synchronized (LocationDistrictConfig.class) {
                if (instance == null) {
                    instance = new LocationDistrictConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onDownloaded(long taskId, File file) {
        boolean result = super.onDownloaded(taskId, file);
        // loadAsync is evaluated first, so it runs even when the download failed; the pending
        // server version is recorded only when both it and the download report true.
        if (RegionManager.loadAsync() && result) {
            recordVersion(pendingVersion);
        }
        return result;
    }

    @Override
    public void restoreDefault() {
        super.restoreDefault();
        RegionManager.loadAsync();
    }


    @Override
    public String getAssetVersion() {
        return "22";
    }


    @Override
    public String getAssetFileName() {
        return "location.json";
    }


    @NonNull
    @Override
    public String getConfigName() {
        return "locationDistrict";
    }
}
