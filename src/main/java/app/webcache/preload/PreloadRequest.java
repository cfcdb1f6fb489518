/*
 * Holds what PreloadFetcher needs for one GET: the URL, extra headers and the UserAgentProvider
 * for cookies and the user agent. A request made by the constructor alone has no provider.
 * Requests should therefore come from the builder, whose build() sets a DefaultUserAgentProvider
 * when none was given.
 */
package app.webcache.preload;

import android.net.Uri;

import app.util3.LogUtils2;

import java.util.HashMap;
import java.util.Map;

public class PreloadRequest {
    public Map<String, String> headers;
    public String url;
    public PreloadCallback callback;
    public UserAgentProvider userAgentProvider;

    public PreloadRequest(String url) {
        headers = new HashMap<>();
        this.url = url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public UserAgentProvider getUserAgentProvider() {
        return userAgentProvider;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns null when parsing throws or the URL has no host; the fetcher then sends no host
     * header.
     */
    public String getHost() {
        try {
            return Uri.parse(url).getHost();
        } catch (Exception e) {
            LogUtils2.error("WebView preload Session", e.toString());
        }
        return null;
    }

    public static class PreloadRequestBuilder {
        public PreloadRequest request;

        public PreloadRequestBuilder(String url) {
            request = new PreloadRequest(url);
        }

        /**
         * Replaces a null header map with an empty one, so getHeaders returns a map after build().
         */
        public PreloadRequest build() {
            if (request.callback == null) {
            }
            if (request.userAgentProvider == null) {
                request.userAgentProvider = new DefaultUserAgentProvider();
            }
            if (request.headers == null) {
                request.headers = new HashMap<>();
            }
            return request;
        }

        public PreloadRequestBuilder url(String url) {
            request.url = url;
            return this;
        }

        public PreloadRequestBuilder headers(Map<String, String> headers) {
            request.headers = headers;
            return this;
        }

        public PreloadRequestBuilder userAgentProvider(UserAgentProvider provider) {
            request.userAgentProvider = provider;
            return this;
        }
    }
}
