/*
 * Keeps one push token string per vendor push channel in a single named section of MmkvStore,
 * using the application held in PushConfig as its context. Each getter and setter passes a fixed
 * key through getString or putString. Those two methods add the PUSH_YX store name and hand the
 * call to the store-level helpers. The getters return null when nothing was saved under their key.
 * PushConfig.application is read again on every call.
 */
package app.push.util;

import com.netease.talnolor.push.PushConfig;

import app.prefs.MmkvStore;

public class PushTokenStore {
    /**
     * Store name shared by all five token keys through getString and putString.
     */
    private static final String PUSH_YX = "TalnoLor";

    /**
     * Each key is what putString stores a token under, so the getter and setter for one vendor
     * must use the same constant.
     */
    private static final String KEY_VIVO_PUSH_TOKEN = "VIVOPushToken";
    private static final String KEY_OPPO_PUSH_TOKEN = "OppoPushToken";
    private static final String KEY_MIUI_PUSH_TOKEN = "miui_push_reg_id";
    private static final String KEY_HONOR_PUSH_TOKEN = "honor_push_token";
    private static final String KEY_EMUI_PUSH_TOKEN = "emui_push_token";

    public static String getVivoPushToken() {
        return getString(KEY_VIVO_PUSH_TOKEN, null);
    }

    public static void setVivoPushToken(String token) {
        putString(KEY_VIVO_PUSH_TOKEN, token);
    }

    public static String getOppoPushToken() {
        return getString(KEY_OPPO_PUSH_TOKEN, null);
    }

    public static void setOppoPushToken(String token) {
        putString(KEY_OPPO_PUSH_TOKEN, token);
    }

    public static String getMiuiPushRegId() {
        return getString(KEY_MIUI_PUSH_TOKEN, null);
    }

    public static void setMiuiPushRegId(String token) {
        putString(KEY_MIUI_PUSH_TOKEN, token);
    }

    public static String getHonorPushToken() {
        return getString(KEY_HONOR_PUSH_TOKEN, null);
    }

    public static void setHonorPushToken(String token) {
        putString(KEY_HONOR_PUSH_TOKEN, token);
    }

    public static String getEmuiPushToken() {
        return getString(KEY_EMUI_PUSH_TOKEN, null);
    }

    public static void setEmuiPushToken(String token) {
        putString(KEY_EMUI_PUSH_TOKEN, token);
    }

    /**
     * The default value is passed straight through, and the vendor getters pass null, so a missing
     * token reads as null.
     */
    public static String getString(String key, String defaultValue) {
        return getStringFromStore(PUSH_YX, key, defaultValue);
    }

    /**
     * Returns the store's success flag, which the vendor setters discard.
     */
    public static boolean putString(String key, String value) {
        return putStringToStore(PUSH_YX, key, value);
    }

    public static String getStringFromStore(String name, String key, String defaultValue) {
        return MmkvStore.getString(PushConfig.application, name, key, defaultValue);
    }

    /**
     * Takes an explicit store name, so other sections can be read or written with the same
     * application context.
     */
    public static boolean putStringToStore(String name, String key, String value) {
        return MmkvStore.putString(PushConfig.application, name, key, value);
    }
}
