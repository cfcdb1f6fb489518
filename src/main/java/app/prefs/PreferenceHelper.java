/*
 * Thin static facade over MmkvStore that passes the application context and a store name to each
 * typed put, get, contains, remove and clear call. Three naming schemes pick the store. Plain
 * methods take the store name as given, the InModule variants first turn a module name into a
 * derived store name, and the Default variants always use one fixed store. Plain and Default
 * methods return MmkvStore's result unchanged, while the InModule writers, clearModule and
 * removeKeyInModule return nothing.
 */
package app.prefs;

import android.text.TextUtils;

import com.netease.yanxuan.application.AppContext;
import app.util3.LogUtils2;

/**
 * 键值存储工具类.
 **/
public class PreferenceHelper {

    /**
     * Store used by every Default method; values written there are kept apart from any module or
     * named store.
     */
    private static final String DEFAULT_PREFERENCE_NAME = "TalnoLor";

    /**
     * 根据模块名获取存储名称
     *
     * @param module 模块名
     * @return 存储名称, 模块名为空时返回null
     */
    public static String getModuleName(String module) {
        // An empty or null module is reported as an exception and yields null, which the InModule
        // callers then pass on as the store name. Otherwise a name such as "test_info" becomes
        // "test_infoModule".
        if (TextUtils.isEmpty(module)) {
            LogUtils2.reportException(new Exception("SharePreferenceHelper getSharePreferenceName: module == null"));
            return null;
        }
        return String.format("%sModule", module);
    }

    public static boolean putString(String p_szName, String p_szKey,
                                    String p_szVal) {
        return MmkvStore.putString(AppContext.getContext(), p_szName, p_szKey, p_szVal);
    }

    /**
     * Every module variant has this shape: derive the store name, then delegate to the plain
     * method. So a value written with putStringInModule("m", ...) can also be read back with
     * getString("mModule", ...).
     */
    public static void putStringInModule(String p_szName, String p_szKey,
                                         String p_szVal) {
        putString(getModuleName(p_szName), p_szKey, p_szVal);
    }

    public static boolean putInt(String p_szName, String p_szKey, int p_iVal) {
        return MmkvStore.putInt(AppContext.getContext(), p_szName, p_szKey, p_iVal);
    }

    public static void putIntInModule(String p_szName, String p_szKey,
                                      int p_iVal) {
        putInt(getModuleName(p_szName), p_szKey, p_iVal);
    }

    public static boolean putLong(String p_szName, String p_szKey,
                                  long p_iVal) {
        return MmkvStore.putLong(AppContext.getContext(), p_szName, p_szKey, p_iVal);
    }

    /**
     * The value arrives boxed and is unboxed when passed to putLong, so a null Long throws
     * NullPointerException before anything is written.
     */
    public static void putLongInModule(String p_szName, String p_szKey,
                                       Long p_iVal) {
        putLong(getModuleName(p_szName), p_szKey, p_iVal);
    }

    public static boolean putBoolean(String p_szName, String p_szKey,
                                     boolean p_bNewVal) {
        return MmkvStore.putBoolean(AppContext.getContext(), p_szName, p_szKey, p_bNewVal);
    }

    public static void putBooleanInModule(String p_szName, String p_szKey,
                                          boolean p_bNewVal) {
        putBoolean(getModuleName(p_szName), p_szKey, p_bNewVal);
    }

    public static String getString(String p_szName, String p_szKey,
                                   String p_szDefVal) {
        return MmkvStore.getString(AppContext.getContext(), p_szName, p_szKey, p_szDefVal);
    }

    public static String getStringInModule(String p_szName, String p_szKey,
                                           String p_szDefVal) {
        return getString(getModuleName(p_szName), p_szKey, p_szDefVal);
    }

    public static boolean getBoolean(String p_szName, String p_szKey,
                                     boolean p_bDefaultVal) {
        return MmkvStore.getBoolean(AppContext.getContext(), p_szName, p_szKey, p_bDefaultVal);
    }

    public static boolean getBooleanInModule(String p_szName, String p_szKey,
                                             boolean p_bDefaultVal) {
        return getBoolean(getModuleName(p_szName), p_szKey, p_bDefaultVal);
    }

    /**
     * Callers pick the fallback value; ExpTabStore passes Long.MIN_VALUE so that an unset click
     * time sits below any real window.
     */
    public static long getLong(String p_szName, String p_szKey,
                               long p_szDefVal) {
        return MmkvStore.getLong(AppContext.getContext(), p_szName, p_szKey, p_szDefVal);
    }

    public static long getLongInModule(String p_szName, String p_szKey,
                                       long p_szDefVal) {
        return getLong(getModuleName(p_szName), p_szKey, p_szDefVal);
    }

    public static int getInt(String p_szName, String p_szKey, int p_iDefaultVal) {
        return MmkvStore.getInt(AppContext.getContext(), p_szName, p_szKey, p_iDefaultVal);
    }

    public static int getIntInModule(String p_szName, String p_szKey, int p_iDefaultVal) {
        return getInt(getModuleName(p_szName), p_szKey, p_iDefaultVal);
    }

    /**
     * The presence check goes to the same store as the reads, which helps where the fallback could
     * also be a real stored value.
     */
    public static boolean containsKey(String p_szName, String p_szKey) {
        return MmkvStore.containsKey(AppContext.getContext(), p_szName, p_szKey);
    }

    public static boolean containsKeyInModule(String p_szName, String p_szKey) {
        return containsKey(getModuleName(p_szName), p_szKey);
    }

    /**
     * Clears the derived module store, not a store literally named p_szName; StorageCleaner relies
     * on this for "app_profile".
     */
    public static void clearModule(String p_szName) {
        clearPrefs(getModuleName(p_szName));
    }

    /**
     * Takes the exact store name, so it must be given the name a plain put used; data written
     * through InModule methods needs clearModule instead.
     */
    public static boolean clearPrefs(String p_szName) {
        return MmkvStore.clearPrefs(AppContext.getContext(), p_szName);
    }

    public static void removeKeyInModule(String p_szName, String p_szKey) {
        removeKey(getModuleName(p_szName), p_szKey);
    }

    public static boolean removeKey(String p_szName, String p_szKey) {
        return MmkvStore.removeKey(AppContext.getContext(), p_szName, p_szKey);
    }

    /**
     * Default variants only fix the store name, so keys written here share one namespace across
     * all their callers.
     */
    public static boolean putDefaultBoolean(String p_szKey, boolean p_bNewVal) {
        return putBoolean(DEFAULT_PREFERENCE_NAME, p_szKey, p_bNewVal);
    }

    public static boolean putDefaultInt(String p_szKey, int p_iVal) {
        return putInt(DEFAULT_PREFERENCE_NAME, p_szKey, p_iVal);
    }

    public static boolean putDefaultLong(String p_szKey, long p_iVal) {
        return putLong(DEFAULT_PREFERENCE_NAME, p_szKey, p_iVal);
    }

    public static boolean putDefaultString(String p_szKey,
                                           String p_szVal) {
        return putString(DEFAULT_PREFERENCE_NAME, p_szKey, p_szVal);
    }

    public static boolean getDefaultBoolean(String p_szKey, boolean p_bDefaultVal) {
        return getBoolean(DEFAULT_PREFERENCE_NAME, p_szKey, p_bDefaultVal);
    }

    public static int getDefaultInt(String p_szKey, int p_bDefaultVal) {
        return getInt(DEFAULT_PREFERENCE_NAME, p_szKey, p_bDefaultVal);
    }

    public static long getDefaultLong(String p_szKey, long p_bDefaultVal) {
        return getLong(DEFAULT_PREFERENCE_NAME, p_szKey, p_bDefaultVal);
    }

    public static String getDefaultString(String p_szKey,
                                          String p_szDefVal) {
        return getString(DEFAULT_PREFERENCE_NAME, p_szKey, p_szDefVal);
    }

    public static boolean removeDefaultKey(String p_szKey) {
        return removeKey(DEFAULT_PREFERENCE_NAME, p_szKey);
    }
}
