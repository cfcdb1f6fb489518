/*
 * Supplies the user agent and cookies a download sends, and receives the Set-Cookie values its
 * response returns.
 */
package xcache.loader;

import android.content.Context;

import java.util.List;

public interface WebEnvironment {
    String defaultUserAgent(Context context);

    String getCookie(Context context, String url);

    void syncCookies(String url, List<String> cookies);
}
