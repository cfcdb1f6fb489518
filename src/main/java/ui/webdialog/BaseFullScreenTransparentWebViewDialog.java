/*
 * Shows a web page in a full-screen dialog with a transparent background and a close button in the
 * top right. The constructor builds everything at once: the web view is created, bridged to
 * JavaScript, given the session cookies and told to load the URL before the dialog exists, so
 * loading begins before show is called. The page fades in when it finishes. It can close the
 * dialog or open native sharing through bridge handlers, and share outcomes are reported back to
 * it. Dismissing the dialog releases the bridge.
 */
package ui.webdialog;

import android.animation.Animator;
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

import jsbridge2.JsBridgeManager;
import jsbridge2.DefaultWebViewListener;

import app.dialog.LoadingDialogHelper;

import app.jsbridge.JsBridge;

import app.util.ResourceUtil;

import app.account.UserSession;

import cookie.UrlOpener;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ExitWebViewHandler;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;

import dialog3.PopupView;

import bridge.JsBridgeFactory;

/**
 * 描述:带H5的透明背景弹框
 */
public class BaseFullScreenTransparentWebViewDialog implements PopupView, DialogInterface.OnDismissListener, ShareListener {

    public YXWebView webView;
    public Dialog dialog;
    public Context context;
    public JsBridgeManager jsController;
    public String url;
    public ImageView closeButton;

    public BaseFullScreenTransparentWebViewDialog(Context context, String url) {
        super();
        // Context and url must be assigned before setupViews, because addWebView reads both.
        this.context = context;
        this.url = url;
        setupViews(context);
    }

    /**
     * Does nothing when no dialog exists; otherwise the dismissal triggers onDismiss, which
     * releases the bridge.
     */
    public void dismissPopup() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void setupViews(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        // The web view is added first, so the close button added later draws on top of it.
        addWebView(frameLayout);
        closeButton = new ImageView(context);
        closeButton.setImageResource(R.mipmap.all_delete_popup_ic);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins come from shared dimension resources: 15dp from the right and 35dp from the
        // top.
        params.rightMargin = ResourceUtil.getDimensionPixelSize(com.qiyukf.unicorn.R.dimen.size_15dp);
        params.topMargin = ResourceUtil.getDimensionPixelSize(com.qiyukf.unicorn.R.dimen.size_35dp);
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        frameLayout.addView(closeButton, params);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });
        dialog = createDialog(frameLayout);
    }

    /**
     * Context must be an Activity, because initJsBridge casts it.
     */
    public void addWebView(ViewGroup frameLayout) {
        webView = new YXWebView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(webView, params);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setFitsSystemWindows(true);
        // The bridge and its page-load callbacks are attached before loadUrl, so they are in place
        // for the first load.
        initJsBridge();
        // Runs before loadUrl so the session cookies are in place for the first page request.
        UrlOpener.syncCookies(context, url, UserSession.getCookieMap());
        webView.loadUrl(url);
    }


    public final Dialog createDialog(View customView) {
        // The dialog uses the content view's context and a custom style, and this object registers
        // as its dismiss listener.
        dialog = new Dialog(customView.getContext(), R.style.dialog_good_custom_info);
        dialog.setContentView(customView);
        dialog.setOnDismissListener(this);
        return dialog;
    }

    public final void initJsBridge() {
        // Both Activity casts require the constructor's context to be an Activity; any other
        // context throws ClassCastException here.
        jsController = JsBridgeFactory.create((Activity) context, webView, new YXWebViewClient((Activity) context, new DefaultWebViewListener() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fades the web view from invisible to opaque over 300 ms once the page finishes,
                // then hides the loading indicator shown in onPageStarted.
                Animator fadeAnim = ObjectAnimator.ofFloat(webView, "alpha", 0f, 1f);
                fadeAnim.setDuration(300);
                fadeAnim.start();
                LoadingDialogHelper.dismissLoading((Activity) context);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Hides the web view and shows a loading indicator while a page loads;
                // onPageFinished reverses both.
                webView.setAlpha(0f);
                LoadingDialogHelper.showLoading((Activity) context, true);
            }
        }), null, false);

        // Lets the page close the dialog through the exit handler.
        jsController.registerHandler(new ExitWebViewHandler() {
            @Override
            public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge jsBridge) {
                dismissPopup();
            }
        });

        //H5调原生分享组件
        jsController.registerHandler(new ShareJsHandler(this, null, null));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Releasing the bridge on dismissal ties its lifetime to the dialog's.
        if (jsController != null) {
            jsController.release();
        }
    }

    @Override
    public void onShareBtnClicked(String channel, int channelType, String shareType, ShareFrom from) {
        // Maps the channel and type to a platform name. A non-empty name is converted to its
        // platform id for the page; an empty name is reported as id 99.
        String platform = ShareUtil.getShareTypeName(channel, channelType);
        if (!TextUtils.isEmpty(platform)) {
            ExecuteJsUtil.notifyShareClick(webView, ShareUtil.getPlatformIdForShareType(platform), shareType);
        } else {
            ExecuteJsUtil.notifyShareClick(webView, 99, shareType);
        }
    }

    /**
     * 显示弹窗
     */
    @Override
    public void show() {
        if (dialog != null) {
            // Lets the content lay out behind the status bar and makes the bar transparent, so the
            // page fills the whole screen.
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            dialog.getWindow()
                    .setStatusBarColor(Color.TRANSPARENT);
            dialog.show();
        }
    }

    /**
     * 弹窗是否在展示
     */
    @Override
    public boolean isShowing() {
        // False until a dialog exists and is showing.
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onShareFailed(String channel, int channelType, String shareType, int code, int errorCode, String errorMsg) {
        // Share results go back to the page with 0 for failure and 1 for success, plus the
        // channel, type and code; the error code and message are not passed on.
        ExecuteJsUtil.notifyShareResult(webView, 0, channel, channelType, shareType, code);
    }

    @Override
    public void onShareSuccess(String channel, int channelType, String shareType, int code) {
        ExecuteJsUtil.notifyShareResult(webView, 1, channel, channelType, shareType, code);
    }
}
