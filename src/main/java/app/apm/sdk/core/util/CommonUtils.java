package app.apm.sdk.core.util;

import android.net.Uri;
import android.text.TextUtils;

import app.trace.session.RequestInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.talnolor.http.wzp.WzpRequestInfo;
import com.netease.volley.AuthFailureError;
import com.netease.volley.Request;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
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

    /**
     * What the tracers read of a volley request: its URL, method, headers and body, and for a WZP
     * request its service id. A cancelled request is skipped. Any other object gives null.
     */
    public static RequestInfo parseRequestInfo(Object request) {
        if (!(request instanceof Request)) {
            return null;
        }
        Request<?> volleyRequest = (Request<?>) request;
        RequestInfo info = new RequestInfo();
        info.path = volleyRequest.getUrl();
        info.method = volleyRequest.getMethod();
        info.skipped = volleyRequest.isCanceled();
        if (request instanceof WzpRequestInfo) {
            info.serviceId = String.valueOf(((WzpRequestInfo) request).getServiceId());
        }
        try {
            info.requestHeader = JSON.toJSONString(volleyRequest.getHeaders());
            info.requestBody = bytesToString(volleyRequest.getBody());
        } catch (AuthFailureError e) {
            DebugLog.error("parseRequestInfo: " + e);
        }
        return info;
    }

    /** The name of a volley method code; -1 (GET or POST by body) and unknown codes read as GET. */
    public static String resolveMethod(int method) {
        switch (method) {
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.OPTIONS:
                return "OPTIONS";
            case Request.Method.TRACE:
                return "TRACE";
            case Request.Method.PATCH:
                return "PATCH";
            default:
                return "GET";
        }
    }

    /** UTF-8 text of the bytes; null for null. */
    public static String bytesToString(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * The business code ("code") of a WZP response's JSON body; null when the response has no
     * body, the body is no JSON object or has no code. The body is left at position 0.
     */
    public static String extractBody(Object response) {
        if (!(response instanceof WZPUnit)) {
            return null;
        }
        ByteBuffer body = (ByteBuffer) ((WZPUnit) response).getBody();
        if (body == null) {
            return null;
        }
        byte[] bytes = new byte[body.remaining()];
        body.get(bytes);
        ((Buffer) body).position(0);
        try {
            JSONObject json = JSON.parseObject(bytesToString(bytes));
            return json == null ? null : json.getString("code");
        } catch (RuntimeException e) {
            return null;
        }
    }
}
