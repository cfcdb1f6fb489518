/*
 * Shows a web page in a full-screen, transparent dialog with a close button overlaid at the top
 * right. The constructor builds everything at once: a frame holding the web view, which gets its
 * JS bridge and session cookies and starts loading the URL, then the close button and the dialog.
 * While a page loads, the web view is invisible and a cancelable progress dialog shows; when
 * loading finishes, the web view fades in. The close button or a page's exit bridge call dismisses
 * the dialog, and each dismissal destroys the bridge. Share callbacks are reported back to the
 * page through script calls.
 */
package app.cart.dialog.fullscreen;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.R;
import com.netease.talnolor.share.ShareFrom;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.talnolor.statistics.StatisticsUtil;

import customerinfo.dialog.ShowableDialog;

import com.netease.talnolor.share.listener.ShareListener;

import app.util3.ResourceUtil;

import app.web.cookie.CookieUtil;

import app.prefs.accessors.UserSession2;

import app.ui.dialog2.ProgressDialogUtil;

import app.webview.chrome.WebViewClientFactory;

import app.jsbridge.JsBridge;

import app.jsbridge.handler.ExitWebViewHandler;

import webview.jsbridge.handler.JsBridgeHandler;

import webview.jsbridge.handler.WebViewListenerAdapter;

/**
 * 全屏的webview弹窗
 */
public class FullScreenWebViewDialog implements ShowableDialog, DialogInterface.OnDismissListener, ShareListener {
    public String url;
    public Context context;

    public Dialog dialog;

    public JsBridgeHandler jsBridgeController;

    public YXWebView webView;
    public ImageView closeButton;

    /**
     * context and url must be assigned before initViews, because addWebView reads both to build
     * the web view, set cookies and load the page.
     */
    public FullScreenWebViewDialog(Context context, String url) {
        this.context = context;
        this.url = url;
        initViews(context);
    }

    public final void initViews(Context context) {
        // The web view is added before the close button, so the button draws above it in the
        // frame.
        FrameLayout decorView = new FrameLayout(context);
        addWebView(decorView);
        closeButton = new ImageView(context);
        closeButton.setImageResource(R.mipmap.all_delete_popup_ic);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp);
        layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_35dp);
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        decorView.addView(closeButton, layoutParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        // createDialog already assigns the dialog field itself, and its return value is stored
        // here again.
        dialog = createDialog(decorView);
    }

    public void addWebView(ViewGroup decorView) {
        webView = new YXWebView(context);
        decorView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setFitsSystemWindows(true);
        initJsBridge();
        // Cookies for this URL are written before loadUrl, so the first request already has the
        // session cookies.
        CookieUtil.setCookies(context, url, UserSession2.getCookies());
        webView.loadUrl(url);
    }

    public final Dialog createDialog(View decorView) {
        dialog = new Dialog(decorView.getContext(), R.style.dialog_good_custom_info);
        dialog.setContentView(decorView);
        dialog.setOnDismissListener(this);
        return dialog;
    }

    public void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public final void initJsBridge() {
        // The casts require the context to be an Activity; any other Context throws
        // ClassCastException while the constructor runs.
        jsBridgeController = WebViewClientFactory.create((Activity) context, webView, new YXWebViewClient((Activity) context, new WebViewListenerAdapter() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                //加载完成前先隐藏webview
                FullScreenWebViewDialog.this.webView.setAlpha(0);
                // Each page start shows a cancelable progress dialog, which onPageFinished hides
                // again.
                ProgressDialogUtil.showProgressDialogCancelable((Activity) context, true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //由0到1的渐变效果
                ObjectAnimator alpha = ObjectAnimator.ofFloat(FullScreenWebViewDialog.this.webView, "alpha", 0f, 1f);
                alpha.setDuration(300);
                alpha.start();
                ProgressDialogUtil.dismissProgressDialog((Activity) context);
            }
        }), null, false);
        // This override makes a page's exit request do nothing but dismiss this dialog.
        jsBridgeController.registerHandler(new ExitWebViewHandler() {
            @Override
            public void handle(JSMessage jsMessage, Activity activity, YXWebView webView, JsBridge jsBridge) {
                //关闭弹窗
                dismissDialog();
            }
        });
        // This object is passed as the share listener, so share results arrive in the onShare
        // callbacks below.
        jsBridgeController.registerHandler(new ShareJsHandler(this, null, null));
    }

    @Override
    public void show() {
        if (null != dialog) {
            // These flags let the content extend under the status bar, which is made transparent
            // just before showing.
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            dialog.show();
        }
    }

    @Override
    public boolean isShowing() {
        return null != dialog && dialog.isShowing();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The bridge is destroyed on every dismissal, whatever triggered it.
        if (jsBridgeController != null) {
            jsBridgeController.destroy();
        }
    }

    @Override
    public void onShareSuccess(String key, int channelType, String url, int shareType) {
        // Result code 1 tells the page that sharing succeeded; onShareFailed sends 0 with the same
        // fields and drops the reason and message.
        ExecuteJsUtil.notifyShareResult(webView, 1, key, channelType, url, shareType);

    }

    @Override
    public void onShareFailed(String key, int channelType, String url, int shareType, int reason, String errMsg) {
        ExecuteJsUtil.notifyShareResult(webView, 0, key, channelType, url, shareType);
    }

    @Override
    public void onShareBtnClicked(String key, int funcType, String url, ShareFrom shareFrom) {
        // A channel with an empty name is reported to the page as index 99; otherwise its name is
        // mapped to a share type index.
        String channelName = StatisticsUtil.getChannelName(key, funcType);
        if (!TextUtils.isEmpty(channelName)) {
            int channelTypeIndex = StatisticsUtil.getShareTypeIndex(channelName);
            ExecuteJsUtil.notifyShareClick(webView,channelTypeIndex, url);
        } else {
            ExecuteJsUtil.notifyShareClick(webView,99,url);
        }
    }

}
