// Stub: stands in for the maker's volley fork's HttpHeaderParser: charset and cache entry from a response's headers.
package com.netease.volley.toolbox;

import com.netease.volley.Cache;
import com.netease.volley.NetworkResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HttpHeaderParser {

    /** The charset named by Content-Type, else UTF-8 (the app's APIs answer in JSON). */
    public static String parseCharset(Map<String, String> headers) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        // Volley falls back to ISO-8859-1 here, not UTF-8.
        return "UTF-8";
    }

    /** A cache entry for the response; fresh for Cache-Control max-age, else per Expires, else already stale. */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        long serverDate = parseDate(headers.get("Date"));
        long expires = parseDate(headers.get("Expires"));
        long maxAgeMs = -1;
        String cacheControl = headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                // Volley returns no entry for no-cache or no-store, so such responses are not
                // cached; here they get an entry that is already expired.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    maxAgeMs = 0;
                } else if (token.startsWith("max-age=")) {
                    try {
                        maxAgeMs = Long.parseLong(token.substring(8)) * 1000;
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = headers.get("ETag");
        entry.serverDate = serverDate;
        if (maxAgeMs >= 0) {
            entry.ttl = now + maxAgeMs;
        } else if (serverDate > 0 && expires >= serverDate) {
            entry.ttl = now + (expires - serverDate);
        } else {
            entry.ttl = now;
        }
        // softTtl always equals ttl, because stale-while-revalidate and must-revalidate, which
        // Volley reads, are ignored.
        entry.softTtl = entry.ttl;
        entry.responseHeaders = headers;
        return entry;
    }

    private static long parseDate(String value) {
        if (value == null) {
            return 0;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = format.parse(value);
            return date == null ? 0 : date.getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
