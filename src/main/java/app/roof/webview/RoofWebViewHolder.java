/*
 * Owns a roof-screen web view together with its JS bridge. It loads URLs with session cookies,
 * registers JS handlers for payment, sharing, exit and second-floor show and icon messages, and
 * sends share results back into the page. The page counts as ready only after both the
 * progress-completed callback and a second-floor show message have arrived. showWhenReady checks
 * both flags on the main thread, then asks the activity to show the view and reports success. Load
 * errors for the current URL or any .html/.htm URL mark the load failed, and the next load then
 * runs even for the same URL.
 */
package app.roof.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.yanxuan.common.talnolor.util.share.ShareFrom;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.yanxuan.module.roof.RoofActivity;
import com.netease.talnolor.statistics.StatisticsUtil;

import app.util3.LogUtils2;
import app.util3.ToastUtil2;
import app.jsbridge.JsBridge;
import app.jsbridge.handler.ExitWebViewHandler;
import app.jsbridge.handler.PayCompletedJsHandler;
import app.jsbridge.handler.SecondFloorIconHandler;
import app.jsbridge.handler.SecondFloorShowHandler;
import app.prefs.accessors.UserSession2;
import app.web.cookie.CookieUtil;
import app.webview.chrome.WebViewClientFactory;
import com.netease.talnolor.share.listener.ShareListener;
import webview.jsbridge.handler.JsBridgeHandler;
import webview.jsbridge.handler.WebViewListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * WebView的ViewHolder，负责JsBridge，share callback.
 */
public class RoofWebViewHolder implements WebViewListener, ShareListener,
        SecondFloorShowHandler.SecondFloorShowListener, SecondFloorIconHandler.IconShowListener {

    public JsBridgeHandler bridge;
    public String currentUrl;
    public YXWebView webView;
    /**
     * Set by the error callbacks. It makes loadUrlWithParams reload even when the URL is
     * unchanged, and each load clears it.
     */
    public boolean loadFailed = false;
    public RoofLoadListener loadListener;
    public RoofActivity activity;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Together with pageLoaded this forms the ready condition. Loading a new URL resets neither
     * flag.
     */
    public boolean progressDone = false;
    public boolean pageLoaded = false;
    /**
     * Supplies ids for messages built on the native side. It counts down from 100 through
     * getAndDecrement.
     */
    public AtomicInteger messageIdCounter = new AtomicInteger(100);

    public RoofWebViewHolder(RoofActivity activity, YXWebView webView, RoofLoadListener roofLoadListener) {
        this.webView = webView;
        this.activity = activity;
        loadListener = roofLoadListener;
        initBridge();
    }

    public ShareJsHandler shareHandler;

    public interface RoofLoadListener {
        void onRoofLoadSuccess();

        void onRoofLoadFailed();
    }

    @Override
    public void onProgressChanged(WebView webView, int current, int max) {

    }

    @Override
    public void onShowChanged(boolean iconVisible) {
        activity.setShowHomeIcon(iconVisible);
    }

    @Override
    public void onSecondFloorShow(boolean show) {
        // A false value marks the page not loaded and shows an error toast, so the showWhenReady
        // call below shows nothing.
        pageLoaded = show;
        if (!show) {
            ToastUtil2.showShort(R.string.roof_load_error);
        }
        showWhenReady();
    }

    public void release() {
        // The view is removed from its parent before it is destroyed. The field is then nulled, so
        // goBack returns false afterwards.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (bridge != null) {
            bridge.destroy();
            bridge = null;
        }
    }

    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public final void initBridge() {
        // This holder is passed to the factory together with the web view.
        bridge = WebViewClientFactory.create(activity, webView, null, this, false);
        bridge.registerHandler(new PayCompletedJsHandler());
        // The activity is passed as the share button listener, and the handler is also kept in
        // shareHandler.
        shareHandler = new ShareButtonJsHandler(this, activity);
        bridge.registerHandler(shareHandler);
        bridge.registerHandler(new ExitWebViewHandler() {
            @Override
            public void handle(JSMessage message, Activity activity, YXWebView webview, JsBridge jsBridge) {
                if (activity != null) {
                    // Marks the activity result OK before the base handler processes the exit
                    // message.
                    activity.setResult(Activity.RESULT_OK);
                }
                super.handle(message, activity, webview, jsBridge);
            }
        });
        bridge.registerHandler(new SecondFloorShowHandler(this));
        bridge.registerHandler(new SecondFloorIconHandler(this));
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        currentUrl = view.getUrl();
        // Once the page finishes, tells it the device's scaled touch slop.
        ExecuteJsUtil.notifyNEJInitTouchSlop(view, ViewConfiguration.get(view.getContext()).getScaledTouchSlop());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        currentUrl = view.getUrl();
    }

    @Override
    public void onProgressCompleted(WebView view, String url) {
        // One half of the ready condition. The other half is pageLoaded, set by onSecondFloorShow.
        progressDone = true;
        showWhenReady();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            // A null failingUrl or currentUrl throws NullPointerException. That is caught and only
            // marks the load failed, without notifying the listener. Other failing resources, such
            // as a .png that is not the current URL, are ignored; the URL comparison ignores case.
            String url = failingUrl.toLowerCase();
            if (TextUtils.equals(url, currentUrl.toLowerCase())
                    || url.endsWith(".html") || url.endsWith(".htm")) {
                loadFailed = true;
                if (loadListener != null) {
                    loadListener.onRoofLoadFailed();
                }
            }
        } catch (NullPointerException ignore) {
            loadFailed = true;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Applies the same failure rules as onReceivedError to HTTP error responses.
        try {
            String url = request.getUrl().toString().toLowerCase();
            if (TextUtils.equals(url, currentUrl.toLowerCase())
                    || url.endsWith(".html") || url.endsWith(".htm")) {
                loadFailed = true;
                if (loadListener != null) {
                    loadListener.onRoofLoadFailed();
                }
            }
        } catch (NullPointerException ignore) {
            loadFailed = true;
        }
    }

    public void requestShareCallback() {
        // 主动向bridge发送setShareToSNSCallback消息
        Message message = Message.obtain();
        // Builds a bridge message by hand with a fresh id from messageIdCounter (100, 99, ... on
        // successive calls) and passes it straight to the bridge's handleMessage.
        message.what = 1000;
        message.obj = new JSMessage(messageIdCounter.getAndDecrement(), "setShareToSNSCallback", null);
        bridge.handleMessage(message);
    }

    public void loadUrl(String url) {
        loadUrlWithParams(url, null, false);
    }

    public void loadUrlWithParams(String url, Map<String, String> cookies, boolean refreshCookie) {
        // A map passed in by the caller is changed in place. Session cookies are added to it and
        // replace entries with the same name.
        if (cookies == null) {
            cookies = new HashMap<>();
        }
        cookies.putAll(UserSession2.getCookies());
        // Loads only if the last load failed, a cookie refresh is asked for, or the view's URL
        // differs. For example, two loadUrl calls with the same URL after a success load only
        // once.
        if (loadFailed || refreshCookie || !TextUtils.equals(webView.getUrl(), url)) {
            // An empty URL is reported, but it is still loaded.
            if (TextUtils.isEmpty(url)) {
                LogUtils2.reportError("WebViewViewHolder webview url is empty!");
            }
            loadFailed = false;
            CookieUtil.setCookies(activity, url, cookies);
            webView.loadUrl(url);
            currentUrl = url;
        }
    }

    public final void showWhenReady() {
        // Posted to the main looper, so it runs on the UI thread and reads the flags at that
        // moment. Each call reports success again while both flags stay true.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (pageLoaded && progressDone) {
                    activity.showWebView();
                    if (loadListener != null) {
                        loadListener.onRoofLoadSuccess();
                    }
                }
            }
        });
    }

    @Override
    public void onShareSuccess(String platformName, int shareType, String from, int enterType) {
        // The success toast is skipped only for YIXIN with shareType 1. The page is told result 1
        // in every case.
        if (!TextUtils.equals(platformName, PlatformType.YIXIN.toString()) || shareType != 1) {
            ToastUtil2.showShort(R.string.share_success);
        }
        ExecuteJsUtil.notifyShareResult(webView, 1, platformName, shareType, from, enterType);
    }

    @Override
    public void onShareFailed(String platformName, int shareType, String from, int error, int stCode, String message) {
        // No failure toast for YIXIN. The page gets result 0, with the error code as the last
        // argument.
        if (!TextUtils.equals(platformName, PlatformType.YIXIN.toString())) {
            ToastUtil2.showShort(R.string.share_failure);
        }
        ExecuteJsUtil.notifyShareResult(webView, 0, platformName, shareType, from, error);
    }

    @Override
    public void onShareBtnClicked(String channelName, int channel, String from, ShareFrom shareFrom) {
        String callBackChannelName = StatisticsUtil.getChannelName(channelName, channel);
        // If no channel name is found, 99 is sent as the share type index.
        if (!TextUtils.isEmpty(callBackChannelName)) {
            ExecuteJsUtil.notifyShareClick(webView, StatisticsUtil.getShareTypeIndex(callBackChannelName), from);
        } else {
            ExecuteJsUtil.notifyShareClick(webView, 99, from);
        }
    }
}
