package app.apm.sdk.core.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Helpers of the APM agent: the ids of traces and spans, the sequence of metrics, and the maps that
 * metrics report, which leave out the values that are not set (null, empty or 0).
 */
public class CommonUtils {
    private static final AtomicLong SEQUENCE = new AtomicLong();

    /** 32 hex digits. */
    public static String generateTraceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A positive decimal number that fits in a long: the traces keep it as their sequence too. */
    public static String generateSpanId() {
        return String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
    }

    /** 1, 2, 3, ... in the order the metrics are made in this process. */
    public static long nextSequence() {
        return SEQUENCE.incrementAndGet();
    }

    public static void putString(String key, String value, Map<String, Object> result) {
        if (!TextUtils.isEmpty(value)) {
            result.put(key, value);
        }
    }

    public static void putLong(String key, long value, Map<String, Object> result) {
        if (value != 0) {
            result.put(key, value);
        }
    }

    public static void putValue(String key, Object value, Map<String, Object> result) {
        if (value != null) {
            result.put(key, value);
        }
    }

    /** Only http and https requests carry trace headers and spans. */
    public static boolean isExcludedUrl(String url) {
        return !isHttp(url);
    }

    /** Pages that are no web address (about:, file:, data:, ...) are not checked for hijacking. */
    public static boolean isIgnorable(String url) {
        return !isHttp(url);
    }

    private static boolean isHttp(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
