/*
 * Downloader for "locationDistrict" with bundled location.json at version "9". It reloads address
 * data through AddressDataUtils after every download attempt and every bundled restore.
 */
package app.userconfig.cache;

import androidx.annotation.NonNull;

import client.mobile.app.common.util.address.AddressDataUtils;

import java.io.File;

public class LocationDistrictConfigDownloader extends ConfigResourceDownloader {
    public static LocationDistrictConfigDownloader instance;

    public static LocationDistrictConfigDownloader getInstance() {
        if (instance == null) {
            synchronized (LocationDistrictConfigDownloader.class) {
                if (instance == null) {
                    instance = new LocationDistrictConfigDownloader();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBundledVersion() {
        return "9";
    }

    @Override
    public String getAssetName() {
        return "location.json";
    }

    @NonNull
    @Override
    public String getConfigName() {
        return "locationDistrict";
    }

    @Override
    public boolean onDownloaded(long requestId, File file) {
        boolean ret = super.onDownloaded(requestId, file);
        // The reload is evaluated first, so it runs even after a failed download; the remote
        // version is saved only when both the reload and the download succeed.
        if(AddressDataUtils.reloadAddressData() && ret){
            saveVersion(remoteVersion);
        }

        return ret;
    }

    @Override
    public void restoreBundled() {
        super.restoreBundled();
        // Reloads even when the base class found the version unchanged and copied nothing.
        AddressDataUtils.reloadAddressData();
    }
}
