/*
 * Wraps the second-floor web view: it builds a JS bridge with pay, share, exit and second-floor
 * handlers, loads pages with the session cookies, and turns web view callbacks into load results
 * for the activity. A page is revealed only after its progress has completed and while the
 * activity still reports success; the page's own show message triggers the same check.
 * Main-document errors set loadError, which forces the next load of the same URL, and report a
 * failure to the listener. Share callbacks are passed back into the page as JS notifications.
 */
package com.netease.yanxuan.module.roof;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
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
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ExitWebViewHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PayCompletedHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;

import app.account.UserSession;
import app.jsbridge.handler.SecondFloorIconHandler;
import app.jsbridge.handler.SecondFloorShowHandler;
import bridge.JsBridgeFactory;
import app.jsbridge.JsBridge;
import toast.Toaster;
import app.util.ToastUtils;
import cookie.UrlOpener;
import jsbridge2.JsBridgeManager;
import jsbridge2.JsWebViewListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 二楼的webview的基本包装
 */
public class RoofWebWrapper implements JsWebViewListener, ShareListener,
        SecondFloorShowHandler.SecondFloorShowListener, SecondFloorIconHandler.IconShowListener {

    private String currentUrl;
    /**
     * Set when the current page or any .html/.htm resource fails; it lets loadUrlWithParams reload
     * an identical URL and is cleared when a load starts.
     */
    private boolean loadError = false;
    private JsBridgeManager bridge;
    private ShareJsHandler shareHandler;
    private YXWebView webView;
    private RoofActivity activity;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only ever set to true, by onProgressCompleted; showWebViewIfReady waits for it.
     */
    private boolean progressCompleted = false;

    public interface RoofLoadListener {
        void onRoofLoadSuccess();

        void onRoofLoadFailed();
    }

    public RoofWebWrapper(RoofActivity activity, YXWebView webView, RoofLoadListener listener) {
        this.webView = webView;
        this.activity = activity;
        this.loadListener = listener;
        initBridge();
    }

    private RoofLoadListener loadListener;

    /**
     * Removes the web view from its parent before destroying it, then releases the bridge; both
     * fields are nulled, so a second call does nothing and goBack then returns false.
     */
    public void destroy() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (bridge != null) {
            bridge.release();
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

    private void initBridge() {
        // The share handler gets this wrapper as its share listener and the activity as its button
        // listener, so share results and button visibility go to different receivers.
        bridge = JsBridgeFactory.create(activity, webView, null, this, false);
        bridge.registerHandler(new PayCompletedHandler());
        shareHandler = new RoofShareJsHandler(this, activity);
        bridge.registerHandler(shareHandler);

        bridge.registerHandler(new ExitWebViewHandler(){
            @Override
            public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge jsBridge) {
                // Marks the activity result as OK before the default exit handling runs.
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                }

                super.handle(msg, activity, webView, jsBridge);
            }
        });
        bridge.registerHandler(new SecondFloorShowHandler(this));
        bridge.registerHandler(new SecondFloorIconHandler(this));
    }

    @Override
    public void onShowChanged(boolean show) {
        activity.setShowHomeIcon(show);
    }

    @Override
    public void onSecondFloorShow(boolean isShow) {
        // A true value only triggers the readiness check; a false value shows an error toast
        // without flagging a load failure.
        if (isShow) {
            showWebViewIfReady();
        } else {
            ToastUtils.showToastByResId(R.string.roof_load_error);
        }
    }

    public void shareToSns() {
        // Feeds a setShareToSNSCallback message into the bridge as if the page had sent it;
        // getAndDecrement hands out ids 100, 99 and so on, counting down.
        Message message = Message.obtain();
        message.what = 1000;
        message.obj = new JSMessage(messageId.getAndDecrement(), "setShareToSNSCallback", null);
        bridge.handleMessage(message);
    }

    private AtomicInteger messageId = new AtomicInteger(100);

    public void loadUrl(String url) {
        loadUrlWithParams(url, null, false);
    }

    public void loadUrlWithParams(String url, Map<String, String> payload, boolean force) {
        // A caller's non-null payload map gets the cookie map added into it. The load is skipped
        // when the web view already shows the same URL, unless the last load failed or force is
        // set, so loading the current URL twice without an error does nothing the second time. An
        // empty URL is reported but still loaded.
        if (payload == null) {
            payload = new HashMap<>();
        }
        payload.putAll(UserSession.getCookieMap());

        //reload even the urls are equal if there is load error
        if (loadError || force || !TextUtils.equals(webView.getUrl(), url)) {
            if (TextUtils.isEmpty(url)) {
                LogUtil.reportError("WebViewViewHolder webview url is empty!");
            }
            loadError = false;
            UrlOpener.prepare(activity, url, payload);
            webView.loadUrl(url);
            currentUrl = url;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        currentUrl = view.getUrl();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        currentUrl = view.getUrl();
        // Sends the device's scaled touch slop to the page once it finishes loading.
        int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        ExecuteJsUtil.notifyNEJInitTouchSlop(view, touchSlop);
    }

    @Override
    public void onProgressChanged(WebView view, int currentProgress, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onProgressCompleted(WebView view, String finalWebPageUrl) {
        progressCompleted = true;
        showWebViewIfReady();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // An error counts as a page failure when the failing URL equals the current URL ignoring
        // case, or ends in .html or .htm (so "X.HTML" matches); other resource errors are ignored.
        // If either URL is null, the caught exception still sets loadError, but the listener is
        // not told.
        try {
            String lowerCaseUrl = failingUrl.toLowerCase();
            if (TextUtils.equals(lowerCaseUrl, currentUrl.toLowerCase())
                    || lowerCaseUrl.endsWith(".html") || lowerCaseUrl.endsWith(".htm")) {
                loadError = true;
                if (loadListener != null) {
                    loadListener.onRoofLoadFailed();
                }
            }
        } catch (NullPointerException e) {
            loadError = true;
        }
    }

    @Override
    @TargetApi(23)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Applies the same rule as onReceivedError to the request URL of an HTTP error response.
        try {
            String lowerCaseUrl = request.getUrl().toString().toLowerCase();
            if (TextUtils.equals(lowerCaseUrl, currentUrl.toLowerCase())
                    || lowerCaseUrl.endsWith(".html") || lowerCaseUrl.endsWith(".htm")) {
                loadError = true;
                if (loadListener != null) {
                    loadListener.onRoofLoadFailed();
                }
            }
        } catch (NullPointerException e) {
            loadError = true;
        }
    }

    private void showWebViewIfReady() {
        // The check runs later on the main thread. It can pass once for progress completion and
        // again for the page's show message, so showWebView guards the animation and
        // onRoofLoadSuccess can be reported more than once.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressCompleted && activity.isLoadSuccess()) {
                    activity.showWebView();
                    if (loadListener != null) {
                        loadListener.onRoofLoadSuccess();
                    }
                }
            }
        });
    }

    @Override
    public void onShareBtnClicked(String shareType, int pageType, String btnTxt, ShareFrom shareFrom) {
        String platformType = ShareUtil.getShareTypeName(shareType, pageType);
        // Maps the share type and page type to a platform id for the page; when no platform name
        // is found, 99 is sent instead.
        if (!TextUtils.isEmpty(platformType)) {
            ExecuteJsUtil.notifyShareClick(webView, ShareUtil.getPlatformIdForShareType(platformType), btnTxt);
        } else {
            ExecuteJsUtil.notifyShareClick(webView, 99, btnTxt);
        }
    }

    @Override
    public void onShareSuccess(String shareType, int pageType, String btnTxt, int platformType) {
        Toaster.showResId(R.string.share_success);
        // 1 reports success and 0 reports failure to the page; a failure passes errCode where a
        // success passes the platform type.
        ExecuteJsUtil.notifyShareResult(webView, 1, shareType, pageType, btnTxt, platformType);
    }

    @Override
    public void onShareFailed(String shareType, int pageType, String btnTxt, int errCode, int platformErrCode, String msg) {
        ToastUtils.showToastByResId(R.string.share_failure);
        ExecuteJsUtil.notifyShareResult(webView, 0, shareType, pageType, btnTxt, errCode);
    }
}
