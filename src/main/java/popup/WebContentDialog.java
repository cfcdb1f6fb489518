/*
 * Full-screen dialog showing a web page inside a bridge-enabled web view. During base
 * construction, addContent builds the screen-sized, transparent web view and its bridge, and
 * loadContent then opens the string as a URL. While a page loads, the view stays hidden behind a
 * loading dialog and fades in once it is done. Through bridge handlers the page can close the
 * dialog or start a share, and share outcomes are reported back to it via script calls. Dismissal
 * closes the bridge.
 */
package popup;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.dialog.LoadingDialogHelper;

import app.util.ScreenUtils2;

import app.account.UserSession;

import cookie.UrlOpener;

import jsbridge2.JsBridgeManager;
import jsbridge2.DefaultWebViewListener;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ExitWebViewHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;

import app.jsbridge.JsBridge;

import bridge.JsBridgeFactory;

public class WebContentDialog extends BaseWebDialog implements ShareListener {
    public YXWebView webView;
    public JsBridgeManager pageController;

    public WebContentDialog(Context context, String htmlContent) {
        super(context, htmlContent);
    }

    @Override
    public void addContent(ViewGroup parent) {
        webView = new YXWebView(context);
        // Sized to the full screen in pixels rather than to the parent.
        parent.addView(webView, new FrameLayout.LayoutParams(ScreenUtils2.getScreenWidth(), ScreenUtils2.getScreenHeight()));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setFitsSystemWindows(true);
        // Needs webView to be set, so it must follow its creation.
        initPageController();
    }

    @Override
    public void loadContent(String htmlContent) {
        // The string goes with the session cookie map to UrlOpener before the web view loads it as
        // a URL.
        UrlOpener.open(context, htmlContent, UserSession.getCookieMap());
        webView.loadUrl(htmlContent);
    }

    public final void initPageController() {
        // The context is cast to Activity here and in the page callbacks, so this dialog must be
        // built with an Activity context or a ClassCastException follows.
        pageController = JsBridgeFactory.create((Activity) context,
                webView,
                new YXWebViewClient((Activity) context, new DefaultWebViewListener() {
                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        super.onPageFinished(webView, url);
                        // Fades the page in over 300 ms from the zero alpha set at page start,
                        // then hides the loading dialog shown at that point.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(WebContentDialog.this.webView, "alpha", 0f, 1f);
                        animator.setDuration(300);
                        animator.start();
                        LoadingDialogHelper.hideLoading((Activity) context);
                    }

                    @Override
                    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                        super.onPageStarted(webView, url, favicon);
                        // Hidden until onPageFinished fades it in.
                        WebContentDialog.this.webView.setAlpha(0f);
                        LoadingDialogHelper.showLoading((Activity) context, true);
                    }
                }), null, false);
        pageController.addHandler(new ExitWebViewHandler() {
            @Override
            public void handle(JSMessage message, Activity activity, YXWebView view, JsBridge jsBridge) {
                // A page request to exit closes this dialog, which in turn closes the bridge
                // through onDismiss.
                WebContentDialog.this.dismiss();
            }
        });
        // This dialog is the share listener, so share outcomes come back through the methods
        // below.
        pageController.addHandler(new ShareJsHandler(this, null, null));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (pageController != null) {
            pageController.close();
        }
    }


    @Override
    public void onShareBtnClicked(String shareLink, int location, String imageUrl, ShareFrom shareFrom) {
        // When no share type name is found, the platform id is not looked up and 99 is sent
        // instead.
        String shareTypeName = ShareUtil.getShareTypeName(shareLink, location);
        if (!TextUtils.isEmpty(shareTypeName)) {
            ExecuteJsUtil.notifyShareClick(webView, ShareUtil.getPlatformIdForShareType(shareTypeName), imageUrl);
        } else {
            ExecuteJsUtil.notifyShareClick(webView, 99, imageUrl);
        }
    }

    @Override
    public void onShareFailed(String shareLink, int location, String imageUrl, int errorMsgRes, int errorCode, String errorMsg) {
        // Reports status 0 with the error message resource, while success reports 1 with the
        // platform type.
        ExecuteJsUtil.notifyShareResult(webView, 0, shareLink, location, imageUrl, errorMsgRes);

    }

    @Override
    public void onShareSuccess(String shareLink, int location, String imageUrl, int platformType) {
        ExecuteJsUtil.notifyShareResult(webView, 1, shareLink, location, imageUrl, platformType);

    }
}
