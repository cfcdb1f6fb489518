/*
 * Popup content backed by a YXWebView. init builds a transparent, zoomable web view and a JS
 * bridge that lets the page close the popup, report whether it should be shown, and start sharing.
 * Page events come back through a WebViewListener and a custom web view client. Finished loading
 * or a positive show result calls hide on the host dialog. An error-like page title or a negative
 * show result goes to reportFailure, which logs, uploads and dismisses unless auto-close is set.
 * Share outcomes are passed back to the page through ExecuteJsUtil, and release tears down the web
 * view and bridge.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.yanxuan.common.talnolor.util.share.ShareFrom;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.yanxuan.module.activitydlg.others.jshandler.SetPopWindowShowJsHandler;
import com.netease.talnolor.statistics.StatisticsUtil;
import com.netease.talnolor.statistics.apm.H5DlgFailedModel;

import app.feedback.log.FeedbackUtil;
import app.feedback.log.NetFeedbackUploader;
import app.jsbridge.JsBridge;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import app.webview.chrome.WebViewClientFactory;
import share.callback.ShareCallback;
import webview.jsbridge.handler.JsApiHandler;
import webview.jsbridge.handler.JsBridgeHandler;
import webview.jsbridge.handler.WebViewListener;
import webview.jsbridge.handler.WebViewListenerAdapter;

public class WebPopupView extends PopupView implements SetPopWindowShowJsHandler.ShowCallback, ShareCallback {
    private YXWebView webView;
    private JsBridgeHandler bridge;

    /**
     * Returns null until init has run and again after release.
     */
    public View createView() {
        return webView;
    }

    @Override
    public void init(final Context context, boolean autoClose) {
        // Must run through attach rather than a direct init call, because initBridge casts the
        // inherited context field to Activity and only attach sets that field.
        webView = new YXWebView(context);
        webView.setBackgroundColor(ResourceUtil.getColor3(com.allevex.faceid5sdk.R.color.transparent));
        webView.enableZoom();

        initBridge(autoClose);
    }

    /**
     * Needs init to have run and release not to have run, since webView is null outside that
     * window.
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void release() {
        if (webView != null) {
            // Detaching from the parent first keeps the view hierarchy from holding a destroyed
            // WebView.
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            // Nulling both fields makes a second release call a no-op.
            webView = null;
        }
        if (bridge != null) {
            bridge.destroy();
            bridge = null;
        }
    }

    @Override
    public void onResult(boolean show) {
        if (show) {
            WebPopupView.this.hide();
        } else {
            String code = "3";//app传NO
            String msg = "";
            reportFailure(getUrl(), code, msg);
        }
    }

    @Override
    public void onShareBtnClicked(String platformStr, int sshareType, String shareSource, ShareFrom shareFrom) {
        // Maps platform and share type to a statistics channel name. When the name is empty, the
        // page is told index 99 instead of a channel index.
        String shareChannelName = StatisticsUtil.getChannelName(platformStr, sshareType);
        if (!TextUtils.isEmpty(shareChannelName)) {
            ExecuteJsUtil.notifyShareClick(webView, StatisticsUtil.getShareTypeIndex(shareChannelName), shareSource);
        } else {
            ExecuteJsUtil.notifyShareClick(webView, 99, shareSource);
        }
    }

    @Override
    public void onShareFailed(String platformStr, int shareType, String shareSource, int subErrorCode, int errorCode, String errMsg) {
        // The failure toast is skipped for one specific PlatformType only, but the page always
        // receives result 0 with the sub-error code.
        if (!TextUtils.equals(platformStr, PlatformType.YIXIN.toString())) {
            ToastUtil2.showShort(R.string.share_failure);
        }
        ExecuteJsUtil.notifyShareResult(webView, 0, platformStr, shareType, shareSource, subErrorCode);
    }

    @Override
    public void onShareSuccess(String platformStr, int shareType, String shareSource, int subErrorCode) {
        // The success toast is suppressed only when both that same platform type and share type 1
        // match; the same platform with share type 2 still shows it. The page then receives result
        // 1.
        if (!(TextUtils.equals(platformStr, PlatformType.YIXIN.toString()) && shareType == 1)) {
            ToastUtil2.showShort(R.string.share_success);
        }
        ExecuteJsUtil.notifyShareResult(webView, 1, platformStr, shareType, shareSource, subErrorCode);
    }

    private void initBridge(boolean autoClose) {
        // One listener instance is given to both the web view client and the bridge factory, so
        // page events from either reach the same callbacks.
        WebViewListener defaultWebListener = createJsListener();
        // Both casts require the context given to attach to be an Activity; any other Context
        // throws ClassCastException here.
        PopupWebViewClient webClient = new PopupWebViewClient((Activity) context, defaultWebListener);
        bridge = WebViewClientFactory.create((Activity) context, webView, webClient, defaultWebListener, autoClose);
        // The page closes the popup by calling the exitWebView handler, which dismisses the host
        // dialog rather than hiding it.
        bridge.registerHandler(new JsApiHandler() {
            @Override
            public String getHandlerName() {
                return "exitWebView";
            }

            @Override
            public void handle(JSMessage jsMessage, Activity activity, YXWebView webView,
                               JsBridge jsBridge) {
                WebPopupView.this.dismiss();
            }
        });
        // Routes the page's show answer to onResult, and share requests to this class's
        // ShareCallback methods.
        bridge.registerHandler(new SetPopWindowShowJsHandler(this));
        bridge.registerHandler(new ShareJsHandler(this, null, null));

        // The listener only receives onViewCreated if setListener was called before attach,
        // because init runs inside attach.
        if (WebPopupView.this.getListener() != null) {
            WebPopupView.this.getListener().onViewCreated(webView, bridge);
        }
    }

    private WebViewListener createJsListener() {
        WebViewListener listener = new WebViewListenerAdapter() {
            @Override
            public void onProgressCompleted(WebView webView, String url) {
                super.onProgressCompleted(webView, url);
                // Any display type other than 1 hides the host dialog once loading completes; type
                // 1 leaves the dialog as it is here.
                if (WebPopupView.this.getDisplayType() != 1) {
                    WebPopupView.this.hide();
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                if (title != null) {
                    // Lowercasing makes the check case-insensitive: a title of "404 Not Found"
                    // becomes "404 not found" and matches, reporting code "2".
                    title = title.toLowerCase();
                    if (title.contains("error") || title.contains("not found")) {
                        reportFailure(webView.getUrl(), "2", "PopWindow WebView onReceivedTitle error and dismiss without showing. title error or not found");
                    }
                }
            }
        };
        return listener;
    }

    private void reportFailure(String url, String code, String msg) {
        // With auto-close on, failures are neither logged nor uploaded, and the dialog is not
        // dismissed here.
        if (!isAutoClose()) {
            FeedbackUtil.logAndSave(msg);
            H5DlgFailedModel h5DlgFailedModel = new H5DlgFailedModel();
            h5DlgFailedModel.url = url;
            h5DlgFailedModel.code = code;
            h5DlgFailedModel.msg = msg;
            NetFeedbackUploader.getInstance().reportAnnotated(h5DlgFailedModel);
            WebPopupView.this.dismiss();
            H5DlgFailedModel.apmRecord(h5DlgFailedModel);
        }
    }

    /**
     * Web view client that adds forwarding of custom-scheme links to the popup listener on top of
     * YXWebViewClient's handling.
     */
    private class PopupWebViewClient extends YXWebViewClient {

        public PopupWebViewClient(Activity activity, PageEventListener pageEventListener) {
            super(activity, pageEventListener);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            boolean success = super.shouldOverrideUrlLoading(webView, url);
            if (success && !TextUtils.isEmpty(url) && TextUtils.equals(Uri.parse(url).getScheme(),
                    "talnolor") && WebPopupView.this.getListener() != null) {
                WebPopupView.this.getListener().onSchemeUrl(webView, url);
            }
            return success;
        }
    }
}
