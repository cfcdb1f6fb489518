package app.device;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * What the device says about itself (build fields, ids, memory, installed wallets), for the device
 * id, the risk checks and the reports. A value the device keeps back (no permission, no hardware)
 * is "".
 */
public class DeviceInfo {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static String getManufacturer() {
        return nonNull(Build.MANUFACTURER);
    }

    public static String getBrand() {
        return nonNull(Build.BRAND);
    }

    public static String getModel() {
        return nonNull(Build.MODEL);
    }

    public static String getDevice() {
        return nonNull(Build.DEVICE);
    }

    public static String getBoard() {
        return nonNull(Build.BOARD);
    }

    public static String getHardware() {
        return nonNull(Build.HARDWARE);
    }

    public static String getCpuAbi() {
        return Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static boolean isSimulator(Context context) {
        return EmulatorDetector.isEmulator(context);
    }

    /** Total memory of the device in bytes, as text. */
    public static String getMemInfo(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return String.valueOf(info.totalMem);
    }

    public static boolean hasAlipay(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the Xposed installer is on the device (a hooked runtime). */
    public static boolean hasXposed(Context context) {
        return hasPackage(context, "de.robv.android.xposed.installer");
    }

    /** Whether Cydia Substrate is on the device (a hooked runtime). */
    public static boolean hasSubstrate(Context context) {
        return hasPackage(context, "com.saurik.substrate");
    }

    public static boolean hasPackage(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The SIM's subscriber id where the system still gives it to the app; "" otherwise. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager == null ? "" : nonNull(manager.getSubscriberId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The names of the device's sensors, comma separated (an emulator has few or none). */
    public static String getSensor(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager == null) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (Sensor sensor : manager.getSensorList(Sensor.TYPE_ALL)) {
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(sensor.getName());
        }
        return names.toString();
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        return nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (context == null || !EmulatorDetector.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager == null ? "" : nonNull(manager.getDeviceId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        if (context == null) {
            return "";
        }
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager == null ? null : manager.getConnectionInfo();
            return info == null ? "" : nonNull(info.getMacAddress());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The build serial where the system still gives it. */
    @SuppressWarnings("deprecation")
    public static String getSerialFallback() {
        String serial = Build.SERIAL;
        return TextUtils.isEmpty(serial) || Build.UNKNOWN.equals(serial) ? "" : serial;
    }

    /** The Android id, the last source of a device id. */
    public static String getContextFallbackId(Context context) {
        return getAndroidId(context);
    }

    /** MD5 (hex) of the Android id; null when there is none. */
    public static String hashDeviceId(Context context) {
        return md5Hex(getAndroidId(context));
    }

    /** MD5 (hex) of the IMEI; null when there is none. */
    public static String hashImei(Context context) {
        return md5Hex(getImei(context));
    }

    private static String md5Hex(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(id.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
