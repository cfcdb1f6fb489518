/*
 * Fills the activity dialog with a transparent web view the size of the screen and loads the page
 * with the user session cookies set for its URL. A JS bridge built on the web view fades the page
 * in after each load and shows a cancelable progress dialog while loading. Page scripts can close
 * the dialog or start a share, and the share clicks and results are sent back to the page.
 * Dismissing the dialog destroys the bridge.
 */
package activitydialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.netease.jsbridge.JSMessage;
import com.netease.talnolor.share.ShareFrom;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.talnolor.statistics.StatisticsUtil;

import app.jsbridge.JsBridge;
import app.jsbridge.handler.ExitWebViewHandler;
import app.prefs.accessors.UserSession2;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ScreenUtil;
import app.web.cookie.CookieUtil;
import app.webview.chrome.WebViewClientFactory;
import com.netease.talnolor.share.listener.ShareListener;
import webview.jsbridge.handler.JsBridgeHandler;
import webview.jsbridge.handler.WebViewListenerAdapter;

/**
 * 网页内容弹窗
 */
public class WebContentDialog extends BaseDialog implements ShareListener {
    public YXWebView webView;
    public JsBridgeHandler jsController;

    public WebContentDialog(Context context, String url) {
        super(context, url);
    }

    @Override
    public void addContent(ViewGroup container) {
        // context is already set here because the base constructor assigns it before calling
        // initView.
        webView = new YXWebView(context);
        container.addView(webView, new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()));
        // A colour of 0 is fully transparent, so the dialog background shows wherever the page
        // draws nothing.
        webView.setBackgroundColor(0);
        webView.setFitsSystemWindows(true);
        // The bridge is built on webView, so it must be created after it; loadContent runs only
        // after this, from the base constructor.
        initJsController();
    }

    @Override
    public void loadContent(String url) {
        // Cookies are set before loadUrl so that the first request already carries the session.
        CookieUtil.setCookies(context, url, UserSession2.getCookies());
        webView.loadUrl(url);
    }

    /**
     * This method casts context to Activity for the bridge, the client and the progress dialog, so
     * the dialog must be created with an Activity context.
     */
    public final void initJsController() {
        jsController = WebViewClientFactory.create((Activity) context, webView, new YXWebViewClient((Activity) context, new WebViewListenerAdapter() {
            @Override
            public void onPageFinished(WebView wv, String url) {
                super.onPageFinished(wv, url);
                // The fade runs from 0 to 1 over 300 ms, starting from the alpha of 0 that
                // onPageStarted set.
                ObjectAnimator animator = ObjectAnimator.ofFloat(webView, "alpha", 0f, 1f);
                animator.setDuration(300);
                animator.start();
                ProgressDialogUtil.dismissProgressDialog((Activity) context);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // The parameter shadows the field, so the outer instance's webView is named
                // explicitly to hide it before the fade-in.
                WebContentDialog.this.webView.setAlpha(0f);
                ProgressDialogUtil.showProgressDialogCancelable((Activity) context, true);
            }
        }), null, false);

        //退出弹窗
        jsController.registerHandler(new ExitWebViewHandler() {
            @Override
            public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge controller) {
                dismiss();
            }
        });

        //分享弹窗
        jsController.registerHandler(new ShareJsHandler(this, null, null));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // jsController is null only if bridge creation never completed.
        if (jsController != null) {
            jsController.destroy();
        }
    }

    @Override
    public void onShareBtnClicked(String channel, int type, String params, ShareFrom shareFrom) {
        String shareChannelName = StatisticsUtil.getChannelName(channel, type);
        // When no channel name resolves, the fixed index 99 is sent to the page instead of a
        // looked-up share type index.
        if (!TextUtils.isEmpty(shareChannelName)) {
            ExecuteJsUtil.notifyShareClick(webView, StatisticsUtil.getShareTypeIndex(shareChannelName), params);
        } else {
            ExecuteJsUtil.notifyShareClick(webView, 99, params);
        }
    }

    @Override
    public void onShareFailed(String platformType, int funcType, String shareType, int shareFrom, int errorCode, String errorMsg) {
        // Result events send 0 for failure and 1 for success; errorCode and errorMsg are not
        // forwarded.
        ExecuteJsUtil.notifyShareResult(webView, 0, platformType, funcType, shareType, shareFrom);
    }

    @Override
    public void onShareSuccess(String platformType, int funcType, String shareType, int shareFrom) {
        // Same call as onShareFailed, but with 1 as the result value.
        ExecuteJsUtil.notifyShareResult(webView, 1, platformType, funcType, shareType, shareFrom);
    }
}
