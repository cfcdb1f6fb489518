/*
 * Implements every JsWebViewListener callback as an empty method, so it can be passed where a
 * listener is required, or subclassed to override only the page, error, progress and title events
 * that matter.
 */
package jsbridge2;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class DefaultWebViewListener implements JsWebViewListener {
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress, int oldProgress) {

    }

    @Override
    public void onProgressCompleted(WebView view, String url) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }
}
