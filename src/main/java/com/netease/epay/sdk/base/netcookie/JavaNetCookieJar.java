/*
 * Bridges OkHttp's cookie hooks to a java.net CookieManager owned by the jar. Each response cookie
 * is turned back into header text, parsed into HttpCookie entries and stored under the response's
 * URI. Each request then asks the store for that URI's cookies and parses them back into OkHttp
 * cookies.
 */
package com.netease.epay.sdk.base.netcookie;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the SDK's server cookies for the process, so a session set by one request goes with the
 * next.
 */
public class JavaNetCookieJar implements CookieJar {
    /**
     * A null store makes CookieManager use its own in-memory store, and ACCEPT_ALL keeps every
     * cookie whatever its domain.
     */
    private final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        URI uri = url.uri();
        for (Cookie cookie : cookies) {
            // The "Set-Cookie: " prefix makes HttpCookie.parse read the text as a response header
            // line, and one line may yield several entries.
            for (HttpCookie httpCookie : HttpCookie.parse("Set-Cookie: " + cookie.toString())) {
                cookieManager.getCookieStore().add(uri, httpCookie);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (HttpCookie httpCookie : cookieManager.getCookieStore().get(url.uri())) {
            // Cookie.parse returns null for text it rejects for this url; those cookies are left
            // out of the request.
            Cookie cookie = Cookie.parse(url, httpCookie.toString());
            if (cookie != null) {
                result.add(cookie);
            }
        }
        return result;
    }
}
