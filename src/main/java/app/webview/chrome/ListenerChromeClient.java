/*
 * Passes WebView progress and title events on to named ProgressListener objects kept in a HashMap.
 * Each time progress reaches 100 on a view with a non-empty URL, onProgressCompleted is also
 * called on every listener. The HashMap does not define the order in which listeners are called.
 */
package app.webview.chrome;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.webview.chrome.callback.JsExecuteProgressListener;
import app.webview.chrome.callback.ProgressListener;

import java.util.HashMap;
import java.util.Map;

public class ListenerChromeClient extends WebChromeClient {
    /**
     * Keys name the listeners; adding a listener under an existing key replaces the earlier one.
     */
    public Map<String, ProgressListener> listeners = new HashMap<>();

    public ListenerChromeClient(boolean enableWebViewTester) {
        addListener("PaintedEggshellShow", new JsExecuteProgressListener(enableWebViewTester));
    }

    public boolean addListener(String key, ProgressListener listener) {
        if (TextUtils.isEmpty(key) || listener == null) {
            return false;
        }
        listeners.put(key, listener);
        return true;
    }

    public void notifyProgressCompleted(WebView view, String url) {
        for (Map.Entry<String, ProgressListener> entry : listeners.entrySet()) {
            entry.getValue().onProgressCompleted(view, url);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        for (Map.Entry<String, ProgressListener> entry : listeners.entrySet()) {
            entry.getValue().onProgressChanged(view, newProgress, 100);
        }
        // Nothing here stops a second completion notice if progress reports 100 again, so a
        // listener that must run once has to guard itself, as JsExecuteProgressListener does.
        if (newProgress == 100 && view != null && !TextUtils.isEmpty(view.getUrl())) {
            notifyProgressCompleted(view, view.getUrl());
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        for (Map.Entry<String, ProgressListener> entry : listeners.entrySet()) {
            entry.getValue().onReceivedTitle(view, title);
        }
    }
}
