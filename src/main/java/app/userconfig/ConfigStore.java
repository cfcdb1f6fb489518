package app.userconfig;

import app.prefs.PreferenceHelper;

/**
 * All names share the TALNOLOR_CONFIG preference module; getConfig returns null for a name that was
 * never set.
 */
public class ConfigStore {

    public static String getConfig(String name) {

        return PreferenceHelper.getStringInModule("TALNOLOR_CONFIG", name, null);
    }

    public static void setConfig(String name, String value) {

        PreferenceHelper.putStringInModule("TALNOLOR_CONFIG", name, value);
    }

}
