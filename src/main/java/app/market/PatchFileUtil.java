/*
 * Resolves fixed file names for patch and package downloads inside APK-type storage. Each getter
 * returns a File, except getOldApkPath, which returns the raw path string.
 */
package app.market;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.application.AppContext;

import com.netease.libs.yxstorage.storage.StorageUtils;

import java.io.File;

/**
 * Patch文件相关工具类
 */
public class PatchFileUtil {

    /**
     * Read once, when the class loads.
     */
    public static final String baseDir = AppContext.getBaseDir();

    /**
     * Returns null when the storage layer gives an empty or null path, so callers of every File
     * getter must check for null.
     */
    public static File getStorageFile(@NonNull String fileName, @NonNull StorageType storageType) {
        String storagePath = StorageUtils.getStoragePath(fileName, storageType);
        if (!TextUtils.isEmpty(storagePath)) {
            return new File(storagePath);
        } else {
            return null;
        }
    }

    public static File getPatchFile() {
        return PatchFileUtil.getStorageFile("talnolor.patch.dnld", StorageType.TYPE_APK);
    }

    public static File getNewPackageFile() {
        return getStorageFile("talnolorNew.dnld", StorageType.TYPE_APK);
    }

    public static File getNewApkFile() {
        return getStorageFile("talnolorNew.apk", StorageType.TYPE_APK);
    }

    public static File getOldApkFile() {
        return getStorageFile("talnolorOld.apk", StorageType.TYPE_APK);
    }

    /**
     * Unlike getOldApkFile, this returns the path string itself, which may be empty.
     */
    public static String getOldApkPath() {
        return StorageUtils.getStoragePath("talnolorOld.apk", StorageType.TYPE_APK);
    }
}
