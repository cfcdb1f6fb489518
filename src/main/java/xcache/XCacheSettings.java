package xcache;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * The entry of the web resource cache (xcache). Its engine (xcache.webview.WebResourceInterceptor
 * with the loader and config updater) is set up from an init model that nothing in this program
 * creates, so no request is intercepted here: the WebView loads every resource itself.
 */
public class XCacheSettings {
    /** Turns on the cache's own log lines. */
    public static boolean debug = false;

    public static final XCacheSettings INSTANCE = new XCacheSettings();

    /** The statistics' receiver; none until the engine is set up. */
    public WebCacheReporter reporter;

    public static XCacheSettings getInstance() {
        return INSTANCE;
    }

    public WebCacheReporter getReporter() {
        return reporter;
    }

    /** Updates the cache's resource config; with no engine set up there is none to update. */
    public void refresh() {
    }

    /** Drops the cached resources; with no engine set up none are kept. */
    public void clear() {
    }

    /** The cached response for the request, or null to let the WebView load it. */
    public WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }
}
