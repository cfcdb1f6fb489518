/*
 * Supplies the user agent and cookie handling that PreloadFetcher uses for each preload request.
 */
package app.webcache.preload;

import android.content.Context;

import java.util.List;

public interface UserAgentProvider {
    String getUserAgent(Context context);

    boolean setCookies(String url, List<String> cookies);

    String getCookieHeader(Context context, String url);
}
