/*
 * A WebView subclass that applies a fixed set of web settings, adds app, device and channel
 * segments to the user agent, and passes login, logout, visibility and scroll events on to the
 * page. Each constructor calls init, which sets up the settings, builds the user agent and exposes
 * a JsSourceBridge as "local_obj". fetchHtmlSource later calls back into that bridge to log the
 * page HTML. loadUrl records the last http(s) address in h5Url, which the bridge log uses.
 * Attaching to a window registers the view with the event bus and WebViewRegistry, and detaching
 * undoes both; after destroy, loadUrl does nothing.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;

import abtest.ABTestManager;
import app.web.cookie.CookieUtil;
import app.feedback.log.FeedbackUtil;
import base.module.app.common.ui.widget.webview.WebDownloadListener;
import app.webview.chrome.WebViewRegistry;
import app.util3.DeviceUtil;
import app.util3.LogUtils2;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.application.PageSelectable;
import app.security.trust.BraroFenService;
import app.userconfig.ServerEnvironment;
import app.prefs.accessors.UserSession2;
import com.netease.hearttouch.hteventbus.EventBusManager;
import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.HashSet;
import java.util.Set;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;

/**
 * 封装webview的一些设置
 */
public class YXWebView extends WebView implements PageSelectable {

    /**
     * 是否开启了缩放
     */
    public boolean zoomEnabled;

    /**
     * Clears zoomEnabled, which turns off the double-tap zoom-out in onTouchEvent; the wide
     * viewport and overview mode set by enableZoom are left as they are.
     */
    public void disableZoom() {
        WebSettings settings = getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        zoomEnabled = false;
    }

    public void setLongClickEnabled(boolean enabled) {
        // A null listener restores the default long-press handling; the replacement returns true
        // and so consumes the press. init passes false, so long press is suppressed by default.
        setOnLongClickListener(enabled ? null : new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    public void enableZoom() {
        WebSettings settings = getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays active while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        zoomEnabled = true;
    }

    public OnScrollChangedListener scrollListener = null;

    /**
     * Time in ms of the last ACTION_DOWN that did not trigger a zoom-out; onTouchEvent compares
     * new taps against it.
     */
    public long lastTouchTime = 0;
    /**
     * Set by destroy; loadUrl checks it and skips loads on a destroyed view.
     */
    public boolean destroyed = false;

    /**
     * 已拉取过html的页面url
     */
    public Set<String> loadedUrls = new HashSet<>();

    /**
     * h5的url,加载http(s)链接时赋值
     */
    public String h5Url;

    /**
     * Held until the next LogInEvent, passed to the page once, then cleared.
     */
    public String loginParams;

    public YXWebView(Context context) {
        super(context);
        init(context);
    }

    public YXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YXWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void destroy() {
        // The flag is set before super.destroy, so any later loadUrl call is ignored.
        destroyed = true;
        super.destroy();
    }

    public final void setUserAgent(WebSettings settings) {
        String ua = settings.getUserAgentString();
        ua = buildUserAgent(ua);
        settings.setUserAgentString(ua);
    }

    /**
     * Appends app segments to the original UA, for example "<orig> talnolor/<version>
     * device-id/<encrypted id>". The channel, A/B groups and trust id are added only when
     * non-empty.
     */
    public static String buildUserAgent(String originUa) {
        StringBuilder ua = new StringBuilder();
        ua.append(originUa);
        ua.append(" talnolor/").append(AppConfig2.versionName);
        String deviceId = DeviceUtil.getDeviceId();
        // The raw device id is encrypted before it goes into the header, so only the CryptoUtil
        // output is sent.
        deviceId = CryptoUtil.getInstance().encrypt(deviceId);
        ua.append(" device-id/").append(deviceId);
        if (!TextUtils.isEmpty(ServerEnvironment.getChannel())) {
            ua.append(" app-chan-id/").append(ServerEnvironment.getChannel());
        }

        String groups = ABTestManager.getInstance().getTypeOneGroupsJson();
        if (!TextUtils.isEmpty(groups)) {
            // The groups JSON is wrapped as " (abTest;<json>)" rather than as a name/value
            // segment.
            ua.append(" (abTest;").append(groups).append(")");
        }
        if (!TextUtils.isEmpty(BraroFenService.getInstance().getBraroFen())) {
            ua.append(" braroFen/").append(BraroFenService.getInstance().getBraroFen());
        }
        LogUtils2.info("YXWebView", "UserAgent=" + ua.toString());

        return ua.toString();
    }

    public void init(final Context context) {
        setLongClickEnabled(false);
        WebSettings webSettings = getSettings();
        // JavaScript is needed for the javascript: URL in fetchHtmlSource to reach the local_obj
        // bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setGeolocationEnabled(true);

        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);

        // Both calls exist only from API 21, hence the guards; older versions keep the platform
        // defaults. Compatibility mode lets https pages load some http subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This is a static, process-wide switch, so it affects every WebView in the app, not only
        // this one.
        setWebContentsDebuggingEnabled(ServerEnvironment.isTestEnv());

        // The user agent is built once here; later changes to the channel, the A/B groups or
        // braroFen reach this view only if setUserAgent is called again.
        setUserAgent(webSettings);
        addJavascriptInterface(new JsSourceBridge(), "local_obj");

        //对webviw中有download，下载文件是会调用 实现下载
        setDownloadListener(new WebDownloadListener());
    }

    /**
     * Returns false and does nothing if the current URL was fetched before. Otherwise it records
     * the URL and runs a javascript: URL that passes the html element's innerHTML, wrapped in
     * <head> tags, to showSource. A null URL is also recorded, since HashSet accepts null.
     */
    public boolean fetchHtmlSource() {
        String url = getUrl();
        if (loadedUrls.contains(url)) {
            return false;
        }
        loadedUrls.add(url);
        // This goes through the overridden loadUrl, so it is skipped after destroy, and as a
        // javascript: URL it leaves h5Url unchanged.
        loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        return true;
    }

    public final class JsSourceBridge {

        @JavascriptInterface
        public void showSource(String html) {
            // Called from page JavaScript on a WebView background thread; h5Url is the last
            // http(s) address loaded, which need not be the page currently shown.
            FeedbackUtil.logAndSave("webview url=" + h5Url + "; h5=" + html);
        }
    }

    public String getH5Url() {
        return h5Url;
    }

    @Override
    public void loadUrl(String url) {
        // A NullPointerException from the platform load is printed and not propagated.
        try {
            if (!destroyed) {
                super.loadUrl(url);
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    h5Url = url;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while the view is attached, so a detached view receives no login
        // or logout events.
        EventBusManager.getInstance().register(this);
        WebViewRegistry.getInstance().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WebViewRegistry.getInstance().unregister(this);

        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The cookies for the current URL are written before the page is told about the login and
        // asked to refresh.
        CookieUtil.setCookies(context, getUrl(), UserSession2.getCookies());
        ExecuteJsUtil.notifyLoginSucceeded(this, loginParams);
        loginParams = null;
        ExecuteJsUtil.notifyRefreshTriggered(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The cookies are synced in the same way as on login; loginParams is left as it is here.
        CookieUtil.setCookies(context, getUrl(), UserSession2.getCookies());
        ExecuteJsUtil.notifyLoginCanceled(this);
        ExecuteJsUtil.notifyRefreshTriggered(this);
    }

    /**
     * 监听滚动的接口
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(WebView webView, int left, int top, int oldLeft, int oldTop);
    }

    /**
     * 将需要监听的对象设置到
     */
    public void setScrollChangedListener(OnScrollChangedListener listener) {
        scrollListener = listener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Each scroll change is forwarded to the single listener, with this view passed as
            // webView.
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            long duration = currentTime - lastTouchTime;
            System.out.println(duration);
            // Double-tap check: with downs at 1000 ms and 1250 ms the gap is 250 < 300, so the
            // view zooms out until zoomOut returns false and consumes the event. lastTouchTime
            // stays 1000, so a down at 1350 (gap 350) passes through and becomes the new
            // reference.
            if (duration < 300 && zoomEnabled) {
                while (zoomOut()) ;
                return true;
            }
            lastTouchTime = currentTime;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 页面可见时通知H5
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The page is notified only when this view, the changed view and the new visibility are
        // all VISIBLE, and it is passed the current login state.
        if (getVisibility() == VISIBLE && visibility == VISIBLE && changedView.getVisibility() == VISIBLE) {
            ExecuteJsUtil.notifyWebViewDidAppear(this, UserSession2.isLoggedIn());
        }
    }

    /**
     * 忽略WebView未安装或加载失败时抛出的异常
     */
    @Override
    public void setOverScrollMode(int mode) {
        // Three WebView-loading failures, matched by text in the stack trace, are only printed;
        // any other throwable is reported through LogUtils2. In every case the throwable is
        // swallowed.
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable e) {
            String errorStr = Log.getStackTraceString(e);
            if (errorStr.contains("android.content.pm.PackageManager$NameNotFoundException")) {//setOverScrollMode崩溃就忽略崩溃吧
                e.printStackTrace();
            } else if (errorStr.contains("java.lang.RuntimeException: Cannot load WebView")) {
                e.printStackTrace();
            } else if (errorStr.contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")) {
                e.printStackTrace();
            } else {
                LogUtils2.reportException(e);
            }
        }
    }

    /**
     * The value is stored until the next LogInEvent delivers it to the page.
     */
    public void setShowLoginParams(String loginParams) {
        this.loginParams = loginParams;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // A client that does not extend YXWebViewClient is reported as an exception, but it is
        // still installed; nothing is thrown.
        if (!(client instanceof YXWebViewClient)) {
            LogUtils2.reportException(new RuntimeException("must set a WebViewClient inherit from YXWebViewClient"));
        }
        super.setWebViewClient(client);
    }
}
