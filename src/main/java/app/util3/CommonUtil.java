/*
 * Small stateless helpers that turn a Date into a yyyyMMdd integer, hex-encode the MD5 digest of a
 * string and vibrate the device. The date and digest helpers catch every exception, pass it to
 * LogUtils2.reportException and return a fallback value (0 or null) instead of throwing.
 */
package app.util3;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 业务无关的通用工具方法
 *
 *
 */
public final class CommonUtil {

    /**
     * Date转int
     *格式：yyyyMMdd
     */
    public static int formatDateToInt(Date date) {
        // Stays 0 when formatting fails. For example, a null date makes format throw, which is
        // caught below.
        int res = 0;
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe. The
        // pattern always gives eight digits, which fits in an int.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        try {
            String nowDate = sdf.format(date);
            if (!TextUtils.isEmpty(nowDate)) {
                res = Integer.parseInt(nowDate);
            }
        } catch (Exception e) {
            LogUtils2.reportException(e);
        }
        return res;
    }

    public static String md5(String string, String charset) {
        // Null or empty input returns null without hashing.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        // A missing charset falls back to UTF-8. An unknown charset name makes getBytes throw,
        // which is caught below, so the method returns null.
        if (TextUtils.isEmpty(charset)) {
            charset = "UTF-8";
        }

        String md5Str = null;
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(string.getBytes(charset));
            byte[] bytes = messageDigest.digest();
            StringBuffer md5StrBuff = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xff maps the signed byte to 0..255 before hex conversion, so byte
                // -1 becomes "ff" rather than "ffffffff".
                md5StrBuff.append(Integer.toHexString(bytes[i] & 0xff));
            }
            md5Str = md5StrBuff.toString();
        } catch (Exception ex) {
            LogUtils2.reportException(ex);
        }

        return md5Str;
    }


    /**
     * 短震动
     */
    public static void vibrateShort(@NonNull Context context) {
        vibrate(context, 5);
    }

    /**
     * 震动
     */
    public static synchronized void vibrate(@NonNull Context context, long milliseconds) {
        // Calls are synchronized on the class, so concurrent vibrate calls run one at a time. A
        // null system service skips the vibration.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
