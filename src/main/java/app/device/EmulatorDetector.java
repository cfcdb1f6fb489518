/*
 * Decides whether the app runs on an emulator. `isEmulator` looks first for qemu traces on the
 * system: the pipe and socket files, the kernel property and the tty driver list. Only when none
 * is found does it check the build fingerprint and hardware fields. `check` runs that test on a
 * thread of its own and reports through `Callback`, and `checkEmulator` forwards the same outcome
 * to an `EmulatorCallback`. The IMEI getters go through `telephony()`, so without
 * `READ_PHONE_STATE` they return "". Every file or property read turns its failures into "", which
 * the checks treat as no sign of an emulator.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * Tells an emulator from a phone by what an emulator leaves on the system (the qemu pipe and
 * socket, the goldfish/ranchu drivers and kernel flag, an x86 cpu with no phone id), for the risk
 * checks that the app reports.
 */
public class EmulatorDetector {

    /**
     * `onFailure` comes instead of `onResult` when `isEmulator` threw a `RuntimeException`. Either
     * one runs on the detector's thread.
     */
    public interface Callback {
        void onResult(boolean isEmulator);

        void onFailure();
    }

    public interface EmulatorCallback {
        void onSuccess(boolean isEmulator);

        void onFailure();
    }

    /**
     * A null context gives false, so `telephony()` yields null and both IMEI getters return "".
     */
    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasQemuSocket() {
        return new File("/dev/socket/qemud").exists();
    }

    public static boolean hasQemuPipe() {
        return new File("/dev/qemu_pipe").exists();
    }

    /** "1" when the kernel runs under qemu (ro.kernel.qemu), else "". */
    public static String getQemuKernel() {
        try {
            // `SystemProperties` is reached by reflection. `invoke` gets a null target because
            // `get` is static. Any reflective or runtime failure gives "", which `isEmulator`
            // reads as not qemu.
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, "ro.kernel.qemu");
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    /** The emulator's tty driver named in /proc/tty/drivers (goldfish or ranchu), or "". */
    public static String getQemuDriverInfo() {
        String drivers = readFile("/proc/tty/drivers").toLowerCase(Locale.ROOT);
        // The driver text is lowercased first. Goldfish is tested before ranchu, so a list naming
        // both returns "goldfish".
        for (String name : new String[]{"goldfish", "ranchu"}) {
            if (drivers.contains(name)) {
                return name;
            }
        }
        return "";
    }

    /** The cpu's name from /proc/cpuinfo ("Hardware" or "model name"), or "". */
    public static String getCpuInfo() {
        for (String line : readFile("/proc/cpuinfo").split("\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            // The first line beginning "hardware" or "model name" in any case wins. For example,
            // "Hardware\t: Qualcomm" gives "Qualcomm", and a line with no colon is returned whole,
            // trimmed.
            if (lower.startsWith("hardware") || lower.startsWith("model name")) {
                int colon = line.indexOf(':');
                return colon >= 0 ? line.substring(colon + 1).trim() : line.trim();
            }
        }
        return "";
    }

    /** The phone id the telephony service gives. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImeiT(Context context) {
        TelephonyManager manager = telephony(context);
        // A `SecurityException` the system may raise here is a `RuntimeException`, so it ends as
        // "".
        try {
            return manager == null ? "" : nonNull(manager.getDeviceId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The IMEI of the first phone slot. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImeiP(Context context) {
        TelephonyManager manager = telephony(context);
        try {
            return manager == null ? "" : nonNull(manager.getImei(0));
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getImeiFinal(Context context) {
        String imei = getImeiP(context);
        // The slot-0 IMEI is preferred, and `getDeviceId` is asked only when that is empty.
        // Without the permission both give "".
        return TextUtils.isEmpty(imei) ? getImeiT(context) : imei;
    }

    public static boolean isEmulator(Context context) {
        // Any one system trace returns true at once, without reading the build fields.
        if (hasQemuPipe() || hasQemuSocket() || "1".equals(getQemuKernel()) || !TextUtils.isEmpty(getQemuDriverInfo())) {
            return true;
        }
        // The fingerprint is lowercased but `HARDWARE` is matched case-sensitively. For example,
        // "generic/sdk_gphone_x86/…" starts with "generic", so it counts as an emulator.
        String fingerprint = nonNull(Build.FINGERPRINT).toLowerCase(Locale.ROOT);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || nonNull(Build.HARDWARE).contains("goldfish") || nonNull(Build.HARDWARE).contains("ranchu");
    }

    /** Checks on a thread of its own; the callback is called there. */
    public static void check(final Context context, final Callback callback) {
        // Each call starts a new named thread. The callback runs there, so UI work must be posted
        // back to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result;
                try {
                    result = isEmulator(context);
                } catch (RuntimeException e) {
                    callback.onFailure();
                    // Returning here keeps `onResult` from also being called after a failure.
                    return;
                }
                callback.onResult(result);
            }
        }, "EmulatorDetector").start();
    }

    public static void checkEmulator(Context context, final EmulatorCallback callback) {
        check(context, new Callback() {
            @Override
            public void onResult(boolean isEmulator) {
                callback.onSuccess(isEmulator);
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }

    private static TelephonyManager telephony(Context context) {
        // The permission is checked before the service is fetched, and a null result makes the
        // getters return "".
        if (!hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String readFile(String path) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line gets its '\n' back, so `getCpuInfo`'s split sees the file's own lines.
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            // On a read error the partial text is dropped and "" is returned.
            return "";
        }
        return text.toString();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
