/*
 * Resolves every file of the incremental update inside APK-type storage: the patch and new APK
 * while downloading, the assembled new APK, an old APK copy and the patch. File getters return
 * null when no path resolves; String getters pass the raw path through.
 */
package apkupdate;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.libs.yxstorage.storage.StorageType;

import com.netease.yanxuan.application.AppContext;
import picker.storage.ImagePickerFiles;

import java.io.File;

public class StoragePaths {

    /**
     * Despite the name, this is the app's package name, used to find the installed APK and its
     * signature.
     */
    public final static String oldApkPath = AppContext.getPackageName();

    /**
     * 增量下载的补丁文件
     * @return 文件
     */
    public static File getPatchDownloadFile() {
        return getStorageFile("talnolor.patch.dnld", StorageType.TYPE_APK);
    }

    /**
     * 新版本apk的下载路径
     * @return 文件
     */
    public static File getNewApkDownloadFile() {
        return getStorageFile("talnolorNew.dnld", StorageType.TYPE_APK);
    }

    /**
     * Null for a null or empty path; nothing is created on disk.
     */
    public static File getStorageFile(@NonNull String pathName, @NonNull StorageType storageType) {
        String patchPath = ImagePickerFiles.getFilePath(pathName, storageType);
        File patchFile = null;
        if (!TextUtils.isEmpty(patchPath)) {
            patchFile = new File(patchPath);
        }
        return patchFile;
    }
    public static File getNewApkFile() {
        return getStorageFile("talnolorNew.apk", StorageType.TYPE_APK);
    }

    /**
     * Same file name as getNewApkFile; ApkPatchTask writes the patched APK here.
     */
    public static String getNewApkPath() {
        return ImagePickerFiles.getFilePath("talnolorNew.apk", StorageType.TYPE_APK);
    }

    public static File getOldApkFile() {
        return getStorageFile("talnolorOld.apk", StorageType.TYPE_APK);
    }

    public static String getOldApkPath() {
        return ImagePickerFiles.getFilePath("talnolorOld.apk", StorageType.TYPE_APK);
    }

    public static File getPatchFile() {
        return getStorageFile("talnolor.patch", StorageType.TYPE_APK);
    }

    public static String getPatchPath() {
        return ImagePickerFiles.getFilePath("talnolor.patch", StorageType.TYPE_APK);
    }

}
