package app.config;

import app.setting.PrefsUtils;

public class ConfigStore {
    /**
     * Values live under the TALNOLOR_CONFIG module; a missing key reads as null.
     */
    public static String getValue(String key) {
        return PrefsUtils.getModuleString("TALNOLOR_CONFIG", key, null);
    }

    public static void putValue(String key, String value) {
        PrefsUtils.putModuleString("TALNOLOR_CONFIG", key, value);
    }
}
