/*
 * Returns identifiers for this installation and device, caching each one in a static field so
 * every instance in the process shares a value once it is loaded. Most values come from an IdStore
 * backed by preferences whose name comes from the config. The client and open udids are read from
 * a private SharedPreferences file directly, and an open udid is generated and saved when none
 * valid is stored. A non-empty cached value is returned without reading storage again, and
 * failures yield empty, null or the value found so far, depending on the method.
 */
package app.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.json.JSONArray;

import config.ConfigContext;
import store.IdStore;
import store.PrefsIdStore;
import util.IdUtils;

public class DeviceIdProvider implements DeviceIdentity {
    public static volatile String cachedDeviceId;

    public static JSONArray cachedAbConfig;
    public static String[] cachedIdArray;
    public static String cachedSerial;
    public static String cachedClientUdid;
    public static String cachedInstallId;
    public static String cachedOpenUdid;
    public IdStore store;


    public final Context appContext;

    public DeviceIdProvider(Context context, ConfigContext configContext) {
        // Keeps the application context, so the provider does not hold on to the component that
        // was passed in.
        appContext = context.getApplicationContext();
        store = new PrefsIdStore(appContext, configContext.settings.getStoreName());
    }

    public String getClientUdid() {
        // A missing key leaves the cache null, which isEmpty treats as a miss, so the next call
        // reads the preferences again.
        if (!TextUtils.isEmpty(cachedClientUdid)) {
            return cachedClientUdid;
        }
        try {
            SharedPreferences sp = appContext.getSharedPreferences("mini_applog_snssdk_openudid", Context.MODE_PRIVATE);
            cachedClientUdid = sp.getString("clientudid", null);
            return cachedClientUdid;
        } catch (Exception e) {
            return "";
        }
    }

    public String getOpenUdid(boolean gen) {
        if (!TextUtils.isEmpty(cachedOpenUdid)) {
            return cachedOpenUdid;
        }
        // With gen the starting value is empty, otherwise null; either way it then goes through
        // the validity and fixed-value checks below.
        String udid = gen ? "" : null;
        try {
            // An invalid udid, or one equal to this fixed rejected value, is replaced by the
            // stored value or a newly generated one.
            if (!IdUtils.isValidUdid(udid) || "9774d56d682e549c".equals(udid)) {
                SharedPreferences sp = appContext.getSharedPreferences("mini_applog_snssdk_openudid", Context.MODE_PRIVATE);
                String stored = sp.getString("openudid", null);
                if (!IdUtils.isValidUdid(stored)) {
                    SecureRandom sr = new SecureRandom();
                    // 80 random bits written in hex give at most 20 characters, and fewer when the
                    // top digits are zero.
                    stored = new BigInteger(80, sr).toString(16);
                    if (stored.charAt(0) == '-') {
                        stored = stored.substring(1);
                    }
                    // Short values are left-padded with 'F' to 13 characters; for example the
                    // 12-digit value 1a2b3c4d5e6f gets one pad and becomes F1a2b3c4d5e6f.
                    int zeroCount = 13 - stored.length();
                    if (zeroCount > 0) {
                        StringBuilder sb = new StringBuilder();
                        while (zeroCount > 0) {
                            sb.append('F');
                            zeroCount--;
                        }
                        sb.append(stored);
                        stored = sb.toString();
                    }
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("openudid", stored);
                    // commit writes synchronously, so the generated value is on disk before it is
                    // returned and later calls read the same value.
                    editor.commit();
                }
                udid = stored;
            } else {
                udid = store.loadOpenUdid(null, udid);
            }
        } catch (Exception e) {
            // keep the value obtained so far
        }
        // Only a non-empty result is cached; empty or null results are recomputed on the next
        // call.
        if (!TextUtils.isEmpty(udid)) {
            cachedOpenUdid = udid;
        }
        return udid;
    }

    /**
     * 设置did.
     *
     * @param did 主身份标识（如设备标识）
     */
    public void setDeviceId(String did) {
        // Invalid values and values equal to the cached one are ignored; otherwise the store's
        // result for the new value replaces the cache.
        if (IdUtils.isValidDeviceId(did) && !IdUtils.isSame(did, cachedDeviceId)) {
            cachedDeviceId = store.loadDeviceId(did, cachedDeviceId);
        }
    }

    /**
     * 获取did.
     *
     * @return 主身份标识
     */
    public String getDeviceId() {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        // An empty result is still stored, but the isEmpty check above makes the next call ask the
        // store again.
        cachedDeviceId = store.loadDeviceId("", "");
        return cachedDeviceId;
    }


    public String getInstallId() {
        if (!TextUtils.isEmpty(cachedInstallId)) {
            return cachedInstallId;
        }
        try {
            // Both the cache and the return value take the store's result, which may be empty or
            // null and is then looked up again on the next call.
            return cachedInstallId = store.loadInstallId(null, "");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取多ID数组.
     */
    public String[] getIdArray() {
        // Only a non-empty array counts as cached, so the empty array substituted below causes a
        // reload next time.
        if (cachedIdArray != null && cachedIdArray.length > 0) {
            return cachedIdArray;
        }
        try {
            cachedIdArray = store.loadIdArray(null, null);
            if (cachedIdArray == null) {
                // Substitutes an empty array for a null result, so callers get null only when the
                // store throws.
                cachedIdArray = new String[0];
            }
        } catch (Exception e) {
            return null;
        }
        return cachedIdArray;
    }

    public String getSerial() {
        if (!TextUtils.isEmpty(cachedSerial)) {
            return cachedSerial;
        }
        try {
            // Catches Throwable, errors included, and returns null in that case.
            return cachedSerial = store.loadSerial(null, null);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Returns the shared static field as it is, which may be null.
     */
    public JSONArray getAbConfig() {
        return cachedAbConfig;
    }
}
