/*
 * Keeps at most one process-wide YXWebView through a SoftReference, so the view can still be
 * reclaimed under memory pressure. getView returns null before setView is called or after the view
 * is reclaimed, and each setView call replaces the previous reference.
 */
package app.webview.chrome;

import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import java.lang.ref.SoftReference;

public class WebViewHolder {
    static public final WebViewHolder INSTANCE = new WebViewHolder();

    static public WebViewHolder getInstance() {
        return INSTANCE;
    }

    public SoftReference<YXWebView> viewRef;

    public YXWebView getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public void setView(YXWebView view) {
        this.viewRef = new SoftReference<>(view);
    }
}
