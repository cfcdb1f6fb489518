/*
 * Gathers device facts for the app and derives a persistent device identifier. getDeviceId looks
 * for the id in memory, then in default preferences, then in a file under external storage. Only
 * when all three are empty does it call buildDeviceId, which picks the first usable system id by
 * priority, falls back to a random UUID and returns its MD5 hex digest. Manufacturer, model and
 * Android id come back empty unless GlobalInfo.isHomePrivacyFlag() is true. Results are cached in
 * public static fields for the life of the process, and only getDeviceId and storeBraroFen are
 * synchronized.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.context.AppContextHolder;
import app.device.DeviceInfo;
import com.netease.libs.yxstorage.storage.StorageManager;
import app.setting.PrefsUtils;
import app.storage.FileUtils;
import com.netease.talnolor.db.talnolor.GlobalInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 设备信息获取类
 */
public class DeviceUtil {

    private static final String DEVICEID_KEY = "device_id";
    /**
     * In-memory copy of the identifier, shared by every caller in the process; it stays empty
     * until the first getDeviceId call fills it.
     */
    public static String deviceId = "";

    /**
     * 缓存的应用版本及 Build 字段信息
     */
    public static Map<String, String> infoCache = new HashMap<String, String>();
    /**
     * Filled lazily by getBraroFen from the same "key_trust_id" preference that storeBraroFen
     * writes.
     */
    public static String braroFen;
    /**
     * Null means not yet checked; after the first isHarmonyOS call it holds the answer, including
     * false when the reflection lookup failed.
     */
    public static Boolean harmonyCache = null;

    /**
     * Returns the shared cache as soon as it holds any entry, so app version and Build values are
     * read once per process and every caller gets the same mutable map. If nothing could be read,
     * the map stays empty and the next call tries again.
     */
    public static Map<String, String> collectDeviceInfo(Context ctx) {
        if (!infoCache.isEmpty()) {
            return infoCache;
        }

        try {
            // 获取app版本信息
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infoCache.put("versionName", versionName);
                infoCache.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("DeviceUtil", "an error occured when collect package info", e);
        }
        // Build 类中的基础设备信息
        Field[] fields = Build.class.getDeclaredFields();
        // Each Build field is read statically with get(null). A field that throws, including one
        // whose null value fails on toString, is logged and skipped so the remaining fields are
        // still collected.
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infoCache.put(field.getName(), field.get(null).toString());
                Log.d("DeviceUtil", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("DeviceUtil", "an error occured when collect crash info", e);
            }
        }
        return infoCache;
    }

    /**
     * Writes preferences only. A braroFen already cached by getBraroFen keeps its earlier value in
     * this process.
     */
    public static synchronized void storeBraroFen(String id) {
        PrefsUtils.putDefaultString("key_trust_id", id);
    }

    // 获取设备ID
    public static String buildDeviceId() {
        String imei = getImei();
        String mac = getWifiMac();
        String didOaid = getOaid();
        String didSSAid = getAndroidId();

        // Shadows the static deviceId; this method only computes an id and never caches or stores
        // it.
        String deviceId = null;
        // 优先级1-mac&imei
        if (!TextUtils.isEmpty(imei) && isNotAllZero(imei) && !TextUtils.isEmpty(mac) && isValidMac(mac)) {
            deviceId = imei + "@" + mac;
        }
        // 优先级2-mac
        else if (!TextUtils.isEmpty(mac) && isValidMac(mac)) {
            deviceId = mac;
        }
        // 优先级3-imei
        else if (!TextUtils.isEmpty(imei) && isNotAllZero(imei)) {
            deviceId = imei;
        }
        // 优先级4-oaid
        else if (!TextUtils.isEmpty(didOaid) && isSupportedOnOs(didOaid)) {
            deviceId = didOaid; // OAID
        }
        // 优先级5-androidid
        else if (!TextUtils.isEmpty(didSSAid)) {
            deviceId = didSSAid; //androidid
        }

        // 提供UUID
        if (TextUtils.isEmpty(deviceId)) {
            try {
                deviceId = UUID.randomUUID().toString();
            } catch (Exception e) {
            }
        }

        // The chosen value is replaced by its 32-character lowercase MD5 hex digest. The raw value
        // is returned only when md5 yields null, for example for an empty input.
        String md5DeviceId = Md5VibrateUtil.md5(deviceId, "UTF-8");
        if (!TextUtils.isEmpty(md5DeviceId)) {
            return md5DeviceId.trim();
        } else {
            return deviceId;
        }
    }

    public static String getImei() {
        return "";
    }

    /**
     * 获取 AndroidId
     */
    public static String getAndroidId() {
        // Read only when the privacy flag is set; otherwise the empty result makes buildDeviceId
        // skip this source.
        if (GlobalInfo.isHomePrivacyFlag()) {
            return DeviceInfo.getAndroidId(AppContextHolder.getContext());
        }
        return "";
    }

    /**
     * 获取 Oaid
     */
    public static String getOaid() {
        return "";
    }

    public static boolean enabled = false;
    public static boolean idSaved = false;

    /**
     * Synchronized so concurrent first calls resolve and persist a single id. A file hit is copied
     * back into preferences. A freshly built id is written to both preferences and the file and
     * sets idSaved. An id found in preferences is not rewritten to the file.
     */
    public static synchronized String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            // A cached id equal to this fixed value is discarded, rebuilt and written to
            // preferences; the file copy is left untouched.
            if (deviceId.equals("ad921d6048636625889553a3db49a4a")) {
                deviceId = buildDeviceId();
                storeDeviceId(deviceId);
            }
            return deviceId;
        }

        deviceId = readStoredDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        deviceId = readDeviceIdFile();
        if (!TextUtils.isEmpty(deviceId)) {
            storeDeviceId(deviceId);
            return deviceId;
        }

        deviceId = buildDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            storeDeviceId(deviceId);
            writeDeviceIdFile(deviceId);
            idSaved = true;
        }
        return deviceId;
    }

    /**
     * Returns null when external storage is unavailable, the root path is null or the storage
     * manager throws; callers treat a null or empty path as no file.
     */
    public static String getDeviceIdFilePath() {
        String path = null;
        try {
            if (StorageManager.getInstance().isExternalStorageAvailable()) {
                String sdRoot = StorageManager.getInstance().getRootPath();
                if (sdRoot != null) {
                    path = sdRoot + "/data/" + ".talnolor_deviceid";
                }
            }
        } catch (Exception e) {
        }
        return path;
    }

    /**
     * Returns the trimmed file content, or null when there is no path, the file is empty or
     * reading throws.
     */
    public static String readDeviceIdFile() {
        String did = null;
        try {
            String filePath = getDeviceIdFilePath();
            if (!TextUtils.isEmpty(filePath)) {
                String content = FileUtils.readFile(filePath, -1L, "UTF-8");
                if (!TextUtils.isEmpty(content)) {
                    did = content.trim();
                }
            }
        } catch (Exception e) {
        }
        return did;
    }

    /**
     * Writes only when a path exists and the data directory exists or could be created. Any
     * failure is dropped silently, leaving preferences as the only copy.
     */
    public static void writeDeviceIdFile(String did) {
        try {
            String filePath = getDeviceIdFilePath();
            if (!TextUtils.isEmpty(filePath) && ensureDataDir()) {
                FileUtils.saveString(filePath, did);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取手机厂商
     */
    public static String getManufacturer() {
        // Once the privacy flag allows it, the fallback order is the DeviceInfo value, then
        // Build.MANUFACTURER, then the fixed "android" from getDefaultBrand.
        if (!GlobalInfo.isHomePrivacyFlag()) {
            return "";
        }
        String manufacturer;
        if (!TextUtils.isEmpty(DeviceInfo.getManufacturer())) {
            manufacturer = DeviceInfo.getManufacturer();
        } else {
            manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                manufacturer = getDefaultBrand();
            }
        }
        return manufacturer;
    }

    /**
     * 获取系统SDK版本
     */
    public static String getSdkVersion() {
        // Build.VERSION.SDK is the API level as a string, for example "28".
        return Build.VERSION.SDK;
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        // Same chain as getManufacturer, but it ends in the fixed "xxx" when Build.MODEL is empty.
        if (!GlobalInfo.isHomePrivacyFlag()) {
            return "";
        }
        String model;
        if (!TextUtils.isEmpty(DeviceInfo.getModel())) {
            model = DeviceInfo.getModel();
        } else {
            model = Build.MODEL;
            if (TextUtils.isEmpty(model)) {
                model = "xxx";
            }
        }
        return model;
    }

    /**
     * Joins the default display's pixel width and height, in the current orientation, with "*";
     * 1080 and 2340 give "1080*2340".
     */
    public static String getScreenSize() {
        WindowManager wm = (WindowManager) AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return screenWidth + "*" + screenHeight;
    }

    /**
     * 是否鸿蒙
     */
    public static boolean isHarmonyOS() {
        // Not synchronized, so two early concurrent calls may both run the check before the result
        // is cached.
        if (harmonyCache != null) {
            return harmonyCache;
        }
        try {
            // Reflection lets this run where the class is absent; in that case
            // ClassNotFoundException is logged and the answer is false. The static getOsBrand is
            // invoked twice, once for the log line and once for the cached result.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = buildExClass.getMethod("getOsBrand");
            Log.e("DeviceUtil", "isHarmonyOS : " + "harmony".equals(getOsBrand.invoke(buildExClass)));
            return harmonyCache = ("harmony".equals(getOsBrand.invoke(buildExClass)));
        } catch (ClassNotFoundException e) {
            Log.e("DeviceUtil", "occured ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("DeviceUtil", "occured NoSuchMethodException");
        } catch (Exception e) {
            Log.e("DeviceUtil", "occur other problem");
        }
        harmonyCache = false;
        return false;
    }

    /**
     * Rejects an empty value and three fixed placeholder strings. The comparison is
     * case-sensitive, which is why one address is listed in both upper and lower case.
     */
    public static boolean isValidMac(String mac) {
        if (!TextUtils.isEmpty(mac) && !mac.equals("02:00:00:00:00:00") && !mac.equals("00:90:4C:11:22:33") && !mac.equals("00:90:4c:11:22:33")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when at least one character is not '0': "000" gives false, "0a0" gives true, and the
     * text "null" in any letter case gives false.
     */
    public static boolean isNotAllZero(@NonNull String str) {
        if (TextUtils.isEmpty(str) || str.toLowerCase().equals("null")) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != '0') {
                return true;
            }
        }
        return false;
    }

    public static String getWifiMac() {
        return "";
    }

    /**
     * Accepts an OAID only on API level 28 (Android 9) or lower, and only when it is not "unknown"
     * in any letter case.
     */
    public static boolean isSupportedOnOs(@NonNull String oaid) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !TextUtils.isEmpty(oaid) && !"unknown".equals(oaid.toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * Checks only the Wi-Fi network type; a missing NetworkInfo counts as not connected.
     */
    public static boolean isWifiConnected() {
        ConnectivityManager conManager = (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /**
     * Returns null when the preference was never written.
     */
    public static String readStoredDeviceId() {
        return PrefsUtils.getDefaultString(DEVICEID_KEY, null);
    }

    /**
     * Caches only a non-empty value, so while the preference is absent every call reads
     * preferences again.
     */
    public static String getBraroFen() {
        if (TextUtils.isEmpty(braroFen)) {
            braroFen = PrefsUtils.getDefaultString("key_trust_id", null);
        }
        return braroFen;
    }

    public static void storeDeviceId(String id) {
        PrefsUtils.putDefaultString(DEVICEID_KEY, id);
    }

    /**
     * Last fallback for getManufacturer when neither DeviceInfo nor Build provides a value.
     */
    public static String getDefaultBrand() {
        return "android";
    }

    /**
     * True when the data directory already exists or mkdir creates it. mkdir makes only this last
     * level, so the storage root must already exist. Returns false for unavailable storage, a null
     * root or any exception.
     */
    public static boolean ensureDataDir() {
        try {
            if (StorageManager.getInstance().isExternalStorageAvailable()) {
                String sdRoot = StorageManager.getInstance().getRootPath();
                if (sdRoot != null) {
                    File rootDir = new File(sdRoot + "/data/");
                    return rootDir.exists() || rootDir.mkdir();
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static boolean getEnabled() {
        return enabled;
    }

    /**
     * True only after getDeviceId built and persisted a new id in this process; ids found in
     * memory, preferences or the file leave it false.
     */
    public static boolean getIdSaved() {
        return idSaved;
    }

    public static void setEnabled(boolean enabled) {
        DeviceUtil.enabled = enabled;
    }

}
