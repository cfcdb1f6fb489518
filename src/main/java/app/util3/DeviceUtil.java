/*
 * Builds and caches device identity strings for request headers: a persistent device id, a
 * device-info header, a user-agent string and a root-risk marker. getDeviceId resolves the id
 * through a chain of in-memory static, GlobalInfo, a file on external storage, and finally a
 * freshly generated hash, and it writes a generated id back to GlobalInfo and the file.
 * getDeviceInfo and buildUserAgent embed that id together with the BraroFenService value, and each
 * keeps rebuilding while that value is empty. All state sits in public static fields, and only
 * getDeviceId and the OAID callback lock on the class.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.netease.talnolor.common.util.MiitHelper;
import com.netease.talnolor.db.talnolor.GlobalInfo;

import app.device.DeviceInfo;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.application.AppContext;
import app.userconfig.ServerEnvironment;
import app.prefs.accessors.UserSession2;
import app.security.trust.BraroFenService;
import app.util2.SystemUtils2;
import com.netease.libs.yxstorage.storage.StorageManager;
import sdk.common.FileUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceUtil {

    /**
     * Plain flag read and written through isChecked and setChecked; no other method in this class
     * uses it.
     */
    public static boolean checked = false;
    /**
     * Empty means not resolved yet; getDeviceId tests it with TextUtils.isEmpty before each lookup
     * step.
     */
    public static String deviceId = "";
    /**
     * Null, or needRefresh being true, makes getDeviceInfo rebuild the header.
     */
    public static String deviceInfo = null;
    /**
     * resetDeviceInfo sets this to null so that buildUserAgent rebuilds it.
     */
    public static String userAgent = null;
    /**
     * Computed on the first getJailbreakRisk call and never cleared in this class, so the root
     * check runs once per process.
     */
    public static String riskInfo = null;
    /**
     * Starts true so the first header build always runs. getDeviceInfo writes it from its own
     * trust id lookup; buildUserAgent keeps its own flag.
     */
    public static boolean needRefresh = true;
    /**
     * Plays the role of needRefresh for buildUserAgent, so the two headers track an empty BraroFen
     * value independently.
     */
    private static boolean userAgentNeedRefresh = true;
    /**
     * Set only when getDeviceId had to generate a new id in this process; getRiskDeviceInfo
     * reports it.
     */
    public static boolean newDevice = false;
    /**
     * Filled either from UserSession2 or later by the MiitHelper listener in fetchOaid.
     */
    public static String oaid = null;
    /**
     * Counts SDK starts in fetchOaid: old values 0 through 30 let a request go out, so at most 31
     * are made and every later call returns the cached value.
     */
    public static int oaidRequestCount = 0;
    /**
     * Filled once by getPackageInfoMap and shared by every caller; it is a plain HashMap with no
     * locking.
     */
    public static Map<String, String> packageInfoMap = new HashMap();

    /**
     * True when at least one character is not '0': "000100" gives true, "000000" gives false, and
     * empty or null gives false.
     */
    public static boolean isNonZero(@NonNull String imei) {
        if (TextUtils.isEmpty(imei)) {
            return false;
        }
        for (int i = 0; i < imei.length(); i++) {
            if (imei.charAt(i) != '0') {
                return true;
            }
        }
        return false;
    }

    public static boolean isWifiConnected() {
        // Only the Wi-Fi network type is queried, so a device connected only through another
        // transport reports false.
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getApplication().getSystemService("connectivity");
        // A null result counts as not connected.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnected();
    }

    /**
     * Each cache is set to null and rebuilt at once, so both headers pick up the current BraroFen
     * value and screen size. The returned strings are discarded because the statics already hold
     * them.
     */
    public static void resetDeviceInfo() {
        userAgent = null;
        buildUserAgent();
        deviceInfo = null;
        getDeviceInfo();
    }

    public static boolean isChecked() {
        return checked;
    }

    public static void setChecked(boolean checked) {
        DeviceUtil.checked = checked;
    }

    /**
     * Success means that <root>/data/ either exists or was just created by mkdir, which makes only
     * that last directory. Write permission is not tested. No external storage, a null root or any
     * exception gives false.
     */
    public static boolean isDeviceIdDirWritable() {
        try {
            if (StorageManager.getInstance().isExternalStorageAvailable()) {
                String rootPath = StorageManager.getInstance().getRootPath();
                if (rootPath != null) {
                    String dirPath = rootPath + "/data/";
                    File file = new File(dirPath);
                    if (file.exists()) {
                        return true;
                    }
                    return file.mkdir();
                }
            }
        } catch (Exception e) {
            LogUtils2.error("DeviceUtil", e.toString());
        }
        return false;
    }

    /**
     * Writes only when a path exists and the data directory is present or can be made. Failures
     * are logged and swallowed, so the id may then live only in GlobalInfo.
     */
    public static void saveDeviceId(String deviceId) {
        try {
            String deviceIdFilePath = getDeviceIdFilePath();
            if (!TextUtils.isEmpty(deviceIdFilePath) && isDeviceIdDirWritable()) {
                FileUtils.writeString(deviceIdFilePath, deviceId);
            }
        } catch (Exception e) {
            LogUtils2.error("DeviceUtil", e.toString());
        }
    }

    public static boolean isOaidSupported() {
        // OAID is attempted only on API 26 and above, and only when the manufacturer string does
        // not contain "samsung" in any letter case.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !DeviceInfo.getManufacturer().toLowerCase().contains("samsung");
    }

    /**
     * The cache check is on emptiness, so a call that gathered nothing is retried next time.
     */
    public static Map<String, String> getPackageInfoMap(Context context) {
        if (!packageInfoMap.isEmpty()) {
            return packageInfoMap;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                String versionName = packageInfo.versionName;
                if (versionName == null) {
                    // A missing versionName is stored as the literal text "null"; versionCode is
                    // the int code converted to text.
                    versionName = "null";
                }
                String versionCode = packageInfo.versionCode + "";
                packageInfoMap.put("versionName", versionName);
                packageInfoMap.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("DeviceUtil", "an error occured when collect package info", e);
        }
        // Adds every declared field of Build by name with its toString value, read statically
        // through get(null). A field whose value is null, or that cannot be read that way, throws
        // inside the loop; the error is only logged and the loop goes on.
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                packageInfoMap.put(field.getName(), field.get(null).toString());
                Log.d("DeviceUtil", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("DeviceUtil", "an error occured when collect crash info", e);
            }
        }
        return packageInfoMap;
    }

    public static String getDeviceId() {
        // Holding the class lock makes concurrent callers of this method resolve a single id
        // instead of each generating its own.
        synchronized (DeviceUtil.class) {
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = GlobalInfo.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            // An id found in the file is copied into GlobalInfo but not written back to the file.
            deviceId = readDeviceIdFile();
            if (!TextUtils.isEmpty(deviceId)) {
                GlobalInfo.setDeviceId(deviceId);
                return deviceId;
            }
            // Only a generated id is saved to both stores and marks the device as new.
            deviceId = generateDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                GlobalInfo.setDeviceId(deviceId);
                saveDeviceId(deviceId);
                newDevice = true;
            }
            return deviceId;
        }
    }

    /**
     * Path is <external root>/data/.talnolor_deviceid. It is null when external storage is
     * unavailable, the root is null, or the storage call throws.
     */
    public static String getDeviceIdFilePath() {
        try {
            if (StorageManager.getInstance().isExternalStorageAvailable()) {
                String rootPath = StorageManager.getInstance().getRootPath();
                if (rootPath != null) {
                    return rootPath + "/data/.talnolor_deviceid";
                }
                return null;
            }
            return null;
        } catch (Exception unused) {
            LogUtils2.error("DeviceUtil", "GetDeviceIdFilePath failed !");
            return null;
        }
    }

    /**
     * Reads the file as UTF-8 and trims surrounding whitespace, so a trailing newline is dropped.
     * Returns null for no path, empty content or any exception.
     */
    public static String readDeviceIdFile() {
        String result = null;
        try {
            String deviceIdFilePath = getDeviceIdFilePath();
            if (!TextUtils.isEmpty(deviceIdFilePath)) {
                String fileToString = FileUtils.readFile(deviceIdFilePath, -1L, "UTF-8");
                if (!TextUtils.isEmpty(fileToString)) {
                    result = fileToString.trim();
                }
            }
        } catch (Exception e) {
            LogUtils2.error("DeviceUtil", e.toString());
        }
        return result;
    }

    /**
     * Rebuilds when nothing is cached or the last build saw an empty BraroFen value; otherwise it
     * returns the cached string, and it logs on every call. A build looks like "... (1080/2340;
     * android 13; maker/model) channel/x device-id/<id> braroFen/<value>". Building calls
     * getDeviceId, which may generate and save an id.
     */
    public static String getDeviceInfo() {
        if (deviceInfo == null || needRefresh) {
            String braroFen = BraroFenService.getInstance().getBraroFen();
            // keep rebuilding until a trust id is available
            needRefresh = TextUtils.isEmpty(braroFen);
            Application application = AppContext.getApplication();
            deviceInfo = String.format("SHOPAPP/%s (%s/%s; android %s; %s/%s) channel/%s device-id/%s braroFen/%s", AppConfig2.versionName, Integer.valueOf(SystemUtils2.getScreenWidth(application)), Integer.valueOf(SystemUtils2.getScreenHeight(application)), SystemUtils2.getOsVersion(), getManufacturer(), getModel(), ServerEnvironment.getChannel(), getDeviceId(), braroFen);
        }
        LogUtils2.info("DeviceUtil", "deviceInfo=" + deviceInfo);
        return deviceInfo;
    }

    public static String getDeviceImei() {
        String imei;
        // API 26 added TelephonyManager.getImei; older releases go through the hidden method by
        // reflection. Null or empty falls back to SystemUtils2.getDeviceId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imei = getImei();
        } else {
            imei = getImeiLegacy();
        }
        return TextUtils.isEmpty(imei) ? SystemUtils2.getDeviceId(AppContext.getApplication()) : imei;
    }

    public static String getImeiLegacy() {
        TelephonyManager telephonyManager = (TelephonyManager) AppContext.getApplication().getSystemService("phone");
        // getDeclaredMethod looks only at the runtime class of the service object, not its
        // superclasses.
        Class<? extends TelephonyManager> cls = telephonyManager.getClass();
        String imei = "";
        try {
            Method method = cls.getDeclaredMethod("getImei");
            method.setAccessible(true);
            imei = (String) method.invoke(telephonyManager);
        } catch (Exception unused) {
            // hidden API not available; fall back to the empty result
        }
        return imei;
    }

    /**
     * A missing permission or any other failure becomes null, which makes getDeviceImei use its
     * fallback.
     */
    @SuppressLint({"MissingPermission"})
    @TargetApi(26)
    public static String getImei() {
        try {
            return ((TelephonyManager) AppContext.getApplication().getSystemService("phone")).getImei();
        } catch (Exception unused) {
            return null;
        }
    }

    public static String getAndroidId() {
        // Returns the value from DeviceInfo.getMacAddress, the same source generateDeviceId uses
        // for mac.
        return DeviceInfo.getMacAddress(AppContext.getApplication());
    }

    public static String getRiskDeviceInfo() {
        String jailbreakRisk = getJailbreakRisk();
        // For example "jailbroken/0 isNewDevice/1" when the id was generated in this process,
        // otherwise just the root marker.
        return newDevice ? jailbreakRisk + " isNewDevice/1" : jailbreakRisk;
    }

    // rejects placeholder MAC addresses reported instead of the real one
    public static boolean isValidMacAddress(String mac) {
        // Empty or null is rejected too. The matches are exact strings, so only the two
        // letter-case variants listed are caught.
        return !TextUtils.isEmpty(mac) && !mac.equals("02:00:00:00:00:00") && !mac.equals("00:90:4C:11:22:33") && !mac.equals("00:90:4c:11:22:33");
    }

    /**
     * Picks one source and hashes it with MD5. An IMEI is usable when it is non-empty and not all
     * zeros. Both usable gives imei@mac; a valid mac alone gives mac; otherwise the order is IMEI,
     * then serial fallback, then context fallback id, then a random UUID. For example, a good IMEI
     * with MAC 02:00:00:00:00:00 hashes the IMEI alone.
     */
    public static String generateDeviceId() {
        String imei = DeviceInfo.getImei(AppContext.getApplication());
        String mac = DeviceInfo.getMacAddress(AppContext.getApplication());
        String serial = DeviceInfo.getSerialFallback();
        String contextId = DeviceInfo.getContextFallbackId(AppContext.getApplication());
        String source = null;
        if (TextUtils.isEmpty(imei) || !isNonZero(imei) || TextUtils.isEmpty(mac) || !isValidMacAddress(mac)) {
            if (TextUtils.isEmpty(mac) || !isValidMacAddress(mac)) {
                if (!TextUtils.isEmpty(imei) && isNonZero(imei)) {
                    source = imei;
                } else if (!TextUtils.isEmpty(serial)) {
                    source = serial;
                } else if (!TextUtils.isEmpty(contextId)) {
                    source = contextId;
                }
            } else {
                source = mac;
            }
        } else {
            source = imei + "@" + mac;
        }
        if (TextUtils.isEmpty(source)) {
            try {
                // With a random source, the id stays stable only through GlobalInfo and the saved
                // file.
                source = UUID.randomUUID().toString();
            } catch (Exception e) {
                LogUtils2.reportException(e);
            }
        }
        String md5 = CommonUtil.md5(source, "UTF-8");
        // If hashing returns empty, the unhashed source itself becomes the id.
        return !TextUtils.isEmpty(md5) ? md5.trim() : source;
    }

    /**
     * Returns at once from the static or from UserSession2. Otherwise it starts the MiitHelper SDK
     * and returns the current, usually still empty, value. The listener later stores the result in
     * both the static and UserSession2, so a later call sees it.
     */
    public static String fetchOaid() {
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        oaid = UserSession2.getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        if (!isOaidSupported()) {
            return oaid;
        }
        int requestCount = oaidRequestCount;
        oaidRequestCount = requestCount + 1;
        if (requestCount > 30) {
            return oaid;
        }
        new MiitHelper(new MiitHelper.OaidListener() {
            @Override
            public void onOaidReceived(@NonNull MiitHelper.OaidVO oaidVO) {
                // The same class lock as getDeviceId, so storing the OAID never overlaps with id
                // resolution.
                synchronized (DeviceUtil.class) {
                    if (!TextUtils.isEmpty(oaidVO.oaid)) {
                        DeviceUtil.setOaid(oaidVO.oaid);
                        UserSession2.setOaid(DeviceUtil.getOaid());
                    }
                }
            }
        }).initSdkQuietly(AppContext.getApplication());
        return oaid;
    }

    public static String getOaid() {
        return oaid;
    }

    public static String setOaid(String oaid) {
        DeviceUtil.oaid = oaid;
        return oaid;
    }

    /**
     * Falls back from DeviceInfo's value to Build.MANUFACTURER and then to "android".
     */
    public static String getManufacturer() {
        if (!TextUtils.isEmpty(DeviceInfo.getManufacturer())) {
            return DeviceInfo.getManufacturer();
        }
        return !TextUtils.isEmpty(Build.MANUFACTURER) ? Build.MANUFACTURER : getOsName();
    }

    /**
     * Same fallback chain as getManufacturer, ending in "xxx".
     */
    public static String getModel() {
        if (!TextUtils.isEmpty(DeviceInfo.getModel())) {
            return DeviceInfo.getModel();
        }
        return !TextUtils.isEmpty(Build.MODEL) ? Build.MODEL : "xxx";
    }

    public static String getOsName() {
        return "android";
    }

    /**
     * Pixel size of the default display as width*height, for example "1080*2340".
     */
    public static String getScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) AppContext.getApplication().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return String.valueOf(width) + "*" + height;
    }

    /**
     * Gives "jailbroken/1" or "jailbroken/0". RootUtil is asked only while riskInfo is null, but
     * the value is logged on every call.
     */
    public static String getJailbreakRisk() {
        if (riskInfo == null) {
            riskInfo = "jailbroken/" + (RootUtil.isRooted() ? 1 : 0);
        }
        LogUtils2.info("DeviceUtil", "risk=" + riskInfo);
        return riskInfo;
    }

    public static String getSdkVersion() {
        return Build.VERSION.SDK;
    }

    /**
     * Uses the same refresh rule as getDeviceInfo with its own flag. The string carries the model,
     * OS version and ScreenUtil density, for example "... (model; android 13; Scale/3.0)
     * device-id/<id> braroFen/<value>". Unlike getDeviceInfo, it does not log.
     */
    public static String buildUserAgent() {
        if (userAgent == null || userAgentNeedRefresh) {
            String braroFen = BraroFenService.getInstance().getBraroFen();
            userAgentNeedRefresh = TextUtils.isEmpty(braroFen);
            userAgent = String.format("AcmeShopApp/%s (%s; android %s; Scale/%s) device-id/%s braroFen/%s", AppConfig2.versionName, getModel(), SystemUtils2.getOsVersion(), Float.toString(ScreenUtil.getDensity()), getDeviceId(), braroFen);
        }
        return userAgent;
    }

    public static boolean isNewDevice() {
        return newDevice;
    }
}
