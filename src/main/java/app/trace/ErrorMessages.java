/*
 * Turns a WebView load error code into the name of its WebViewClient ERROR_ constant, so traces
 * carry a readable label instead of a bare number; nothing is stored between calls.
 */
package app.trace;

import android.webkit.WebViewClient;

/**
 * Names the load errors that a WebView reports (WebViewClient.ERROR_*), for the page traces.
 */
public class ErrorMessages {

    /**
     * The case labels are the platform's int constants, compared as plain values, so the result
     * depends on the code alone.
     */
    public static String forCode(int code) {
        switch (code) {
            case WebViewClient.ERROR_UNKNOWN:
                return "ERROR_UNKNOWN";
            case WebViewClient.ERROR_HOST_LOOKUP:
                return "ERROR_HOST_LOOKUP";
            case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
                return "ERROR_UNSUPPORTED_AUTH_SCHEME";
            case WebViewClient.ERROR_AUTHENTICATION:
                return "ERROR_AUTHENTICATION";
            case WebViewClient.ERROR_PROXY_AUTHENTICATION:
                return "ERROR_PROXY_AUTHENTICATION";
            case WebViewClient.ERROR_CONNECT:
                return "ERROR_CONNECT";
            case WebViewClient.ERROR_IO:
                return "ERROR_IO";
            case WebViewClient.ERROR_TIMEOUT:
                return "ERROR_TIMEOUT";
            case WebViewClient.ERROR_REDIRECT_LOOP:
                return "ERROR_REDIRECT_LOOP";
            case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
                return "ERROR_UNSUPPORTED_SCHEME";
            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                return "ERROR_FAILED_SSL_HANDSHAKE";
            case WebViewClient.ERROR_BAD_URL:
                return "ERROR_BAD_URL";
            case WebViewClient.ERROR_FILE:
                return "ERROR_FILE";
            case WebViewClient.ERROR_FILE_NOT_FOUND:
                return "ERROR_FILE_NOT_FOUND";
            case WebViewClient.ERROR_TOO_MANY_REQUESTS:
                return "ERROR_TOO_MANY_REQUESTS";
            // Any code not listed comes back as its decimal text, e.g. 42 gives "42", so the
            // result is never null.
            default:
                return String.valueOf(code);
        }
    }
}
