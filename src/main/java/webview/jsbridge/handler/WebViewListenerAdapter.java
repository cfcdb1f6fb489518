/*
 * Implements every WebViewListener callback (progress, title, page start and finish, and errors)
 * as an empty method. Callers can subclass it and override only the events they need. None of
 * these methods does anything, and the class keeps no state.
 */
package webview.jsbridge.handler;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class WebViewListenerAdapter implements WebViewListener {
    @Override
    public void onProgressChanged(WebView view, int position, int progress) {
    }

    @Override
    public void onProgressCompleted(WebView view, String title) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onReceivedError(WebView view, int code, String errMsg, String url) {

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }
}
