/*
 * Static facade in which each method forwards straight to the matching AppUtils method with no
 * caching or checks, so results, including any null, are exactly what AppUtils returns.
 */
package com.qiyukf.nimlib.dc.core.app;

import android.content.Context;

import java.util.List;

public class NIMAppInfoManager {

    public static AppInfo getAppInfo(Context context) {
        return AppUtils.getAppInfo(context);
    }

    public static CellInfo getCellInfo(Context context) {
        return AppUtils.getCellInfo(context);
    }

    /**
     * The device ID here is the AppUtils.getIMEI result under another name.
     */
    public static String getDeviceID(Context context) {
        return AppUtils.getIMEI(context);
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        return AppUtils.getDeviceInfo(context);
    }

    public static List<AppInfo> getInstalledAppInfoList(Context context) {
        return AppUtils.getInstalledAppInfoList(context);
    }

    public static OperatorInfo getOperatorInfo(Context context) {
        return AppUtils.getOperatorInfo(context);
    }

    /**
     * The only method here that needs no Context.
     */
    public static String getSerialNumber() {
        return AppUtils.getSerialNumber();
    }
}
