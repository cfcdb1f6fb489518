/*
 * A ProgressListener whose three callbacks do nothing, so subclasses override only the events they
 * need.
 */
package app.webview.chrome.callback;

import android.webkit.WebView;

public class EmptyProgressListener implements ProgressListener {
    @Override
    public void onProgressChanged(WebView view, int newProgress, int max) {

    }

    @Override
    public void onProgressCompleted(WebView view, String url) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }
}
