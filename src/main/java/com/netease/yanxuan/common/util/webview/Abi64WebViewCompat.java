/*
 * On API 26 and 27 only, clearWebViewCache empties the WebViewChromiumPrefs shared preferences and
 * deletes the files under the WebView GPUCache directory in the app data folder. It then posts a
 * caught exception to Bugly as a record that it ran, and posts the exception instead if any step
 * throws. deleteRecursively does the file removal, and the nested exception type carries both
 * kinds of report.
 */
package com.netease.yanxuan.common.util.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;

import com.tencent.bugly.crashreport.CrashReport;

import app.context.AppContextHolder;

import java.io.File;

/**
 * 在 Android 8.0 / 8.1 上清除 WebView 的 WebViewChromiumPrefs 和 GPUCache，
 * 并通过 CrashReport 上报一次执行记录。
 */
public final class Abi64WebViewCompat {

    /**
     * Only files are deleted. Directories, including the top one, are walked but left in place,
     * now empty. A directory whose listFiles returns null is skipped.
     */
    public static void deleteRecursively(@NonNull File file) {
        if (file.isDirectory()) {
            if (file.listFiles() != null) {
                for (File child : file.listFiles()) {
                    deleteRecursively(child);
                }
            }
        } else {
            file.delete();
        }
    }

    public static class Abi64WebViewCompatException extends Exception {
        public Abi64WebViewCompatException(String detailMessage) {
            super(detailMessage);
        }

        public Abi64WebViewCompatException(Exception e) {
            super(e);
        }
    }

    @SuppressLint("NewApi")
    public static void clearWebViewCache() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O  || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            try {
                Context context = AppContextHolder.getContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE);
                sharedPreferences.edit().clear().apply();
                File gpuCacheDirectory = new File(context.getDataDir() + File.separator + "app_webview" + File.separator + "GPUCache");
                deleteRecursively(gpuCacheDirectory);
                // An exception with an empty message marks a run that completed without throwing.
                CrashReport.postCatchedException(new Abi64WebViewCompatException(""));
            } catch (Exception e) {
                CrashReport.postCatchedException(new Abi64WebViewCompatException(e));
            }
        }
    }
}
