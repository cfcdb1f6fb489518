/*
 * Handles navigation, error reporting and load timing for the app's H5 WebViews.
 * shouldOverrideUrlLoading passes each URL first to the static redirect interceptors, then to
 * app-scheme, tel and whitelisted-scheme handling and external app opening, and lets the WebView
 * load it only when none of these claim it. onPageStarted creates a WebViewTrace when APM is
 * running; the error callbacks, onPageCommitVisible and onPageFinished then record into and finish
 * that same trace. PageListener gets start, finish and error callbacks after the superclass call.
 * The Activity is held weakly, so getActivity can return null once it is gone.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import app.account.TestPrefs;
import app.account.UserSession;

import app.apm.ApmAgent;

import app.config.AppEnvironment;

import app.h5config.H5ConfigStore;

import jsbridge.JsBridgeInjector;

import app.util.AssetUtil;
import app.util.ColorUtils;
import app.util.DialUtil;
import app.util.ToastUtils;
import app.util.UrlUtil;

import abtest.AbtConfigHolder;

import cookie.UrlOpener;
import com.netease.caesarapm.android.apm.trace.WebViewTrace;
import com.netease.hearttouch.router.Router;
import app.util3.CollectionUtils;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;

import router.SchemeRouter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import xcache.XCacheSettings;

import registerredirect.RedirectHandler;
import registerredirect.RegisterRedirectHandler;

import strings.StringMatchUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

public class YXWebViewClient extends WebViewClient {
    /**
     * Takes effect only when the activity is a BaseActionBarActivity; onPageFinished then copies
     * the page title into it.
     */
    public boolean titleEnabled = false; //是否用web加载的标题作为页面标题

    /**
     * Held weakly so the client does not keep the activity alive; getActivity returns null after
     * it is collected.
     */
    public WeakReference<Activity> activityRef;

    public PageListener listener;

    /**
     * When set, injects the bridge on every finished page load, including reloads.
     */
    public JsBridgeInjector loadCallback;

    /**
     * Replaced on every onPageStarted and null while APM is not started. Callers copy it to a
     * local before use.
     */
    public WebViewTrace pageTracer;

    /**
     * A URL starting with any of these prefixes makes shouldOverrideUrlLoading return true without
     * further handling, so the WebView does not load it.
     */
    public static String appUrlPrefixes[] = new String[]{
            "http://shopapp.example"
    };

    /**
     * Static, so it is shared by every client. findInterceptor checks handlers in list order and
     * the first match wins.
     */
    public static List<RedirectHandler> interceptors = new ArrayList<RedirectHandler>() {
        {
            add(new RegisterRedirectHandler());
        }
    };

    public final Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        } else {
            return null;
        }
    }

    /**
     * Returns the literal string "null" for a non-YXWebView or an unset h5Url; the value is only
     * used in log messages.
     */
    public final String getPageUrl(WebView webView) {
        String url = webView instanceof YXWebView ? ((YXWebView) webView).getH5Url() : null;
        if (url == null) {
            return "null";
        } else {
            return url;
        }
    }

    public YXWebViewClient(Activity activity) {
        this(activity, null);
    }

    public YXWebViewClient(Activity activity, PageListener listener) {
        activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    /**
     * 是否交由外部应用打开
     */
    public static boolean isNativeScheme(String url) {
        if (url != null && (url.startsWith("https://") || url.startsWith("http://"))) {
            return false;
        }
        if (ConfigManager.isH5NoLimit()) {
            return true;
        }
        if (CollectionUtils.isEmpty(ConfigManager.getH5WhiteSchemes())) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ConfigManager.getH5WhiteSchemes().contains(scheme);
    }

    /**
     * Reads the bundled vConsole script, evaluates it and creates an instance on the current page.
     * It is called only from onPageStarted in debug builds with the test preference on.
     */
    public static void injectVConsole(WebView webView) {
        String vConsoleJs = AssetUtil.readAssetFile("devtools/vconsole.min.js");
        String js = "javascript:" + vConsoleJs + "var vConsole = new VConsole();";
        webView.evaluateJavascript(js, null);
    }

    /**
     * Callbacks forwarded from this client after its superclass call; the listener may be null.
     */
    public interface PageListener {

        void onReceivedError(WebView view, int errorCode,
                             String description, String failingUrl);

        @TargetApi(23)
        void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

    }

    public void setLoadCallback(JsBridgeInjector callback) {
        loadCallback = callback;
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onReceivedError(view, errorCode, description, failingUrl);
        }
        if (NetworkUtil.isNetworkAvailable()) {
            String msg = "webview error errorCode: " + errorCode + ", " + description + ", failingUrl: " + failingUrl + ", network info: " + NetworkUtil.getNetworkDescription();
            FeedbackLog.reportCrash(msg);
            if (errorCode == ERROR_HOST_LOOKUP) {
                logNetError(view.getUrl(), failingUrl, description);
            }
        }
        reportError(errorCode, description);
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Null descriptions and URLs become the string "null" for the listener and the message,
        // but logNetError gets a null detail instead.
        String description = (error.getDescription() != null) ? error.getDescription().toString() : "null";
        String failingUrl = (request.getUrl() != null) ? request.getUrl().toString() : "null";
        if (listener != null) {
            listener.onReceivedError(view, error.getErrorCode(), description, failingUrl);
        }
        if (NetworkUtil.isNetworkAvailable()) {
            String msg = "webview error errorCode: " + error.getErrorCode() + ", " + description + ", failingUrl: " + failingUrl + ", network info: " + NetworkUtil.getNetworkDescription();
            FeedbackLog.reportCrash(msg);
            if (error.getErrorCode() == ERROR_HOST_LOOKUP) {
                String detail = (error.getDescription() != null) ? error.getDescription().toString() : null;
                logNetError(view.getUrl(), failingUrl, detail);
            }
        }
        reportError(error.getErrorCode(), description);
    }

    /**
     * Stamps the current time as server spend, records the code and message, then finishes the
     * trace.
     */
    public void reportError(int errorCode, String description) {
        WebViewTrace pageTracer = this.pageTracer;
        if (pageTracer != null) {
            pageTracer.setServerSpend(System.currentTimeMillis());
            pageTracer.setErrorCode(errorCode);
            pageTracer.setErrorMessage(description);
            pageTracer.finish();
        }
    }


    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The superclass cancels the auth request; here the host, realm, page URL and device IP
        // are only logged.
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
        String msg = "web url = " + view.getUrl()
                + "; ip = " + NetworkUtil.getDeviceIpAddress(AppContext.get())
                + "; webview http auth received host: " + host + ", realm" + realm;
        FeedbackLog.reportCrash(msg);
    }

    @TargetApi(23)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // The HTTP status code is logged only while the network is available, but it always
        // reaches the listener and the trace.
        super.onReceivedHttpError(view, request, errorResponse);
        if (listener != null) {
            listener.onReceivedHttpError(view, request, errorResponse);
        }
        if (NetworkUtil.isNetworkAvailable()) {
            String msg = "webview error errorCode: " + errorResponse.getStatusCode() + ", reason:" + errorResponse.getReasonPhrase() + ", failingUrl: " + view.getUrl() + ", network info: " + NetworkUtil.getNetworkDescription();
            FeedbackLog.reportCrash(msg);
        }
        reportHttpError(errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
    }

    /**
     * Stores the status code as a string in the request-name field; onPageCommitVisible writes
     * "200" into the same field.
     */
    public void reportHttpError(int statusCode, String statusDesc) {
        WebViewTrace pageTracer = this.pageTracer;
        if (pageTracer != null) {
            pageTracer.setServerSpend(System.currentTimeMillis());
            pageTracer.setRequestName(String.valueOf(statusCode));
            pageTracer.setErrorMessage(statusDesc);
            pageTracer.finish();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时不继续加载
        handler.cancel();
        // The log records the page URL, device IP, the SSL error and network info.
        FeedbackLog.reportCrash("web url = " + view.getUrl()
                + "; " + NetworkUtil.getDeviceIpAddress(AppContext.get())
                + "; webview ssl error: " + error
                + "; net info: " + NetworkUtil.getNetworkDescription());
    }

    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Runs on a WebView background thread. Cleartext requests are logged first, then
        // XCacheSettings may answer from cache. A null result, including after a swallowed cache
        // exception, makes the WebView fetch from the network.
        Uri url = request.getUrl();

        logHttpResponse(view, url.toString());

        WebResourceResponse wrr = null;
        try {
            wrr = XCacheSettings.getInstance().interceptRequest(view, request);
        } catch (Exception ignored) {
        }
        return wrr;
    }

    public final void logHttpResponse(WebView view, String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http://")) {
            return;
        }
        FeedbackLog.reportCrash(String.format("webview %s; http res: %s", getPageUrl(view), url));
    }


    public final void logNetError(String url, String failingUrl, String msg) {
        String host = null;
        if (!TextUtils.isEmpty(failingUrl)) {
            host = Uri.parse(failingUrl).getHost();
        }
        if (TextUtils.isEmpty(host) && !TextUtils.isEmpty(url)) {
            host = Uri.parse(url).getHost();
        }
        if (TextUtils.isEmpty(host)) {
            return;
        }

        FeedbackLog.submitFeedback("WebView", host, failingUrl, null, msg);
    }

    public static boolean isAppUrl(@NonNull String url) {
        // An empty URL counts as an app URL, so shouldOverrideUrlLoading returns true for it.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        for (String prefix : appUrlPrefixes) {
            if (url.startsWith(prefix)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true when the URL is consumed and must not load. talnolor URLs return true only when
     * the router can route them. A tel: URL returns true only after a successful dial with a
     * non-null activity.
     */
    public static boolean handleSpecialUrl(@NonNull String url, Activity activityContext) {
        // 处理空url&&tel的schema
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        Uri uri = Uri.parse(url);
        if (TextUtils.equals(uri.getScheme(), "talnolor")) {
            // 处理项目内所有schema
            if (Router.canRoute(url)) {
                if (!"talnolor://yxlogin".equals(uri.getHost())) {
                    //登录的schema不在此跳转
                    SchemeRouter.route(AppContext.get(), url);
                }
                return true;
            }
            return false;
        } else if (url.startsWith("tel:")) {
            //拨号失败时不拦截
            if (activityContext != null) {
                try {
                    DialUtil.dialUri(activityContext, Uri.parse(url));
                    return true;
                } catch (Exception e) {
                    LogUtil.logError("YXWebViewClient", e.getMessage());
                }
            }
            return false;
        }

        //白名单scheme交由外部应用打开
        if (isNativeScheme(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK is needed because the activity is started from the application context,
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.get().startActivity(intent);
            } catch (Throwable t) {
                LogUtil.logError("H5WihteList 未安装", t.getMessage());
                ToastUtils.show("未安装该应用");
            }

            // Returns true even when no app can open the URL; the user only sees the toast.
            return true;
        }

        return false;
    }

    /**
     * Returns the first interceptor whose matchesUrl accepts the URL, or null when none do.
     */
    public final RedirectHandler findInterceptor(String url) {
        for (RedirectHandler handler : interceptors) {
            if (handler.matchesUrl(url)) {
                return handler;
            }
        }

        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning true here means the WebView does not load the URL.
        if (pageTracer != null) {
            pageTracer.handleUrl(url);
        }

        RedirectHandler handler;
        if ((handler = findInterceptor(url)) != null) {
            if (getActivity() != null) {
                handler.onRedirect(getActivity(), url);
                FeedbackLog.reportCrash(String.format("webview %s open app: %s", view.getUrl(), url));
            }
            // A matching interceptor consumes the URL even when the activity is gone, in which
            // case the URL is simply dropped.
            return true;
        }
        if (!isAppUrl(url) && !handleSpecialUrl(url, getActivity())) {
            // A non-zero result from tryOpenApp means another app took the URL, so the WebView
            // stays on the current page.
            boolean canHandle = AppContext.tryOpenApp(url, true) != 0;
            if (canHandle) {
                FeedbackLog.reportCrash(String.format("webview %s open app: %s", getPageUrl(view), url));
                return true;
            }

            if (view instanceof YXWebView) {
                String h5Url = ((YXWebView) view).getH5Url();

                if (!TextUtils.equals(UrlUtil.getUrlHost(h5Url),
                        UrlUtil.getUrlHost(url))) {
                    UrlOpener.syncCookies(view.getContext(), url, UserSession.getCookieMap());
                }
                cacheResource(h5Url, url);
            }

            return false;
        }

        return true;
    }

    /**
     * Acts only when h5Url is whitelisted for background color, and caches only resource URLs that
     * StringMatchUtil matches against it.
     */
    public final void cacheResource(String h5Url, String resUrl) {
        if (!H5ConfigStore.getInstance().isBgColorWhiteListed(h5Url)) {
            return;
        }

        if (StringMatchUtil.isMatch(h5Url, resUrl)) {
            ColorUtils.cache(resUrl, h5Url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(view, url, favicon);
        }

        // Updated at start so that getPageUrl and the cookie host check in
        // shouldOverrideUrlLoading refer to the new page.
        if (view instanceof YXWebView) {
            ((YXWebView) view).h5Url = url;
        }

        // A new trace is created for each page start. When APM is off, the old trace is dropped so
        // later callbacks do not record into it.
        if (ApmAgent.getDefault().isStarted()) {
            pageTracer = new WebViewTrace(url);
            pageTracer.start();
        } else {
            if (pageTracer != null) {
                pageTracer = null;
            }
        }

        if (AppEnvironment.isDebugBuild() && TestPrefs.isWebviewVconsole()) {
            injectVConsole(view);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs before the listener's onPageFinished, so the bridge is already injected when the
        // listener runs.
        if (loadCallback != null) {
            loadCallback.injectBridge(view.getContext());
        }

        Activity activity = getActivity();

        if (null != activity) {
            if (activity instanceof BaseActionBarActivity && titleEnabled) {
                ((BaseActionBarActivity) activity).setTitle(view.getTitle());
            }
        }

        if (listener != null) {
            listener.onPageFinished(view, url);
        }
        if (view instanceof YXWebView) {
            ((YXWebView) view).h5Url = url;
        }


        WebViewTrace pageTracer = this.pageTracer;
        if (pageTracer != null) {
            pageTracer.setServerSpend(System.currentTimeMillis());
            // The A/B test id map is attached to the trace before it is finished.
            pageTracer.addFields(AbtConfigHolder.getInstance().getTestIdMap());
            pageTracer.finish();
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        WebViewTrace pageTracer = this.pageTracer;
        if (pageTracer != null) {
            // Marks the trace with request name "200" and stops it at first visible content;
            // onPageFinished finishes it later.
            pageTracer.setRequestName("200");
            pageTracer.stop();
        }
    }
}
