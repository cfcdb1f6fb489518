/*
 * Produces device identifiers in two ways: one is passed to SharedId from the android_id setting
 * once that value passes a sanity check, and the other is a random 16-byte value from a UUID. The
 * android_id is kept in a static field, so later calls skip the settings query.
 */
package com.netease.epay.brick.shareid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.UUID;

class DeviceUtil {

    static String deviceUniqueIdentifier;

    /**
     * Derives the shared id from android_id (read only on API levels above 28).
     *
     * @return shared id, or null if no valid android_id is available
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static byte[] getIdentifier(Context context) {
        // On API 28 and below nothing is read, so while the field is still null the method returns
        // null.
        if (deviceUniqueIdentifier == null && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            deviceUniqueIdentifier = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (!TextUtils.isEmpty(deviceUniqueIdentifier) && isIdValidate(deviceUniqueIdentifier)) {
            return SharedId.get(context).sharedId(deviceUniqueIdentifier);
        }
        return null;
    }

    private static boolean isIdValidate(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // An id shorter than 10 characters, or made of one repeated character such as
        // "0000000000", is rejected.
        if (id.length() < 10) {
            return false;
        }
        if (isAllCharacterSame(id)) {
            return false;
        }
        return true;
    }

    private static boolean isAllCharacterSame(String id) {
        char c = id.charAt(0);
        for (int i = 1, len = id.length(); i < len; i++) {
            if (id.charAt(i) != c) {
                return false;
            }
        }
        return true;
    }

    /**
     * 使用UUID作为随机识别号码
     *
     * @return 16字节
     */
    public static byte[] randomDeviceId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer buffer = ByteBuffer.allocate(16);
        // ByteBuffer defaults to big-endian, so the high 64 bits fill bytes 0 to 7 and the low 64
        // bits fill bytes 8 to 15.
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        return buffer.array();
    }

}
