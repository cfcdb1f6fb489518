/*
 * Default environment. It uses the platform's default WebView user agent, sends no cookie, and
 * writes response cookies into the WebView CookieManager for the request URL.
 */
package xcache.loader;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import java.util.List;

public class WebEnvironmentImpl implements WebEnvironment {
    @Override
    public String defaultUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    @Override
    public String getCookie(Context context, String url) {
        // An empty string makes applyCookies skip the cookie entirely.
        return "";
    }

    @Override
    public void syncCookies(String url, List<String> cookies) {
        // Does nothing for an empty URL or an empty or null list. Otherwise each cookie string is
        // set on the URL separately.
        if (!TextUtils.isEmpty(url) && cookies != null && cookies.size() > 0) {
            CookieManager manager = CookieManager.getInstance();
            for (String s : cookies) {
                manager.setCookie(url, s);
            }
        }
    }
}
