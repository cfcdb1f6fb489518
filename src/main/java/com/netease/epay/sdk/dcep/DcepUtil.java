/*
 * Reports whether the package cn.gov.pbc.dcep is installed by asking the PackageManager for its
 * info.
 */
package com.netease.epay.sdk.dcep;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Keep;

@Keep
public class DcepUtil {
    @Keep
    public static boolean isDcepPayAvailable(Context context){
        if (context == null) return false;
        PackageInfo packageInfo = null;
        // A NameNotFoundException leaves packageInfo null, which yields false, as a null context
        // does.
        try {
            packageInfo = context.getPackageManager().getPackageInfo("cn.gov.pbc.dcep", 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 未安装数字人民币App
        }
        return packageInfo!=null;
    }
}
