/*
 * Loads a web page into the base dialog as its full-screen content. addContent, called from the
 * base constructor, creates the web view and sets up a JS bridge controller with page-load
 * callbacks, an exit handler and a share handler; bindData then loads the URL for type 8 only.
 * While a page loads it is hidden behind a progress dialog, and it fades in once loading finishes.
 * Dismissing the dialog destroys the controller, and share callbacks report back to the page
 * through ExecuteJsUtil.
 */
package customerinfo.dialog;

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
import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.talnolor.share.ShareFrom;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.talnolor.statistics.StatisticsUtil;

import app.jsbridge.JsBridge;
import app.jsbridge.handler.ExitWebViewHandler;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ScreenUtil;
import app.webview.chrome.WebViewClientFactory;
import com.netease.talnolor.share.listener.ShareListener;
import webview.jsbridge.handler.JsBridgeHandler;
import webview.jsbridge.handler.WebViewListenerAdapter;

public class WebCustomInfoDialog extends BaseCustomInfoDialog implements ShareListener {

    /**
     * Neither field has an initializer because both are assigned in addContent during the super
     * constructor, and an initializer would reset them once that constructor returns.
     */
    public YXWebView webView;

    public JsBridgeHandler webController;

    public WebCustomInfoDialog(Context context, CustomInfoVO customInfo) {
        super(context, customInfo);
    }

    public static YXWebView getWebView(WebCustomInfoDialog dialog) {
        return dialog.webView;
    }

    @Override
    public void addContent(ViewGroup container) {
        webView = new YXWebView(context);
        // Sized to the screen's pixel width and height rather than matching the container.
        container.addView(webView, new FrameLayout.LayoutParams(
                ScreenUtil.getScreenWidth(),
                ScreenUtil.getScreenHeight()
        ));
        webView.setBackgroundColor(0x00000000);
        webView.setFitsSystemWindows(true);
        setupWebView();
    }

    @Override
    public void bindData(CustomInfoVO customInfo) {
        // Any other type, or a null customInfo, leaves the web view empty.
        if (customInfo != null && customInfo.type == 8){
            webView.loadUrl(customInfo.url);
        }
    }


    public final void setupWebView() {
        // Casting context to Activity means the dialog must be created from an Activity; any other
        // Context throws ClassCastException here.
        webController = WebViewClientFactory.create(
                (Activity) context,
                webView,
                new YXWebViewClient((Activity) context, new WebViewListenerAdapter() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Pairs with onPageStarted: the view goes from alpha 0 back to 1 over 300
                        // ms once loading ends.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                                getWebView(WebCustomInfoDialog.this), "alpha", 0.0f, 1.0f);
                        objectAnimator.setDuration(300);
                        objectAnimator.start();
                        ProgressDialogUtil.dismissProgressDialog((Activity) context);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        getWebView(WebCustomInfoDialog.this).setAlpha(0.0f);
                        ProgressDialogUtil.showProgressDialogCancelable((Activity) context, true);
                    }
                }),
                null,
                false
        );
        webController.registerHandler(new ExitWebViewHandler() {
            @Override
            public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
                // The page's exit request closes the dialog, which in turn fires onDismiss and
                // destroys the controller.
                WebCustomInfoDialog.this.dismiss();
            }
        });
        // Passing this as the ShareListener routes share outcomes to the three methods below.
        webController.registerHandler(new ShareJsHandler(this, null, null));
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        if (webController != null) {
            webController.destroy();
        }
    }


    @Override
    public void onShareBtnClicked(String platform,int shareType,String dataType, ShareFrom shareFrom) {
        // A known channel is turned into its share index; an empty channel name falls back to the
        // fixed index 99.
        String channelName = StatisticsUtil.getChannelName(platform, shareType);
        if (!TextUtils.isEmpty(channelName)) {
            ExecuteJsUtil.notifyShareClick(webView, StatisticsUtil.getShareTypeIndex(channelName), dataType);
        } else {
            ExecuteJsUtil.notifyShareClick(webView, 99, dataType);
        }
    }

    @Override
    public void onShareSuccess(String platform,int shareType,String dataType,int from) {
        // Status 1 reports success here, and 0 reports failure in onShareFailed.
        ExecuteJsUtil.notifyShareResult(webView,1,platform,shareType,dataType,from);
    }

    @Override
    public void onShareFailed(String platform,int shareType,String dataType,int type,int error,String errorMessage) {
        ExecuteJsUtil.notifyShareResult(webView,0,platform,shareType,dataType,type);

    }
}
