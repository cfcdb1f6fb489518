/*
 * Writes and clears WebView cookies through the shared CookieManager. setDefaultCookies and
 * setCookies both end in setCookiesWithList. It logs an empty map, skips hosts outside the app
 * domain, and writes each pair through buildCookieString. It then writes any extra raw cookies and
 * adds the app type and channel cookies. clearAllCookies picks its removal API by platform level.
 */
package app.web.cookie;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import util.collection.CollectionUtils2;
import app.feedback.log.FeedbackUtil;
import app.util3.LogUtils2;
import app.util3.UrlUtils;
import app.userconfig.ServerEnvironment;
import app.prefs.accessors.UserSession2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CookieUtil {
    /**
     * An empty value or any host containing the shop domain becomes the dot-prefixed shop domain,
     * so the cookie also applies to subdomains; other hosts come back unchanged, e.g.
     * other.example stays other.example.
     */
    public static String getCookieDomain(String url) {
        if (TextUtils.isEmpty(url) || url.contains("shop.portal.example")) {
            return ".shop.portal.example";
        }
        return url;
    }

    /**
     * Runs at the end of every setCookiesWithList call that passes its checks, even when no map
     * entry was written.
     */
    public static void setAppInfoCookies(CookieManager cookieManager, String url) {
        cookieManager.setCookie(url, buildCookieString(url, "yx_app_type=android"));
        final String appChannel = "yx_app_channel=" + ServerEnvironment.getChannel();
        cookieManager.setCookie(url, buildCookieString(url, appChannel));
    }

    /**
     * With host shop.portal.example and info a=1 the result is
     * a=1;domain=.shop.portal.example;path=/;httpOnly. An empty url or null info returns info
     * without attributes.
     */
    public static String buildCookieString(String url, String info) {
        if (TextUtils.isEmpty(url) || info == null) {
            return info;
        }
        final String host = UrlUtils.getHostWithoutWww(url);
        return info + ";domain=" + getCookieDomain(host) + ";path=/;httpOnly";
    }

    public static void clearAllCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            final CookieManager cookieManager = CookieManager.getInstance();
            // API 22 and later remove every cookie and flush. The older branch below removes every
            // cookie and syncs.
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } else {
            final CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            if (cookieSyncManager != null) {
                cookieSyncManager.startSync();
                final CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieSyncManager.stopSync();
                cookieSyncManager.sync();
            }
        }
    }

    /**
     * Returns every cookie CookieManager now holds for url, including ones set earlier, not just
     * those in the map.
     */
    public static String setCookiesAndGet(Context context, String url, Map<String, String> cookies) {
        setCookies(context, url, cookies);
        return CookieManager.getInstance().getCookie(url);
    }

    /**
     * In the test environment any host ending in .portal.example passes; otherwise only the shop
     * host and its subdomains do.
     */
    public static boolean isAppDomain(String url) {
        String domain = ".shop.portal.example";
        if (ServerEnvironment.isTestEnv()) {
            domain = ".portal.example";
        }
        String host = UrlUtils.getHostWithoutWww(url);
        if (!TextUtils.isEmpty(host) && (host.equals("shop.portal.example") || host.endsWith(domain))) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("SpellCheckingInspection")
    public static void logEmptyCookies(String url, Map<String, String> cookies) {
        // Only an empty map is logged; the message holds the url and the current thread's full
        // stack trace to locate the caller.
        if (!CollectionUtils2.isMapEmpty(cookies)) {
            return;
        }
        StringBuilder buffer = new StringBuilder(256);
        buffer.append("Exception Cookie: [CookieUtil.setCookie no cookie] : url = " + url);
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (!CollectionUtils2.isArrayEmpty(elements)) {
            for (int i = 0; i < elements.length; i++) {
                buffer.append("\n");
                buffer.append(elements[i].toString());
            }
        }
        FeedbackUtil.logAndSave(buffer.toString());
    }

    public static void setCookies(Context context, String url, Map<String, String> cookies) {
        setCookiesWithList(context, url, cookies, null);
    }

    public static void setCookiesWithList(Context context, String url, Map<String, String> cookies, List<String> eCookies) {
        // This runs before the null and domain checks, so an empty map is logged even when nothing
        // would be written.
        logEmptyCookies(url, cookies);
        if (context == null || TextUtils.isEmpty(url) || cookies == null) {
            return;
        }
        // 只给本应用的链接设置cookie
        if (!isAppDomain(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        try {
            Set<Map.Entry<String, String>> set = cookies.entrySet();
            for (Map.Entry<String, String> entry : set) {
                final String key = entry.getKey();
                final String value = entry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    cookieManager.setCookie(url, buildCookieString(url, key + "=" + value));
                }
            }
            if (eCookies != null) {
                // Extra cookies are written verbatim, without the domain, path and httpOnly
                // attributes that buildCookieString adds.
                for (String cookie : eCookies) {
                    if (!TextUtils.isEmpty(cookie)) {
                        cookieManager.setCookie(url, cookie);
                    }
                }
            }
        } catch (Throwable e) {
            // A failure while writing is reported and swallowed, so the app info cookies below are
            // still set.
            LogUtils2.reportException(e);
        }

        setAppInfoCookies(cookieManager, url);
    }

    public static void setDefaultCookies(Context context, String url) {
        setCookies(context, url, UserSession2.getCookies());
    }
}
