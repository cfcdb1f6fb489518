/*
 * Static helpers for APK files: a cached MD5 of the running app's own APK, the installed APK path
 * of a package, launching the system installer for a file, and a check whether a package is
 * installed.
 */
package apkupdate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;

import app.util3.LogUtils2;
import app.prefs.PreferenceHelper;
import app.feedback.log.FeedbackUtil;
import com.netease.yanxuan.application.AppContext;

import java.io.File;

public class ApkUtil {

    /**
     * A non-empty cached value wins; otherwise the file at the app's sourceDir is hashed and the
     * result is saved under the same key. Null comes back when nothing is cached and the file is
     * absent.
     */
    public static String getSourceApkMd5() {
        String md5 = PreferenceHelper.getStringInModule("app_profile", "source_apk_md5", null);
        if (!TextUtils.isEmpty(md5)) {
            return md5;
        }
        String sourceDir = AppContext.getContext().getApplicationInfo().sourceDir;
        if (!TextUtils.isEmpty(sourceDir)) {
            File sourceApkFile = new File(sourceDir);
            if (sourceApkFile.exists()) {
                md5 = CryptoUtil.getInstance().getFileMd5(sourceApkFile);
                PreferenceHelper.putStringInModule("app_profile", "source_apk_md5", md5);
            }
        }
        return md5;
    }

    /**
     * Null for an empty name or for a package that is not installed; the lookup exception is
     * reported rather than thrown.
     */
    public static String getSourceDirByPackage(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        String sourceDir = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            sourceDir = applicationInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils2.reportException(e);
        }
        return sourceDir;
    }

    /**
     * 安装apk
     */
    public static void installApk(Context context, File apk) {
        FeedbackUtil.logAndSave("begin installApk apk: " + apk.getAbsolutePath());
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From Android N a file URI may not be handed to another app, so a FileProvider
            // content URI with temporary read permission is used; the authority must match a
            // provider declared by the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(context, "com.netease.hearttouch.htimagepicker", apk);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            }
            // Needed because the context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils2.reportException(e);
            FeedbackUtil.logAndSave("installApk: start system install activity error. " + e.toString());
        }
        // Logged whether or not starting the activity threw.
        FeedbackUtil.logAndSave("installApk after startActivity");
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            // Any exception yields false; the returned package info itself is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (Exception e) {
            LogUtils2.reportException(e);
            installed = false;
        }
        return installed;
    }

}
