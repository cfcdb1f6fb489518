/*
 * Detects vendor Android builds by reading system properties. getSystemProperty calls
 * android.os.SystemProperties.get through reflection and returns the default if any reflection
 * step throws. isMiui, getMiuiVersion and isFlyme build on it, and isMiuiVersionAtLeast7 parses
 * the MIUI version name.
 */
package com.netease.epay.verifysdk.util;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class RomUtil2 {
    private static String getSystemProperty(String propName, String defaultValue) {
        String result = defaultValue;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            result = (String) method.invoke(clz, propName, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isFlyme() {
        // Lowercases the build display id and checks it for "flyme".
        String id = getDisplayId().toLowerCase();

        return id.contains("flyme");
    }

    public static boolean isMiuiVersionAtLeast7() {
        String miuiVersion = getMiuiVersion();
        if (!miuiVersion.isEmpty()) {
            try {
                // Drops the first character of the version name before comparing. The remainder
                // "reUOK" counts as true. Otherwise the remainder must parse as an integer: "V12"
                // gives 12, which is at least 7, so true. "V7.5" fails to parse and gives false.
                boolean isREU = "reUOK".equals(miuiVersion.substring(1));
                if (isREU) {
                    return true;
                }

                int miuiVersionInt = Integer.valueOf(miuiVersion.substring(1));
                return miuiVersionInt >= 7;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public static String getMiuiVersion() {
        // Returns empty when the build is not MIUI, and isMiuiVersionAtLeast7 treats empty as
        // false.
        return isMiui() ? getSystemProperty("ro.miui.ui.version.name", "") : "";
    }

    public static boolean isMiui() {
        String version = getSystemProperty("ro.miui.ui.version.name", "");
        return !TextUtils.isEmpty(version);
    }

    private static String getDisplayId() {
        return getSystemProperty("ro.build.display.id", "");
    }
}
