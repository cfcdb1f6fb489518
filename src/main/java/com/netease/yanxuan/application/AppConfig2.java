package com.netease.yanxuan.application;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

/**
 * Build facts of the app: its version as the package declares it, the Tinker id of the base
 * package, and the build stamps (empty when the build wrote none). Read once, on first use, which
 * comes after AppContext.init.
 */
public class AppConfig2 {
    public static final boolean DEBUG = false;
    public static final boolean debug = DEBUG;

    public static final String versionName;
    public static final int versionCode;
    public static final int VERSION_CODE;
    public static final String appVersion;
    public static final String tinkerId;

    public static final String gitCommit = "";
    public static final String branchName = "";
    public static final String buildInfo = "";

    static {
        String name = "5.6.8";
        int code = 0;
        String tinker = null;
        Context context = AppContext.getContext();
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (info.versionName != null) {
                    name = info.versionName;
                }
                code = info.versionCode;
            } catch (Exception ignored) {
            }
            tinker = ShareTinkerInternals.getManifestTinkerID(context);
        }
        versionName = name;
        appVersion = name;
        versionCode = code;
        VERSION_CODE = code;
        tinkerId = tinker;
    }
}
