/*
 * Builds and caches the header strings sent with WZP requests: the device-info header, the
 * User-Agent, and a rooted flag used in the risk header. Each builder keeps its string in a static
 * field and rebuilds it while DeviceUtil.getBraroFen() comes back empty, then reuses it.
 * resetCachedHeaders forces both header strings to be rebuilt.
 */
package com.netease.talnolor.http.wzp;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.talnolor.common.util.AppVersionUtil;

import app.config.AppEnvironment;
import app.context.AppContextHolder;
import app.security.RootDetector;
import util.clock.SystemUtil2;
import app.util.DeviceUtil;
import app.util3.ScreenUtil;

public class WzpHeaders {
    /**
     * Set by getDeviceInfoHeader from whether the trust id was empty; getUserAgent keeps its own
     * flag.
     */
    public static boolean needRefresh = true;
    /**
     * Rebuild flag for getUserAgent, separate from needRefresh, so the two caches settle
     * independently.
     */
    private static boolean userAgentNeedRefresh = true;
    public static String deviceInfoHeader;
    public static String userAgentHeader;
    public static String jailbreakInfo;

    @NonNull
    public static String getDeviceInfoHeader() {
        // Rebuilt while the trust id is still empty, so the header picks it up once it is
        // available. After that the cached string is reused. Sample: "TALNOLOR/<version>
        // (1080/2400; android 13; brand/model) channel/env device-id/x braroFen/y".
        if (deviceInfoHeader == null || needRefresh) {
            final String deviceId = DeviceUtil.getBraroFen();
            needRefresh = TextUtils.isEmpty(deviceId);
            Application app = AppContextHolder.getApplication();
            int width = SystemUtil2.getScreenWidth(app);
            int height = SystemUtil2.getScreenHeight(app);
            String os = SystemUtil2.getOsVersion();
            String brand = DeviceUtil.getManufacturer();
            String model = DeviceUtil.getModel();
            String appVersionName = AppVersionUtil.getVersionName();
            String channelType = AppEnvironment.getEnvironmentName();
            String devUid = DeviceUtil.getDeviceId();
            String braroFen = deviceId;
            deviceInfoHeader = String.format(
                    "TALNOLOR/%s (%s/%s; android %s; %s/%s) " + "channel/%s device-id/%s braroFen/%s",
                    appVersionName,
                    Integer.valueOf(width),
                    Integer.valueOf(height),
                    os,
                    brand,
                    model,
                    channelType,
                    devUid,
                    braroFen
            );
        }
        return deviceInfoHeader;
    }

    /**
     * Appends " isNewDevice/1" to the rooted flag when DeviceUtil.getIdSaved() is true, giving for
     * example "jailbroken/0 isNewDevice/1".
     */
    public static String getRiskHeader() {
        String riskInfo = getJailbreakInfo();
        if (DeviceUtil.getIdSaved()) {
            riskInfo += " isNewDevice/1";
        }
        return riskInfo;
    }

    public static String getJailbreakInfo() {
        // Root detection runs once, and the result, "jailbroken/1" or "jailbroken/0", is kept for
        // the process.
        if (jailbreakInfo == null) {
            jailbreakInfo = "jailbroken/" + (RootDetector.isRooted() ? 1 : 0);
        }
        return jailbreakInfo;
    }

    @NonNull
    public static String getUserAgent() {
        // Same refresh rule as getDeviceInfoHeader, using its own flag. Scale is Float.toString of
        // the density, so a density of 2.75 gives "Scale/2.75".
        if (userAgentHeader == null || userAgentNeedRefresh) {
            final String deviceId = DeviceUtil.getBraroFen();
            userAgentNeedRefresh = TextUtils.isEmpty(deviceId);
            String os = SystemUtil2.getOsVersion();
            String model = DeviceUtil.getModel();
            String appVersionName = AppVersionUtil.getVersionName();
            String devUid = DeviceUtil.getDeviceId();
            String braroFen = deviceId;
            float scale = ScreenUtil.getDensity();
            userAgentHeader = String.format("NeteaseTalnolor/%s (%s; android %s; Scale/%s) device-id/%s braroFen/%s",
                    appVersionName, model, os, Float.toString(scale), devUid, braroFen);
        }
        return userAgentHeader;
    }

    /**
     * 清除并重新生成缓存的UserAgent和设备信息头
     */
    public static void resetCachedHeaders() {
        // Nulling each field forces a rebuild even when its flag is false, and the rebuild also
        // recomputes that flag.
        userAgentHeader = null;
        getUserAgent();

        deviceInfoHeader = null;
        getDeviceInfoHeader();
    }
}
