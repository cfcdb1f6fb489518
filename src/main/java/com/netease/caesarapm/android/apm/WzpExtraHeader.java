/*
 * Holds one process-wide Header that describes the app, device and user. fillHeader overwrites its
 * mutable fields in place, using the default ApmAgent's config and app context. flags, appName,
 * the OS release and the model are set once, when the Header is built during class initialization.
 */
package com.netease.caesarapm.android.apm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import util.TraceInfo;

import app.apm.ApmConfig;

import app.apm.ApmAgent;

public class WzpExtraHeader {

    /**
     * Single shared instance: fillHeader writes into this object and never replaces it, so a
     * reference taken earlier sees every later change.
     */
    public static Header header = new Header();

    public static class Header {
        public final byte[] flags = new byte[]{0x01};
        public final String appName = "demoapp-android";
        public String versionName;
        public final String osVersion;
        public String deviceId;
        public final String deviceModel;
        public String category;//数据类型，trace，boot
        public String userId;
        public String extra = "";

        /**
         * Build values are read once, when the header is constructed.
         */
        public Header() {
            osVersion = Build.VERSION.RELEASE;
            deviceModel = Build.MODEL;
        }
    }

    public enum Category {
        /**
         * Its value string is what fillHeader copies into header.category.
         */
        BOOT("boot"),
        TRACE("trace"),
        METRIC("metric");

        Category(String value) {
            this.value = value;
        }

        public String value;

        public String getValue() {
            return this.value;
        }
    }

    /**
     * fill header content
     */
    public static void fillHeader(Category category) {
        // With no app context, deviceId and versionName keep whatever value an earlier call stored,
        // or null on the first call. versionName is read from the app's package info, and extra
        // from the session id.
        ApmAgent apmagent=ApmAgent.getDefault();
        ApmConfig config = apmagent.getConfig();
        Context context=apmagent.getAppContext();
        if (context != null) {
            header.deviceId = TraceInfo.getDeviceId(context);
            header.versionName = getVersionName(context);
        }
        // These three are written even when there is no context, so category, userId and extra
        // always reflect the latest call.
        header.category=category.getValue();
        header.userId=config.getUserId();
        header.extra=config.getSessionId();
    }

    private static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the previously stored versionName is returned, so a failure never
            // erases a value already set.
            return header.versionName;
        }
    }

}
