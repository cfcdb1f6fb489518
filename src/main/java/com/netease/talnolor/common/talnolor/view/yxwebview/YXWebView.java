/*
 * Sets up a WebView for in-app H5 pages. Every constructor runs init, which configures JavaScript,
 * storage, file and content access, cookies, the extended user agent, a JS bridge object, a
 * download handler and back-key navigation. loadUrl records each http or https URL in h5Url and
 * starts a prefetch for it; the paired client also writes h5Url when a page starts and finishes.
 * While the view is attached to a window it is registered on the event bus, so login and logout
 * events resync cookies and call page-side JS notifications. After destroy, a flag makes later
 * loadUrl calls do nothing.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import app.account.UserSession;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;

import app.config.AppEnvironment;

import download.DownloadHandler;

import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.HashSet;
import java.util.Set;

import prefetch.H5PrefetchManager;

import app.preload.WebViewPreloader;

import app.util.DeviceUtil;

import web.UrlOpener;

/**
 * 客户端web视图，把各种常用设置和方法封装起来，方便使用
 */
public class YXWebView extends WebView implements PageSelectable {

    /**
     * WebView Url
     */
    public String h5Url;

    /**
     * Set by setShowLoginParams and passed to the login-succeeded JS notification on the next
     * LogInEvent. It is then cleared, so it is delivered at most once.
     */
    public String showLoginParams;

    /**
     * Optional; while null, scroll changes are not forwarded anywhere.
     */
    public OnScrollChangedListener scrollChangedListener = null;

    public long timestamp = 0;

    /**
     * Reflects the last call to enableZoom or disableZoom, and stays false until either is called.
     */
    public boolean zoomEnabled;

    /**
     * Set in destroy so that loadUrl skips loading on a destroyed view.
     */
    public boolean destroyed = false;

    public Set<String> urlSet = new HashSet<>();

    public interface OnScrollChangedListener {

        void onScrollChanged(WebView webView, int l, int t, int oldl, int oldt);
    }

    /**
     * Appends space-separated tokens to the given string: the app version, the MD5 of the device
     * id, then the environment name and the braroFen value, each only when non-empty. For example,
     * with both optional values empty, "Mozilla/5.0 ..." becomes "Mozilla/5.0 ...
     * talnolor/<version> device-id/<md5>". Each call appends again, so passing an already-built
     * string repeats the tokens.
     */
    public static String buildUserAgent(String ua) {
        ua += " talnolor/" + AppConfig2.versionName;
        ua = ua + " device-id/" + CryptoUtil.getInstance().md5String(DeviceUtil.getDeviceId());
        if (!TextUtils.isEmpty(AppEnvironment.getEnvironmentName())) {
            ua = ua + " app-chan-id/" + AppEnvironment.getEnvironmentName();
        }
        if (!TextUtils.isEmpty(DeviceUtil.getBraroFen())) {
            ua += " braroFen/" + DeviceUtil.getBraroFen();
        }

        LogUtil.logInfoChunked("YXWebView", "UserAgent=" + ua);
        return ua;
    }

    public YXWebView(Context context) {
        super(context);
        // Only this constructor sets WebViewPreloader.loaded; the attribute-based constructors
        // skip it.
        WebViewPreloader.loaded = true;
        init(context);
    }

    public YXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YXWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 是否允许长按复制粘贴
     *
     * @param enabled：true:允许；false:屏蔽长按；
     */
    public void setLongClickEnabled(boolean enabled) {
        // When long click is disabled, the listener returns true to consume the long press, so no
        // text-selection menu appears. Passing null restores the default handling.
        setOnLongClickListener(!enabled ? new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        } : null);
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }

    /**
     * Turns off zoom and resets the layout algorithm, but leaves the wide-viewport and
     * overview-mode settings that enableZoom turned on.
     */
    public void disableZoom() {
        WebSettings settings = getSettings();
        /**不支持缩放**/
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);// 不显示支持缩放按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        zoomEnabled = false;
    }


    public void enableZoom() {
        WebSettings settings = getSettings();
        /**支持缩放**/
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);// 显示支持缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Goes through the overridden setOverScrollMode, which swallows provider failures.
        setOverScrollMode(OVER_SCROLL_NEVER);
        zoomEnabled = true;
    }

    /**
     * Reads the current user agent from settings, so calling this twice appends the tokens twice.
     */
    public final void setUserAgent(WebSettings settings) {
        String userAgentStr = settings.getUserAgentString();
        userAgentStr = buildUserAgent(userAgentStr);
        settings.setUserAgentString(userAgentStr);
    }

    public void init(Context context) {
        setLongClickEnabled(false);  //屏蔽长按
        WebSettings settings = getSettings();

        settings.setJavaScriptEnabled(true);  //设置支持Javascript
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(true); // 启用地理定位
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true); //设置允许访问文件数据
        settings.setAllowContentAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false); //设置媒体播放不需要用户动作
        // Third-party cookie acceptance is set per WebView instance, so each view applies it to
        // itself here.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        settings.setMixedContentMode(0); // 启用http和https混用

        // This is a static setting, so it applies to every WebView in the process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(AppEnvironment.isDebugBuild()); //调试模式情况下
        setUserAgent(settings);
        //通过addJavascriptInterface()将Java对象映射为JS中名为local_obj的对象
        addJavascriptInterface(new JsBridge(), "local_obj");
        setDownloadListener(new DownloadHandler());
        // Back presses are routed through onBackKey so that page history is walked before the host
        // handles back.
        setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));
    }

    /**
     * Consumes only the back key's ACTION_DOWN, and only while history exists. The up event, other
     * keys and back with no history all return false, so default or activity handling continues.
     */
    private boolean onBackKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    /**
     * Exposed to page JavaScript as local_obj. Its methods run on a WebView-owned thread, not the
     * UI thread. showSource logs the current h5Url together with the HTML the page passes in.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void showSource(String html) {
            FeedbackLog.reportCrash("webview url=" + YXWebView.this.h5Url + "; h5=" + html);
        }
    }

    /**
     * Null or empty URLs are ignored. Any prefetch exception is printed and swallowed, so a
     * prefetch failure never breaks loadUrl.
     */
    public final void reportUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            H5PrefetchManager.getInstance().startPrefetch(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadUrl(String url) {
        // Does nothing once destroyed. Only http and https URLs update h5Url and trigger a
        // prefetch, so javascript: or file: loads leave h5Url unchanged. A NullPointerException
        // from the platform load is printed rather than thrown.
        try {
            //add try-catch for fix NPE
            if (!destroyed) {
                super.loadUrl(url);
                if ((url != null) && (url.startsWith("http://") || url.startsWith("https://"))) {
                    h5Url = url;
                    reportUrl(h5Url);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBusManager.getInstance().isRegistered(this)) {
            // The isRegistered check keeps unregister from running for a view that never got
            // registered.
            EventBusManager.getInstance().unregister(this);
        }
    }

    /**
     * 登录通知事件
     */
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent result) {
        // Cookies are synced for the current URL before the page is notified and refreshed, so the
        // refresh sees the logged-in cookies. The pending login params are consumed here.
        Context context = getContext();
        if (context != null) {
            UrlOpener.syncCookies(context, getUrl(), UserSession.getCookieMap());
            ExecuteJsUtil.notifyLoginSucceeded(this, showLoginParams);
            showLoginParams = null;
            ExecuteJsUtil.notifyRefreshTriggered(this);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Notifies the page only when the view itself, the changed view and the reported
        // visibility are all VISIBLE. For example, a parent turning visible while this view is
        // GONE sends nothing.
        if (getVisibility() == VISIBLE && visibility == VISIBLE && changedView.getVisibility() == VISIBLE) {
            ExecuteJsUtil.notifyWebViewDidAppear(this, UserSession.isLogin());
        }
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        // Never throws. Failures whose stack trace shows the WebView provider package missing or
        // failing to load are only printed; every other throwable goes to exception reporting.
        try {
            super.setOverScrollMode(overScrollMode);
        } catch (Throwable t) {
            String throwable = Log.getStackTraceString(t);
            if (throwable.contains("android.content.pm.PackageManager$NameNotFoundException") ||
                    throwable.contains("java.lang.RuntimeException: Cannot load WebView") ||
                    throwable.contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")) {
                t.printStackTrace();
            } else {
                LogUtil.reportException(t);
            }
        }
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setScrollChangedListener(OnScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // A client that is not a YXWebViewClient is reported as an exception but is still
        // installed.
        if (!(client instanceof YXWebViewClient)) {
            LogUtil.reportException(new RuntimeException("must set a WebViewClient inherit from YXWebViewClient"));
        }

        super.setWebViewClient(client);
    }

    /**
     * 登出通知事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent result) {
        Context context = getContext();
        if (context != null) {
            // Mirrors the login handler: it resyncs cookies with the now-logged-out map, tells the
            // page login was canceled, then triggers a refresh.
            UrlOpener.syncCookies(context, getUrl(), UserSession.getCookieMap());
            ExecuteJsUtil.notifyLoginCanceled(this);
            ExecuteJsUtil.notifyRefreshTriggered(this);
        }
    }

    public void setShowLoginParams(String showLoginParams) {
        this.showLoginParams = showLoginParams;
    }
}
