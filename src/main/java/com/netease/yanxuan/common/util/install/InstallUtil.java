/*
 * Installs app updates from a full APK package: it checks a file's MD5 and size, deletes leftover
 * files and downloads the package when no checked local copy exists. The single enum instance
 * deletes the patch and package files when it is created. In installApk, a checked local new-APK
 * file is installed directly. Otherwise the file is deleted and, unless allowedLocal is set,
 * downloadFullApk writes to the package file. Its callback checks the download, renames it to the
 * new-APK file and passes it to installFullApk. That method renames the file again to the old-APK
 * file and starts the system installer. A file moves package → new APK → old APK, and each step
 * deletes whatever is at its target first.
 */
package com.netease.yanxuan.common.util.install;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import app.util.ToastUtils;

import java.io.File;

import app.download.DownloadCallback;
import app.download.DownloadUtil;

import apkupdate.ApkUtil;
import app.market.InstallListener;
import app.market.PatchFileUtil;

import com.netease.libs.yxstorage.storage.StorageUtils;
/**
 * 应用安装工具类，统一安装apk的逻辑
 */
public enum InstallUtil {
    INSTANCE;

    /**
     * Tag for debug logs written by this class.
     */
    public static String logTag = "InstallUtil";

    /**
     * Runs once, when INSTANCE is first initialised, so leftover patch and package files are
     * removed before any method here can run.
     */
    InstallUtil() {
        clearDownloadedApks();
    }

    /**
     * Checks run in order (null, MD5, then byte length), and the first failure is reported and
     * returns false. A null expected md5 always fails, because TextUtils.equals only matches it
     * with a null local hash, and that case is rejected first. The hash strings must match
     * exactly, including letter case.
     */
    public final boolean verifyApk(File apkFile, int apkSize, String md5, boolean newDownload) {
        if (apkFile == null) {
            FeedbackLog.reportCrash("Apk check failed: file == null!");
            return false;
        }

        String localApkMd5 = CryptoUtil.getInstance().md5File(apkFile);
        if (localApkMd5 == null || !TextUtils.equals(localApkMd5, md5)) {
            FeedbackLog.reportCrash("Apk check failed: md5 wrong. apk newDownload = " + newDownload);
            return false;
        }

        // The int apkSize is widened to long before comparing with File.length().
        if (apkFile.length() != apkSize) {
            FeedbackLog.reportCrash("Apk check failed: apk size wrong. apk newDownload = " + newDownload);
            return false;
        }
        return true;
    }

    /**
     * 清除已经下载的apk文件和增量apk文件
     */
    public final void clearDownloadedApks() {
        // Only the patch and package files are removed; the new-APK and old-APK files are left
        // alone.
        File patchFile = PatchFileUtil.getPatchFile();
        if (patchFile != null && patchFile.exists()) {
            patchFile.delete();
        }
        File newApkFile = PatchFileUtil.getNewPackageFile();
        if (newApkFile != null && newApkFile.exists()) {
            newApkFile.delete();
        }
    }

    /**
     * 如果本地存在校验通过的新apk，则直接安装；否则在allowedLocal为false时下载全量包
     *
     * @param apkSize      : apk文件size
     * @param newFileMd5   : 新apk文件的md5
     * @param allowedLocal : 为true时只尝试安装本地包，不下载
     */
    public void installApk(@NonNull Context context, @NonNull String url, int apkSize, String newFileMd5, boolean allowedLocal, @Nullable InstallListener installListener) {
        // Fails early with a toast. The listener is not called on this path.
        if (!StorageUtils.hasEnoughSpace(StorageType.TYPE_APK, true)) {
            ToastUtils.showToast(R.string.sdcard_not_enough_error);
            FeedbackLog.reportCrash("Apk install failed: 存储空间不足!");
            return;
        }

        // 删除之前下载的老包
        deleteTempApk();
        File newApkFile = PatchFileUtil.getNewApkFile();

        // newDownload is false here so the report shows the failure came from a local copy.
        if (verifyApk(newApkFile, apkSize, newFileMd5, false)) {
            // Passing null makes installFullApk fall back to getNewApkFile, the same file that
            // was just verified.
            if (installFullApk(context, null)) {
                // Success codes are 200 for a local install and 201 for a downloaded one; failures
                // use 400.
                if (installListener != null) {
                    installListener.onInstallSuccess(200, null);
                }
                FeedbackLog.reportCrash("Apk install: 已触发系统安装，local new apk");
                return;
            }
        } else if (newApkFile != null) {
            // A file that fails the check is deleted so a later call will not try it again.
            newApkFile.delete();
        }

        // Reached when the local file failed the check, or when it passed but installFullApk
        // returned false.
        if (!allowedLocal) {
            // 不允许只使用本地包时，进行全量包下载
            downloadFullApk(context, url, apkSize, newFileMd5, installListener);
        }
    }

    /**
     * 尝试删除临时文件
     */
    public final void deleteTempApk() {
        // The old-APK file is where installFullApk moves the file it hands to the installer, so
        // this clears the previous hand-off.
        File oldApkFile = PatchFileUtil.getOldApkFile();
        if (oldApkFile != null && oldApkFile.exists()) {
            oldApkFile.delete();
        }
    }

    /**
     * 下载新的完整apk
     */
    public final boolean downloadFullApk(@NonNull Context context, @NonNull String url, int apkSize, String md5, @Nullable InstallListener installListener) {
        // While the package file exists, it marks a download in progress; a second call returns
        // false instead of starting another download.
        File tempNewApkFile = PatchFileUtil.getNewPackageFile();
        if (tempNewApkFile == null) {
            ToastUtils.showToast(R.string.sdcard_not_enough_error);
            FeedbackLog.reportCrash("Apk full install failed: 存储空间不足!");
            return false;
        }
        if (tempNewApkFile.exists()) {
            LogUtil.logDebugNoThrowable(logTag, "is already downloading new apk file");
            return false;
        }
        // Returns true as soon as the download is requested; the install result comes later
        // through the callback and listener.
        DownloadUtil.downloadDefault(context, url, tempNewApkFile, new DownloadCallback() {
            @Override
            public boolean onDownloaded(long id, File file) {
                boolean checkResult = verifyApk(file, apkSize, md5, true);
                if (!checkResult) {
                    ToastUtils.showToast(R.string.apk_check_failed);
                    // Deleting the bad file also clears the in-progress marker, so the next
                    // downloadFullApk call can start over.
                    file.delete();
                    return false;
                } else {
                    LogUtil.logDebugNoThrowable(logTag, "download full apk success");
                }
                File newApkFile = PatchFileUtil.getNewApkFile();
                if (newApkFile != null) {
                    if (newApkFile.exists()) {
                        // Any older copy is removed first so the rename does not collide with it.
                        // If the rename fails, the install uses the downloaded file where it is.
                        newApkFile.delete();
                    }
                    boolean success = file.renameTo(newApkFile);
                    File apkFile2Install = (success ? PatchFileUtil.getNewApkFile() : file);
                    boolean installed = installFullApk(context, apkFile2Install);
                    if (installed) {
                        if (installListener != null) {
                            installListener.onInstallSuccess(201, ResourceUtil.getString2(R.string.full_apk_download_success_installing));
                        }
                    } else {
                        if (installListener != null) {
                            installListener.onInstallFailed(400, ResourceUtil.getString2(R.string.apk_install_failed));
                        }
                    }
                    return installed;
                } else {
                    // Without a new-APK path the download is treated as a storage failure, and the
                    // listener is not called.
                    FeedbackLog.reportCrash("Apk full install failed: 存储空间不足!");
                    return false;
                }
            }

            @Override
            public void onFailed(long id, String url, Exception e) {
                if (installListener != null) {
                    installListener.onInstallFailed(400, ResourceUtil.getString2(R.string.apk_install_failed));
                }
            }
        });
        return true;
    }

    /**
     * Passing a null file installs the new-APK file. The target is renamed to the old-APK path,
     * falling back to its current path if the rename fails, and ApkUtil.installApk is called.
     * Returning true only means the installer was started, not that the install finished. Example:
     * after a download, the package file becomes the new-APK file, and this method renames it to
     * the old-APK file for the installer.
     */
    public boolean installFullApk(Context context, File file) {
        File apkFile = file == null ? PatchFileUtil.getNewApkFile() : file;
        if (apkFile == null) {
            ToastUtils.showToast(R.string.sdcard_not_enough_error);
            FeedbackLog.reportCrash("Apk full install failed: 存储空间不足!");
            return false;
        }
        if (apkFile.exists()) {
            deleteTempApk();
            File oldApkFile = PatchFileUtil.getOldApkFile();
            if (oldApkFile == null) {
                ToastUtils.showToast(R.string.sdcard_not_enough_error);
                FeedbackLog.reportCrash("Apk full install failed: 存储空间不足!");
                return false;
            }
            boolean success = apkFile.renameTo(oldApkFile);
            File apkFile2Install = (success ? oldApkFile : apkFile);
            ApkUtil.installApk(context, apkFile2Install);
            FeedbackLog.reportCrash("Apk full install: 已经触发系统安装! apk: " + PatchFileUtil.getOldApkPath());
            return true;
        } else {
            FeedbackLog.reportCrash("Apk full install failed: newApk not exist!");
        }
        return false;
    }
}
