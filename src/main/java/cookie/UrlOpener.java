/*
 * Writes cookies into the WebView's shared CookieManager so a page gets login state and app
 * details. setCookies and its many same-body wrappers (syncCookies, open, prepare, updateCookie
 * and the rest) all end in setCookiesWithExtras, which writes only when isTalnolorDomain accepts
 * the url. Named cookies get domain, path and httpOnly attributes through appendCookieAttributes
 * and getCookieDomain. Extra cookies go in as given, and the two base cookies for app type and
 * channel are written last. clearAllCookies empties the whole store.
 */
package cookie;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import app.account.UserSession;
import app.config.AppEnvironment;
import app.util.UrlUtil;
import app.util3.CollectionUtils;

import java.util.List;
import java.util.Map;

public class UrlOpener {

    /***************************************************** WebKit Cookies ****************************************************/

    public static void setBaseCookies(CookieManager cookieManager, String url) {
        cookieManager.setCookie(url, appendCookieAttributes(url, "yx_app_type=android"));
        cookieManager.setCookie(url, appendCookieAttributes(url, "yx_app_channel=" + AppEnvironment.getEnvironmentName()));
    }

    /**
     * 补齐Cookie的属性
     */
    public static String appendCookieAttributes(String url, String cookie) {
        if (!TextUtils.isEmpty(url) && cookie != null) {
            final String host = UrlUtil.getUrlHost(url);
            // Example: if the host read from the url is "m.shop.portal.example" and cookie is
            // "a=b", the result is "a=b;domain=.shop.portal.example;path=/;httpOnly". A host
            // without "shop.portal.example" in it becomes the domain unchanged. An empty url or
            // null cookie returns the cookie text with no attributes.
            return cookie + ";domain=" + getCookieDomain(host) + ";path=/;httpOnly";
        } else {
            return cookie;
        }
    }

    public static void clearAllCookies(Context context) {
        final CookieManager cookieManager = CookieManager.getInstance();
        // Removal is started with no completion callback, and flush asks the manager to write the
        // cookie store to persistent storage.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    public static boolean isTalnolorDomain(String url) {
        // Debug builds accept any host ending with ".portal.example". Other builds need
        // ".shop.portal.example" or the exact bare host.
        final String domain = AppEnvironment.isDebugBuild() ? ".portal.example" : ".shop.portal.example";
        final String host = UrlUtil.getUrlHost(url);
        // Because of the leading dot, "a.shop.portal.example" passes in every build while
        // "myshop.portal.example" does not; a null or empty host is rejected.
        return !TextUtils.isEmpty(host) && (host.equals("shop.portal.example") || host.endsWith(domain));
    }

    public static void logEmptyCookies(String url, Map<String, String> cookies) {
        if (CollectionUtils.isMapEmpty(cookies)) {
            final StringBuilder buffer = new StringBuilder(256);
            buffer.append("Exception Cookie: [CookieUtil.setCookie no cookie] : url = " + url);
            // The report holds every frame of the current thread's stack, one per line, so the
            // caller that passed no cookies can be traced.
            final StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            if (!CollectionUtils.isArrayEmpty(elements)) {
                for (int i = 0; i < elements.length; i++) {
                    buffer.append("\n");
                    buffer.append(elements[i].toString());
                }
            }
            FeedbackLog.reportCrash(buffer.toString());
        }
    }

    public static void setCookiesWithExtras(Context context, String url, Map<String, String> cookies, List<String> extraCookies) {
        // Logging runs before the argument checks, so an empty map is reported even when the call
        // then returns without writing.
        logEmptyCookies(url, cookies);
        if (context == null || TextUtils.isEmpty(url) || cookies == null) {
            return;
        }

        if (!isTalnolorDomain(url)) {
            return;
        }

        final CookieManager cookieManager = CookieManager.getInstance();
        // Lets WebViews send and accept cookies before any are written below.
        cookieManager.setAcceptCookie(true);
        try {
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                final String name = entry.getKey();
                final String value = entry.getValue();
                // Entries with an empty name or value are skipped rather than written as "name="
                // or "=value".
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                    //空的cookie信息不进行那处理
                    continue;
                }
                cookieManager.setCookie(url, appendCookieAttributes(url, name + "=" + value));
            }
            // 设置额外的cookie
            if (extraCookies != null) {
                for (String extraCookie : extraCookies) {
                    if (!TextUtils.isEmpty(extraCookie)) {
                        // Extra cookies are written verbatim, without the domain/path/httpOnly
                        // suffix, so callers must include any attributes they need.
                        cookieManager.setCookie(url, extraCookie);
                    }
                }
            }
        } catch (Throwable e) {
            // A failure stops the remaining writes but is only reported, so setBaseCookies below
            // still runs.
            LogUtil.reportException(e);
        }
        setBaseCookies(cookieManager, url);
    }

    public static String getCookieDomain(String host) {
        // An empty host falls back to the shared ".shop.portal.example" domain; a host such as
        // "api.other.example" is returned as is.
        return TextUtils.isEmpty(host) || host.contains("shop.portal.example") ? ".shop.portal.example" : host;
    }

    /***************************************************** All Cookies ****************************************************/
    public static void setCookies(Context context, String url, Map<String, String> cookies) {
        setCookiesWithExtras(context, url, cookies, null);
    }

    public static void setDefaultCookies(Context context, String url) {
        setCookies(context, url, UserSession.getCookieMap());
    }

    /** 打开网页前，把登录态等 cookie 写给该地址 */
    public static void syncCookies(Context context, String url, Map<String, String> cookies) {
        // syncCookies, onLoadUrl, prepare, prepareLoad, beforeLoad and open all have exactly this
        // body.
        setCookies(context, url, cookies);
    }

    public static void onLoadUrl(Context context, String url, Map<String, String> cookies) {
        setCookies(context, url, cookies);
    }

    public static void prepare(Context context, String url, Map<String, String> cookies) {
        setCookies(context, url, cookies);
    }

    public static void prepareLoad(Context context, String url, Map<String, String> cookies) {
        setCookies(context, url, cookies);
    }

    public static void beforeLoad(Context context, String url, Map<String, String> cookies) {
        setCookies(context, url, cookies);
    }

    public static void open(Context context, String url, Map<String, String> cookies) {
        setCookies(context, url, cookies);
    }

    /** 用当前登录态的 cookie 更新该地址 */
    public static void updateCookie(Context context, String url) {
        setDefaultCookies(context, url);
    }

}
