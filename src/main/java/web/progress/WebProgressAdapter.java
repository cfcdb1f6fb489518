/*
 * Empty implementations of all three progress callbacks, so subclasses override only the ones they
 * need.
 */
package web.progress;

import android.webkit.WebView;

public class WebProgressAdapter implements WebProgressListener {

    @Override
    public void onProgressChanged(WebView view, int newProgress, int lastProgress) {
    }

    @Override
    public void onProgressCompleted(WebView view, String url) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }
}
