/*
 * Callbacks for a WebView's load progress, load completion and received title.
 */
package web.progress;

import android.webkit.WebView;

public interface WebProgressListener {

    void onProgressChanged(WebView view, int newProgress, int lastProgress);

    void onProgressCompleted(WebView view, String url);

    void onReceivedTitle(WebView view, String title);
}
