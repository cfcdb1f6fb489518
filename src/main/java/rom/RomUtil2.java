/*
 * Detects the vendor ROM and whether its version is 9 or higher from properties in
 * /system/build.prop. isMiuiBelowNine combines isMiui with isMiuiOverNine, which uses
 * getMiuiVersionName and parseVersion.
 */
package rom;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.regex.Pattern;

import app.setting.PrefsUtils;

/**
 * Reads MIUI details from the system build.prop. Every answer is cached in the "TALNOLOR_ROM_SP"
 * module prefs, so the file is read at most once per answer.
 */
public class RomUtil2 {
    // Miui版本信息
    public static String getMiuiVersionName() {
        if (PrefsUtils.containsModuleKey("TALNOLOR_ROM_SP", "ro.miui.ui.version.name")) {
            return PrefsUtils.getModuleString("TALNOLOR_ROM_SP", "ro.miui.ui.version.name", "");
        }

        final Properties properties = new Properties();
        final File file = new File(Environment.getRootDirectory(), "build.prop");
        try (FileInputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (final IOException e) {
            e.printStackTrace();
            // A read failure returns "" without caching it, so a later call reads the file again;
            // a missing property is cached as "".
            return "";
        }

        final String miuiVersionName = properties.getProperty("ro.miui.ui.version.name", "");
        PrefsUtils.putModuleString("TALNOLOR_ROM_SP", "ro.miui.ui.version.name", miuiVersionName);

        return miuiVersionName;
    }

    public static float parseVersion(final String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return Float.MAX_VALUE;
        }

        // Keeps only digits and dots: "V12" becomes 12.0, while "12.5.1" or a name with no digits
        // fails to parse and yields Float.MAX_VALUE, as an empty name does.
        final String normalVersionName = Pattern.compile("[^0-9.]").matcher(versionName).replaceAll("").trim();
        Float versionFloat = null;
        try {
            versionFloat = Float.valueOf(normalVersionName);
        } catch (final NumberFormatException e) {
            versionFloat = Float.MAX_VALUE;
        }
        return versionFloat;
    }

    /**
     * 是否是Miui ROM
     */
    public static boolean isMiui() {
        if (PrefsUtils.containsModuleKey("TALNOLOR_ROM_SP", "YANXAUN_IS_MIUI")) {
            return PrefsUtils.getModuleBoolean("TALNOLOR_ROM_SP", "YANXAUN_IS_MIUI", false);
        }

        final Properties properties = new Properties();
        final File file = new File(Environment.getRootDirectory(), "build.prop");
        try (FileInputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (final IOException e) {
            // If build.prop cannot be read, the manufacturer name alone decides, and that answer
            // is cached like a normal result.
            if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                PrefsUtils.putModuleBoolean("TALNOLOR_ROM_SP", "YANXAUN_IS_MIUI", true);
                return true;
            }
            PrefsUtils.putModuleBoolean("TALNOLOR_ROM_SP", "YANXAUN_IS_MIUI", false);
            return false;
        }

        // Any one of the three properties being present is enough.
        final boolean isMiui = properties.getProperty("ro.miui.ui.version.code", null) != null
                || properties.getProperty("ro.miui.ui.version.name", null) != null
                || properties.getProperty("ro.miui.internal.storage", null) != null;

        PrefsUtils.putModuleBoolean("TALNOLOR_ROM_SP", "YANXAUN_IS_MIUI", isMiui);
        return isMiui;
    }

    /**
     * 是否是9.0及其之上的Miui ROM
     */
    public static boolean isMiuiOverNine() {
        if (PrefsUtils.containsModuleKey("TALNOLOR_ROM_SP", "MIUI_IS_OVER_NINE")) {
            return PrefsUtils.getModuleBoolean("TALNOLOR_ROM_SP", "MIUI_IS_OVER_NINE", false);
        }

        // Since empty or unparseable versions parse to Float.MAX_VALUE, a missing version name
        // counts as 9 or higher, and that answer is cached.
        final boolean isOverNine = parseVersion(RomUtil2.getMiuiVersionName()) >= 9f;
        PrefsUtils.putModuleBoolean("TALNOLOR_ROM_SP", "MIUI_IS_OVER_NINE", isOverNine);
        return isOverNine;
    }

    public static boolean isMiuiBelowNine() {
        // isMiuiOverNine is only called, and its answer cached, once isMiui is true.
        return isMiui() && !isMiuiOverNine();
    }
}
