/*
 * Computes MD5 hex digests of strings and triggers device vibrations through the system Vibrator
 * service.
 */
package app.util;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * md5加密及其震动相关工具类
 */
public final class Md5VibrateUtil {
    private static final String MD5 = "MD5";
    private static final String DEFAULT_ENCODE = "UTF-8";

    /**
     * MD5 加密算法实现
     */
    public static String md5(String src, String encode) {
        String result = null;
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        // A null or empty encode falls back to UTF-8. An unsupported encoding name throws inside
        // the try and makes the method return null.
        String encodeName = TextUtils.isEmpty(encode) ? DEFAULT_ENCODE : encode;

        try {
            MessageDigest digest = MessageDigest.getInstance(MD5);
            digest.update(src.getBytes(encodeName));
            byte[] bytes = digest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // The & 0xFF mask turns the signed byte into 0..255 so each byte prints as exactly
                // two hex digits: byte -1 becomes "ff" and 10 becomes "0a", so 16 bytes give 32
                // characters.
                sb.append(String.format("%02x", bytes[i] & 0xFF));
            }
            result = sb.toString();
        } catch (Exception ex) {
            /* 忽略所有异常，返回null */
        }
        return result;
    }

    /**
     * 发起手机的自定义震动
     *
     * @param ctx    上下文
     * @param millis 震动时长
     */
    public synchronized static void vibrate(@NonNull Context ctx, long millis) {
        // Nothing happens when the service is unavailable; the app needs the VIBRATE permission
        // for this call.
        Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(millis);
        }
    }

    public static void vibrateShort(@NonNull Context ctx) {
        // A fixed 5 ms pulse.
        vibrate(ctx, 5);
    }
}
