/*
 * Parses and writes cookie strings, and keeps UserSession's stored cookies up to date. Incoming
 * Set-Cookie values go through setCookie, which either deletes a cookie or passes its name=value
 * pair to parseCookieList and UserSession.updateCookies. Outgoing requests get the session's
 * cookies, plus any injected extra ones, joined into one Cookie header by attachCookies.
 */
package app.network;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.UserSession;

public class CookieUtils {

    /**
     * 提取cookie中的键值对
     *
     * @return cookie键值对
     */
    public static Map<String, String> parseCookies(String cookieStr) {
        Map<String, String> cookieMap = new HashMap<>();
        if (TextUtils.isEmpty(cookieStr)) {
            return cookieMap;
        }
        // Only the first '=' in each piece splits name from value, so "a=x=y" gives a -> "x=y".
        // Names are not trimmed, so "a=1; b=2" stores the key " b".
        String[] cookies = cookieStr.split(";");
        for (String ck : cookies) {
            int index = ck.indexOf("=");
            if (index == -1) {
                continue;
            }
            cookieMap.put(ck.substring(0, index), ck.substring(++index, ck.length()));
        }
        return cookieMap;
    }


    /**
     * 提取cookie列表中的键值对
     * @param cookies cookie列表
     * @param keyValueSplitter 键值对的分隔符
     */
    public static Map<String, String> parseCookieList(List<String> cookies, String keyValueSplitter) {
        List<String> cookiedList = cookies;
        if (cookiedList == null) {
            cookiedList = new ArrayList<>();
        }
        Map<String, String> cookieMap = new HashMap<>();
        for (String ck : cookiedList) {
            // All whitespace is removed before splitting, so "a = 1; b=2" gives a -> 1 and b -> 2.
            // A later duplicate name overwrites an earlier one.
            String[] cookieStr = ck.replaceAll("\\s*", "").split(";");
            for (String param: cookieStr) {
                // String.split treats the splitter as a regular expression. A pair with no value,
                // or with more than one splitter, such as "a=b=c", is skipped.
                String[] c = param.split(keyValueSplitter);
                if (c.length == 2) {
                    cookieMap.put(c[0], c[1]);
                }
            }
        }
        return cookieMap;
    }



    /**
     * 生成map中对应的cookie值
     *
     * @return cookie字符串
     */
    public static String joinCookies(Map<String, String> cookies) {
        if (!cookies.isEmpty()) {
            StringBuilder cookie = new StringBuilder();
            for (Map.Entry<String, String> item : cookies.entrySet()) {
                cookie.append(item.getKey());
                cookie.append("=");
                cookie.append(item.getValue());
                cookie.append(";");
            }
            // Drops the trailing ';', so {a=1, b=2} becomes "a=1;b=2" with no spaces. HashMap
            // iteration decides the order.
            cookie.deleteCharAt(cookie.length() - 1);
            return cookie.toString();
        }
        // An empty map gives null rather than "". attachCookies relies on this to leave out the
        // Cookie header.
        return null;
    }

    /**
     * 从SET_COOKIE中解析出单个Cookie并保存
     */
    public static void setCookie(String cookie) {
        if (cookie != null) {
            List<String> cookies = new ArrayList<>();
            int attrStart = cookie.indexOf(';');
            cookies.add(attrStart == -1 ? cookie : cookie.substring(0, attrStart));
            // Only the leading name=value pair is kept; attributes such as Path=/ are not stored as
            // entries. A Max-Age of zero or less deletes the cookie instead.
            String attrs = attrStart == -1 ? "" : cookie.substring(attrStart).replaceAll("\\s*", "").toLowerCase();
            int nameEnd = cookie.indexOf('=');
            // Deletion needs a name before the first ';'. For example, "sid=abc; Path=/;
            // Max-Age=0" lowers to ";path=/;max-age=0", matches, and removes "sid". Max-Age=-1
            // also matches; Max-Age=10 does not.
            if (attrs.matches(".*;max-age=(0+|-\\d+)(;.*)?") && nameEnd != -1 && nameEnd < attrStart) {
                String name = cookie.substring(0, nameEnd).trim();
                // A null value is left out of the stored JSON; the in-memory copies drop it here.
                UserSession.updateCookies(Collections.singletonMap(name, (String) null));
                // Besides the null sent to updateCookies, the name is removed from both in-memory
                // copies, so later requests stop sending it.
                UserSession.cookieMap.remove(name);
                UserSession.anonymousCookieStore.getValue().remove(name);
                return;
            }
            setCookies(cookies, "=");
        }
    }

    /**
     * 从SET_COOKIE中解析出Cookie并保存
     */
    public static void setCookies(List<String> cookies, String keyValueSplitter) {
        // parseCookieList then updateCookies; a null list gives an empty map.
        UserSession.updateCookies(CookieUtils.parseCookieList(cookies, keyValueSplitter));
    }

    /**
     * 请求发起时，添加Cookie字段
     */
    public static void attachCookies(Map<String, String> headerMap) {
        Map<String, String> cookies = UserSession.getCookieMap();
        // 如果外部注入额外Cookie，则加入Cookie Map中
        String additionalCookie = headerMap.get("__additional_cookie__");
        // Pairs carried in the internal "__additional_cookie__" header are merged over the session
        // cookies with the same names. The header is then removed so it is not sent itself.
        if (additionalCookie != null) {
            cookies.putAll(parseCookies(additionalCookie));
            headerMap.remove("__additional_cookie__");
        }
        String cookieStr = joinCookies(cookies);
        // The Cookie header is set only when at least one cookie exists.
        if (cookieStr != null) {
            headerMap.put("Cookie", cookieStr);
        }
    }
}
