/*
 * Supplies PreloadFetcher with the WebView user agent and with cookies. It writes Set-Cookie
 * values into the system CookieManager and builds the Cookie header from the session cookies
 * through CookieUtil.
 */
package app.webcache.preload;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;

import app.prefs.accessors.UserSession2;
import app.web.cookie.CookieUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import java.util.List;

public class DefaultUserAgentProvider implements UserAgentProvider {

    /**
     * WebSettings.getDefaultUserAgent exists from API 17, and its string is extended by
     * YXWebView.buildUserAgent.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public String getUserAgent(Context context) {
        return YXWebView.buildUserAgent(WebSettings.getDefaultUserAgent(context));
    }

    @Override
    public boolean setCookies(String host, List<String> cookies) {
        // The host argument receives the full request URL from PreloadFetcher. An empty host or
        // list returns false without writing; otherwise every cookie is set and the store is
        // synced.
        if (TextUtils.isEmpty(host) || cookies == null || cookies.size() <= 0) {
            return false;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        for (String cookie : cookies) {
            cookieManager.setCookie(host, cookie);
        }
        CookieSyncManager.getInstance().sync();
        return true;
    }

    @Override
    public String getCookieHeader(Context context, String host) {
        return CookieUtil.setCookiesAndGet(context, host, UserSession2.getCookies());
    }
}
