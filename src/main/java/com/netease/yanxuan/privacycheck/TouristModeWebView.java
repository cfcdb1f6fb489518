/*
 * WebView for tourist mode that configures itself in every constructor. It enables JavaScript, DOM
 * storage, third-party cookies and mixed content, and extends the user agent with the app version
 * and a tourist marker. Links load inside the view, and the back key steps through its history
 * before falling through to the host. After destroy, loadUrl calls are ignored.
 */
package com.netease.yanxuan.privacycheck;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.application.PageSelectable;

import app.config.AppEnvironment;

import base.module.app.common.ui.widget.webview.WebDownloadListener;
public class TouristModeWebView extends WebView implements PageSelectable {
    /**
     * Set by destroy and checked by loadUrl.
     */
    public boolean destroyed = false;

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }

    @Override
    public void loadUrl(String url) {
        // A destroyed view loads nothing, and a NullPointerException from the superclass is
        // printed rather than thrown.
        try {
            if (!destroyed) {
                super.loadUrl(url);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public TouristModeWebView(final Context context) {
        super(context);
        initSettings(context);
    }

    public TouristModeWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public TouristModeWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initSettings(context);
    }

    /**
     * Example: "Mozilla/5.0 ..." becomes "Mozilla/5.0 ... talnolor/<versionName> tourist/1".
     */
    public static String appendUserAgent(String defaultUserAgent) {
        return defaultUserAgent + " talnolor/" + AppConfig2.versionName + " tourist/1";
    }

    public final void applyUserAgent(WebSettings settings) {
        // Reads the current agent first, so the suffix is added to whatever the system supplied.
        settings.setUserAgentString(appendUserAgent(settings.getUserAgentString()));
    }

    @SuppressLint({"SetJavaScriptEnabled", "HardwareIds"})
    public void initSettings(Context context) {
        final WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        //启用支持插件
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Remote debugging is on only for debug builds.
        setWebContentsDebuggingEnabled(AppEnvironment.isDebugBuild());
        applyUserAgent(settings);
        setDownloadListener(new WebDownloadListener());
        // The key listener's result decides whether back is consumed.
        setOnKeyListener((v, keyCode, event) -> handleBackKey(v, keyCode, event));
        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every URL loading in this WebView instead of handing it
                // off.
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient());
    }

    /**
     * Consumes only the ACTION_DOWN of back when history exists; otherwise returns false so the
     * host handles back.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK
                && canGoBack()) {
            goBack();
            result = true;
        }
        return result;
    }

}
