/*
 * Converts cookies between header strings and name-to-value maps and connects them to the session
 * store in UserSession2. Responses feed storeCookie or storeCookies, which parse the cookies and
 * hand a map to saveCookies. Requests go through applyCookies, which reads the stored map, merges
 * any extra cookies passed in a pseudo-header, and writes a single Cookie header.
 */
package app.net.http;

import android.text.TextUtils;

import app.prefs.accessors.UserSession2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookieUtils {
    /**
     * 解析cookie字符串
     */
    public static Map<String, String> parseCookieString(String cookieStr) {
        Map<String, String> cookieMap = new HashMap<String, String>();
        if (TextUtils.isEmpty(cookieStr)) {
            return cookieMap;
        }
        // Each piece is split at its first '=' and names are not trimmed, so "a=1; b=2" gives
        // {"a": "1", " b": "2"}; pieces without '=' are skipped and a repeated name keeps its last
        // value.
        String[] cookies = cookieStr.split(";");

        for (String cookie : cookies) {
            int i = cookie.indexOf("=");
            if (i != -1) {
                String name = cookie.substring(0, i);
                String value = cookie.substring(i + 1, cookie.length());
                cookieMap.put(name, value);
            }
        }
        return cookieMap;
    }

    /**
     * 解析cookie键值对
     */
    public static Map<String, String> parseKeyValuePairs(List<String> cookies, String separator) {
        List<String> safeCookies = cookies;
        if (cookies == null) {
            safeCookies = new ArrayList<String>();
        }
        Map<String, String> cookieMap = new HashMap<String, String>();
        for (String cookie : safeCookies) {
            // All whitespace is removed first, and a pair is kept only when the separator (a
            // regex, since split takes one) yields exactly two parts, so "a=1=2" and "a=" are both
            // dropped.
            String[] strs = cookie.replaceAll("\\s*", "").split(";");
            for (String str : strs) {
                String[] value = str.split(separator);
                if (value.length == 2) {
                    cookieMap.put(value[0], value[1]);
                }
            }
        }
        return cookieMap;
    }

    public static String buildCookieString(Map<String, String> cookieMap) {
        String cookieStr = null;
        // An empty map yields null rather than an empty string, which tells applyCookies to send
        // no Cookie header; entries come out in HashMap order, so {a: 1, b: 2} may become
        // "a=1;b=2".
        if (!cookieMap.isEmpty()) {
            StringBuilder strBuild = new StringBuilder();
            for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                strBuild.append(key).append("=").append(value).append(";");
            }
            strBuild.deleteCharAt(strBuild.length() - 1);
            cookieStr = strBuild.toString();
        }
        return cookieStr;
    }

    /**
     * 存储Cookie
     */
    public static void storeCookie(String cookie) {
        if (cookie != null) {
            // Only the leading "name=value" part of the header is a cookie; the parts after it are
            // attributes such as "Path=/" and are not stored. A Max-Age of zero or less deletes it.
            String[] parts = cookie.split(";");
            // An empty header still splits into one empty part, so parts[0] exists; it has no '='
            // and the method returns.
            int i = parts[0].indexOf("=");
            if (i == -1) {
                return;
            }
            String name = parts[0].substring(0, i).trim();
            String value = parts[0].substring(i + 1).trim();
            // Any Max-Age of zero or less clears the value, and a later positive one does not
            // restore it; for example "sid=abc; Path=/; Max-Age=0" stores sid as null and drops it
            // from both in-memory maps.
            for (int j = 1; j < parts.length; j++) {
                String attr = parts[j].trim();
                if (attr.regionMatches(true, 0, "max-age=", 0, 8)) {
                    try {
                        if (Long.parseLong(attr.substring(8).trim()) <= 0) {
                            value = null;
                        }
                    } catch (NumberFormatException e) {
                        // Ignore a malformed Max-Age attribute.
                    }
                }
            }
            Map<String, String> cookieMap = new HashMap<String, String>();
            cookieMap.put(name, value);
            // A null value is left out of the stored JSON; the in-memory copies drop it here.
            UserSession2.saveCookies(cookieMap);
            if (value == null) {
                UserSession2.userCookieMap.remove(name);
                UserSession2.anonymousCookieHolder.get().remove(name);
            }
        }
    }

    /**
     * 存储Cookie
     */
    public static void storeCookies(List<String> cookies, String separator) {
        Map<String, String> cookieMap = parseKeyValuePairs(cookies, separator);
        UserSession2.saveCookies(cookieMap);
    }

    /**
     * 为请求添加Cookie
     */
    public static void applyCookies(Map<String, String> headers) {
        Map<String, String> cookieMap = UserSession2.getCookies();
        String addCookie = headers.get("__additional_cookie__");
        if (addCookie != null) {
            // Extra cookies override stored ones of the same name, and the pseudo-header is
            // removed so it does not go out as a request header.
            cookieMap.putAll(CookieUtils.parseCookieString(addCookie));
            headers.remove("__additional_cookie__");
        }
        String cookieStr = buildCookieString(cookieMap);
        if (cookieStr != null) {
            headers.put("Cookie", cookieStr);
        }
    }
}
