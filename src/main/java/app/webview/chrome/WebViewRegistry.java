/*
 * Tracks registered YXWebView instances by identity hash in a lazily created singleton and clears
 * all cookies when a view unregisters and leaves no view registered.
 */
package app.webview.chrome;

import android.util.SparseIntArray;

import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.web.cookie.CookieUtil;

public class WebViewRegistry {
    public static WebViewRegistry instance;
    public SparseIntArray identityViews;

    public WebViewRegistry() {
        identityViews = new SparseIntArray();
    }

    public static WebViewRegistry getInstance() {
        // Created on the first call; the class lock is taken only while instance is still null.
        if (instance == null) {
            synchronized (WebViewRegistry.class) {
                if (instance == null) {
                    instance = new WebViewRegistry();
                }
            }
        }
        return instance;
    }

    public void register(YXWebView view) {
        if (view == null) {
            return;
        }
        int identityHashCode = System.identityHashCode(view);
        // Key and value are both the identity hash, so registering the same view twice leaves a
        // single entry.
        identityViews.put(identityHashCode, identityHashCode);
    }

    public void unregister(YXWebView view) {
        if (view == null) {
            return;
        }
        int identityHashCode = System.identityHashCode(view);
        identityViews.delete(identityHashCode);
        // 最后一个 WebView 注销时清理 Cookie
        if (identityViews.size() == 0) {
            CookieUtil.clearAllCookies(view.getContext());
        }
    }
}
