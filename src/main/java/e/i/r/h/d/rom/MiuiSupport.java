/*
 * Detects the ROM from the system build.prop file and caches each answer in a PreferenceHelper
 * module keyed by ROM_SP_KEY, so the file is read again only while no answer has been stored.
 * getMiuiVersionName supplies the raw version text, and parseVersionNumber turns it into a float.
 * isMiuiOverNine compares that float against 9, and isMiuiBelowNine combines that check with
 * isMiui. This code never refreshes a cached value, so stored answers persist until the preference
 * module is cleared.
 */
package e.i.r.h.d.rom;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.prefs.PreferenceHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提供miui所需的逻辑
 * 
 */
public class MiuiSupport {
    private static final String MIUI_IS_OVER_NINE_CACHE_KEY = "MIUI_IS_OVER_NINE";
    private static final String IS_MIUI_CACHE_KEY = "YANXAUN_IS_MIUI";
    private static final String ROM_SP_KEY = "TALNOLOR_ROM_SP";
    private static final String MIUI_VERSION_NAME_KEY = "ro.miui.ui.version.name";

    /**
     * 获取miui的version: MIUI_VERSION_NAME
     * @return MIUI版本号，例如: V7
     */
    public static String getMiuiVersionName() {
        // The cached text is returned as stored, including an empty string for a device without
        // the property.
        if (PreferenceHelper.containsKeyInModule(ROM_SP_KEY, MIUI_VERSION_NAME_KEY)) {
            return PreferenceHelper.getStringInModule(ROM_SP_KEY, MIUI_VERSION_NAME_KEY, "");
        }
        Properties miuiProp = new Properties();
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            miuiProp.load(in);
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure returns an empty string without caching it, so the next call tries
            // the file again.
            return "";
        }
        String miuiVersionName = miuiProp.getProperty(MIUI_VERSION_NAME_KEY, "");
        PreferenceHelper.putStringInModule(ROM_SP_KEY, MIUI_VERSION_NAME_KEY, miuiVersionName);
        return miuiVersionName;
    }

    /**
     * 将Miui版本号文本转化为数值形式
     *
     * @param versionName miui的版本号
     * @return float
     */
    public static float parseVersionNumber(String versionName) {
        // Empty input yields Float.MAX_VALUE, which isMiuiOverNine counts as at least 9.
        if (TextUtils.isEmpty(versionName)) {
            return Float.MAX_VALUE;
        }
        Float version;
        String versionNumberText = versionName;

        // Every character other than a digit or a dot is removed: "V7" becomes "7" and parses to
        // 7.0, while "V12.5.1" becomes "12.5.1", which Float.valueOf rejects, so the result is
        // Float.MAX_VALUE.
        Pattern versionNumberOnly = Pattern.compile("[^0-9.]");
        Matcher versionNumberMatcher = versionNumberOnly.matcher(versionNumberText);
        versionNumberText = versionNumberMatcher.replaceAll("");
        versionNumberText = versionNumberText.trim();//去边空格

        try {
            version = Float.valueOf(versionNumberText);
        } catch (NumberFormatException e) {//no number left in the text
            version = Float.MAX_VALUE;
        }
        return version;
    }

    /**
     * 是否是miui rom
     *
     * @return true, if is miui rom
     */
    public static boolean isMiui() {
        // A cached answer is returned no matter which branch stored it.
        if (PreferenceHelper.containsKeyInModule(ROM_SP_KEY, IS_MIUI_CACHE_KEY)) {
            return PreferenceHelper.getBooleanInModule(ROM_SP_KEY, IS_MIUI_CACHE_KEY, false);
        }

        Properties miuiProp = new Properties();
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            miuiProp.load(in);
        } catch (IOException e) {
            e.printStackTrace();

            // When build.prop cannot be read, the Build.MANUFACTURER comparison decides, and that
            // fallback answer is cached like one read from the file.
            boolean isMiui  = "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
            PreferenceHelper.putBooleanInModule(ROM_SP_KEY, IS_MIUI_CACHE_KEY, isMiui);
            return isMiui;
        }

        //如果存在以下三个属性中的任一属性，都可以判定是小米设备
        String miuiVersionCode = miuiProp.getProperty("ro.miui.ui.version.code", null);
        String miuiVersionName = miuiProp.getProperty("ro.miui.ui.version.name", null);
        String miuiInternalStorage = miuiProp.getProperty("ro.miui.internal.storage", null);
        // The mere presence of any of the three keys counts, whatever its value.
        boolean isMiui = miuiVersionCode != null || miuiVersionName != null || miuiInternalStorage != null;

        PreferenceHelper.putBooleanInModule(ROM_SP_KEY, IS_MIUI_CACHE_KEY, isMiui);
        return isMiui;
    }

    /**
     * miui版本是否不低于9.0
     *
     * @return true, 版本号不低于9或无法解析出版本号；false, 版本小于9
     */
    public static boolean isMiuiOverNine() {
        if(PreferenceHelper.containsKeyInModule(ROM_SP_KEY, MIUI_IS_OVER_NINE_CACHE_KEY)) {
            return PreferenceHelper.getBooleanInModule(ROM_SP_KEY, MIUI_IS_OVER_NINE_CACHE_KEY, false);
        }

        // A device without the version property gives empty text, which parses to Float.MAX_VALUE
        // and makes this true, so a true result alone does not show that isMiui holds.
        float versionNumber = parseVersionNumber(getMiuiVersionName());
        boolean isOverNine = versionNumber >= 9.0f;

        PreferenceHelper.putBooleanInModule(ROM_SP_KEY, MIUI_IS_OVER_NINE_CACHE_KEY, isOverNine);
        return isOverNine;
    }

    /**
     * miui是否小于9.0
     *
     * @return true, 是Miui且版本低于9.0
     */
    public static boolean isMiuiBelowNine() {
        // isMiui guards the call, so the true result that isMiuiOverNine gives for an unknown
        // version only matters for detected devices; version text "V8" gives 8.0 and a true result
        // here.
        return isMiui() && !isMiuiOverNine();
    }
}
