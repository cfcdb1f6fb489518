/*
 * Fills the base dialog with a full-screen web view that loads a page URL from the info object and
 * talks to the page through a JS bridge. While a page loads, the web view is transparent and a
 * loading dialog is shown. When the page finishes, it fades in over 300 ms. The page can close the
 * dialog or start sharing through the bridge, share clicks and results go back to it as JS calls,
 * and any dismissal destroys the bridge.
 */
package dialog3;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import jsbridge2.JsBridgeManager;
import jsbridge2.DefaultWebViewListener;

import app.dialog.LoadingDialogHelper;
import app.jsbridge.JsBridge;
import util.ScreenUtils2;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ExitWebViewHandler;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;

import bridge.JsBridgeFactory;

public class WebCustomInfoDialog extends BaseCustomInfoDialog implements ShareListener {

    public YXWebView webView;
    public JsBridgeManager bridge;

    public WebCustomInfoDialog(Context context, CustomInfoVO customInfoVO) {
        super(context, customInfoVO);
    }

    @Override
    public void bindData(CustomInfoVO customInfoVO) {
        if (customInfoVO == null) {
            return;
        }
        // 8: web page popup
        if (customInfoVO.type == 8) {
            // webView already exists here because the base constructor calls addContent before
            // bindData; any other type leaves the view blank.
            webView.loadUrl(customInfoVO.url);
        }

    }

    @Override
    public void addContent(final ViewGroup wrapper) {
        webView = new YXWebView(context);
        wrapper.addView(webView, new FrameLayout.LayoutParams(ScreenUtils2.getScreenWidth(), ScreenUtils2.getScreenHeight()));
        // A zero color is fully transparent, so whatever lies behind shows through until the page
        // draws.
        webView.setBackgroundColor(0);
        webView.setFitsSystemWindows(true);
        setupWebView();
    }

    public final void setupWebView() {
        // The context is cast to Activity here and in the callbacks, so this dialog must be
        // created from an Activity.
        YXWebViewClient webViewClient = new YXWebViewClient((Activity) context, new DefaultWebViewListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Hides the view while loading, so the fade in onPageFinished starts from
                // transparent.
                webView.setAlpha(0);
                LoadingDialogHelper.show((Activity) context, true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fades the view in from alpha 0 to 1 over 300 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(webView, "alpha", 0, 1);
                animator.setDuration(300);
                animator.start();
                LoadingDialogHelper.dismiss((Activity) context);
            }
        });
        bridge = JsBridgeFactory.create((Activity) context, webView, webViewClient, null, false);
        bridge.addHandler(new ExitWebViewHandler() {
                    @Override
                    public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
                        // When the page asks to exit, this closes the dialog, which destroys the
                        // bridge through onDismiss.
                        dismiss();
                    }
                });
        bridge.addHandler(new ShareJsHandler(this, null, null));
    }

    /**
     * Runs on every dismissal path because the base class registers this object as the dismiss
     * listener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (bridge != null) {
            bridge.destroy();
        }
    }

    @Override
    public void onShareBtnClicked(String shareClickSource, int shareType, String goodsId, ShareFrom shareFrom) {
        // When the source and type resolve to a share type name, the page gets that name's
        // platform id; otherwise it gets 99.
        String shareTypeName = ShareUtil.getShareTypeName(shareClickSource, shareType);
        if (!TextUtils.isEmpty(shareTypeName)) {
            ExecuteJsUtil.notifyShareClick(webView, ShareUtil.getPlatformIdForShareType(shareTypeName), goodsId);
        } else {
            ExecuteJsUtil.notifyShareClick(webView, 99, goodsId);
        }
    }

    @Override
    public void onShareSuccess(String shareTag, int shareType, String goodsId, int context) {
        // The result flag is 1 here and 0 on failure.
        ExecuteJsUtil.notifyShareResult(webView, 1, shareTag, shareType, goodsId, context);
    }

    @Override
    public void onShareFailed(String shareTag, int shareType, String goodsId, int code, int reason, String msg) {
        // On failure, the code goes into the last argument, the slot where success passes its int
        // context.
        ExecuteJsUtil.notifyShareResult(webView, 0, shareTag, shareType, goodsId, code);
    }
}
