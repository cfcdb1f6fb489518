/*
 * A thin static layer over MmkvStore: every method passes the application context from
 * AppContextHolder plus a store name and returns the store's result unchanged. The default and
 * module helpers differ only in how they pick the store name, so a key must be read back through
 * the same family it was written with.
 */
package app.setting;

import android.text.TextUtils;

import app.context.AppContextHolder;
import app.prefs.MmkvStore;

/**
 * Every read and write goes through MmkvStore under a store name. The default helpers use
 * "TalnoLor", the module helpers use "<module>Module", and the Raw methods take the name from the
 * caller.
 */
public class PrefsUtils {
    private static final String SUFFIX_MODULE_SP = "Module";
    /**
     * Appends the suffix, so module "cart" maps to store "cartModule". A null or empty module
     * gives null, which is then passed to MmkvStore as the store name.
     */
    public static String toModuleName(String module) {
        return TextUtils.isEmpty(module) ? null : String.format("%s" + SUFFIX_MODULE_SP, module);
    }

    /**
     * All default helpers share one fixed store name, the same one removeKey uses; module keys
     * never land there.
     */
    public static boolean putDefaultString(String key, String value) {
        return putStringRaw("TalnoLor", key, value);
    }

    public static boolean getDefaultBoolean(String key, boolean defowrketValue) {
        return getBooleanRaw("TalnoLor", key, defowrketValue);
    }

    public static boolean putDefaultBoolean(String key, boolean value) {
        return putBooleanRaw("TalnoLor", key, value);
    }

    public static int getDefaultInt(String key, int defaultValue) {
        return getIntRaw("TalnoLor", key, defaultValue);
    }

    public static boolean putDefaultInt(String key, int value) {
        return putIntRaw("TalnoLor", key, value);
    }

    public static long getDefaultLong(String key, long defaultValue) {
        return getLongRaw("TalnoLor", key, defaultValue);
    }

    public static boolean putDefaultLong(String key, long value) {
        return putLongRaw("TalnoLor", key, value);
    }

    public static String getDefaultString(String key, String defaultValue) {
        return getStringRaw("TalnoLor",key,defaultValue);
    }

    /**
     * The module put methods drop MmkvStore's success flag, unlike the default and Raw ones.
     */
    public static void putModuleString(String module, String key, String value) {
        putStringRaw(toModuleName(module), key, value);
    }

    public static void removeModuleKey(String module, String key) {
        removeRaw(toModuleName(module), key);
    }

    public static String getModuleString(String module, String key, String defaultValue) {
        return getStringRaw(toModuleName(module), key, defaultValue);
    }

    public static void putModuleBoolean(String module, String key, boolean value) {
        putBooleanRaw(toModuleName(module), key, value);
    }

    public static boolean getModuleBoolean(String module, String key, boolean defaultValue) {
        return getBooleanRaw(toModuleName(module), key, defaultValue);
    }

    public static void putModuleInt(String module, String key, int value) {
        putIntRaw(toModuleName(module), key, value);
    }

    public static int getModuleInt(String module, String key, int defaultValue) {
        return getIntRaw(toModuleName(module), key, defaultValue);
    }

    /**
     * Takes a boxed Long that is unboxed when passed on, so a null value throws
     * NullPointerException.
     */
    public static void putModuleLong(String module, String key, Long value) {
        putLongRaw(toModuleName(module), key, value);
    }

    public static long getModuleLong(String module, String key, long defaultValue) {
        return getLongRaw(toModuleName(module), key, defaultValue);
    }

    /**
     * Raw methods use the store name exactly as given; the default, module and per-user callers
     * all end up here with names of their own.
     */
    public static boolean putStringRaw(String packageName, String key, String value) {
        return MmkvStore.putString(AppContextHolder.getContext(), packageName, key, value);
    }

    public static String getStringRaw(String packageName, String key, String defaultValue) {
        return MmkvStore.getString(AppContextHolder.getContext(), packageName, key, defaultValue);
    }

    public static boolean putBooleanRaw(String packageName, String key, boolean value) {
        return MmkvStore.putBoolean(AppContextHolder.getContext(), packageName, key, value);
    }

    public static boolean getBooleanRaw(String packageName, String key, boolean defaultValue) {
        return MmkvStore.getBoolean(AppContextHolder.getContext(), packageName, key, defaultValue);
    }

    public static boolean putIntRaw(String packageName, String key, int value) {
        return MmkvStore.putInt(AppContextHolder.getContext(), packageName, key, value);
    }

    public static int getIntRaw(String packageName, String key, int defaultValue) {
        return MmkvStore.getInt(AppContextHolder.getContext(), packageName, key, defaultValue);
    }

    public static boolean putLongRaw(String packageName, String key, long value) {
        return MmkvStore.putLong(AppContextHolder.getContext(), packageName, key, value);
    }

    public static long getLongRaw(String packageName, String key, long defaultValue) {
        return MmkvStore.getLong(AppContextHolder.getContext(), packageName, key, defaultValue);
    }

    /**
     * Empties the module's whole store, not a single key, and drops the result flag.
     */
    public static void clearModule(String module) {
        String modulePackageName = toModuleName(module);
        clearPrefs(modulePackageName);
    }

    /**
     * Removes every key in the named store; removeRaw deletes a single key.
     */
    public static boolean clearPrefs(String packageName) {
        return MmkvStore.clearPrefs(AppContextHolder.getContext(), packageName);
    }

    public static boolean removeRaw(String spkey, String subKey) {
        return MmkvStore.removeKey(AppContextHolder.getContext(), spkey, subKey);
    }

    public static boolean containsRaw(String spkey, String subKey) {
        return MmkvStore.containsKey(AppContextHolder.getContext(), spkey, subKey);
    }

    /**
     * Only touches the default "TalnoLor" store. Module keys need removeModuleKey.
     */
    public static boolean removeKey(String subKey) {
        return removeRaw("TalnoLor", subKey);
    }

    /**
     * Looks only in the module's store; for a default key, use containsRaw with the default store
     * name.
     */
    public static boolean containsModuleKey(String module, String subKey) {
        return containsRaw(toModuleName(module), subKey);
    }
}
