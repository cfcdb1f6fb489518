/*
 * Callbacks a chrome client uses to pass progress, completion and title events on to each
 * registered listener.
 */
package app.webview.chrome.callback;

import android.webkit.WebView;

public interface ProgressListener {

    void onProgressChanged(WebView view, int newProgress, int max);

    void onProgressCompleted(WebView view, String url);

    void onReceivedTitle(WebView view, String title);
}
