/*
 * Holds the URL, extra request headers and web environment for one download. The Builder writes
 * straight into a single instance, and build() fills in defaults for a missing environment or
 * header map before handing it out.
 */
package xcache.loader;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class CacheRequest {
    public String url;
    public Map<String, String> headers = new HashMap<>();
    public WebEnvironment environment;

    public CacheRequest() {
    }

    public WebEnvironment getEnvironment() {
        return environment;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Returns the URL's host, or null when the URL has no host or parsing throws.
     */
    public String getHost2() {
        try {
            Uri uri = Uri.parse(url);
            return uri.getHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class Builder {
        public final CacheRequest request;

        public Builder() {
            this.request = new CacheRequest();
        }

        public CacheRequest build() {
            // Without an environment, downloads fall back to the platform user agent and WebView
            // cookie store.
            if (request.environment == null) {
                request.environment = new WebEnvironmentImpl();
            }
            // headers(null) is allowed, and ResourceLoader passes null when it has no cached copy.
            // Here the null becomes an empty map, so getHeaders does not return null after build.
            if (request.headers == null) {
                request.headers = new HashMap<>();
            }
            return request;
        }

        public Builder url(String url) {
            request.url = url;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            request.headers = headers;
            return this;
        }

        public Builder environment(WebEnvironment environment) {
            request.environment = environment;
            return this;
        }
    }
}
