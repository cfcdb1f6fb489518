/*
 * Shows a web page in a popup through a YXWebView wired to a JS bridge. show builds the view,
 * registers handlers for closing, show state and sharing, and passes the view and the bridge to
 * the listener. Page progress, page titles and the show-state handler then decide whether the
 * controller is told the popup is ready, or whether a failure is reported and the popup dismissed.
 * Share callbacks show a toast and pass the result back to the page through script calls.
 * destroyView releases both the view and the bridge.
 */
package popup4;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.chinaums.pppay.R;
import com.netease.jsbridge.JSMessage;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.common.talnolor.util.log.TrafficMonitor;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.ShareJsHandler;
import com.netease.yanxuan.module.activitydlg.others.jshandler.SetPopWindowShowJsHandler;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.talnolor.statistics.apm.H5DlgFailedModel;

import app.jsbridge.JsBridge;
import toast.Toaster;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import jsbridge2.JsBridgeAction;
import jsbridge2.JsBridgeManager;
import jsbridge2.DefaultWebViewListener;
import jsbridge2.JsWebViewListener;
import bridge.JsBridgeFactory;

public class WebPopup extends BasePopup implements SetPopWindowShowJsHandler.PopWindowShowListener, ShareListener {
  public YXWebView webView;
  public JsBridgeManager jsBridge;

  @Override
  public void createViewWithContext(Context context, boolean isFromDialog) {
    webView = new YXWebView(context);
    webView.setBackgroundColor(ResourceUtil.getColor2(R.color.transparent));
    webView.enableZoom();
    // This must run after webView is assigned, because setup passes the view to the bridge factory
    // and to the listener.
    setupWebView(isFromDialog);
  }

  @Override
  public void destroyView() {
    // Detaching the view from its parent before destroying it, then nulling both fields, makes a
    // second call do nothing.
    if (webView != null) {
      ViewParent parent = webView.getParent();
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(webView);
      }
      webView.removeAllViews();
      webView.destroy();
      webView = null;
    }

    if (jsBridge != null) {
      jsBridge.destroy();
      jsBridge = null;
    }
  }

  @Override
  public void onPopWindowShowChanged(boolean pop) {
    // A true value from the page counts as ready whatever the mode is; false is reported as
    // failure code 3 with an empty message.
    if (pop) {
      notifyReady();
    } else {
      //非pop状态 即为 dismiss状态
      reportFailure(getUrl(), "3", "");
    }
  }

  /**
   * Requires context to be an Activity, as stored by show. The boolean is passed on to the bridge
   * factory as availableJs.
   */
  public final void setupWebView(boolean availableJs) {
    JsWebViewListener eventListener = createWebListener();
    PopupWebViewClient webViewClient =
        new PopupWebViewClient((Activity) context, eventListener);
    jsBridge = JsBridgeFactory.create(((Activity) context), webView, webViewClient, eventListener, availableJs);
    // The exitWebView action lets the page close the popup through the controller's dismiss.
    jsBridge.addHandler(new JsBridgeAction() {
      @Override
      public String getActionName() {
        return "exitWebView";
      }

      @Override
      public void handle(JSMessage message, Activity activity, YXWebView web, JsBridge bridge) {
        WebPopup.this.dismiss();
      }
    });
    // This popup itself receives the show-state changes and share events from these two handlers.
    jsBridge.addHandler(new SetPopWindowShowJsHandler(this));
    jsBridge.addHandler(new ShareJsHandler(this, null, null));

    // The listener hears of the new view only if it is set before show, because this call is made
    // once, during setup.
    if (getListener() != null) {
      getListener().onWebViewReady(webView, jsBridge);
    }
  }

  @Override
  public View createView() {
    return webView;
  }

  @Override
  public void loadUrl(String url) {
    webView.loadUrl(url);
  }

  public class PopupWebViewClient extends YXWebViewClient {

    public PopupWebViewClient(Activity activity, PageListener pageListener) {
      super(activity, pageListener);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      boolean result = super.shouldOverrideUrlLoading(view, url);

      // Only URLs the base client already overrode are forwarded, and only when their scheme is
      // "talnolor". The result is returned unchanged.
      if (result) {
        if (!TextUtils.isEmpty(url) && TextUtils.equals(Uri.parse(url).getScheme(), "talnolor")
            && WebPopup.this.getListener() != null) {
          WebPopup.this.getListener().onUrlIntercepted(view, url);
        }
      }

      return result;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
    }
  }

  public final JsWebViewListener createWebListener() {
    return new DefaultWebViewListener() {
      @Override
      public void onProgressCompleted(WebView view, String url) {
        super.onProgressCompleted(view, url);
        // In mode 1, only the page's show-state call with true triggers ready. In any other mode,
        // ready is also notified once progress completes.
        if (getMode() != 1) {
          notifyReady();
        }
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        if (null != title) {
          // Matching ignores case, so a title such as "404 Not Found" reports failure code 2 and,
          // while the popup is not enabled, dismisses it.
          String lowTitle = title.toLowerCase();
          if (lowTitle.contains("error") || lowTitle.contains("not found")) {
            reportFailure(view.getUrl(), "2", "PopWindow WebView onReceivedTitle error and dismiss without showing. title error or not found");
          }
        }
      }
    };
  }


  @Override
  public void onShareBtnClicked(String channelName, int platformId, String from, ShareFrom shareFrom) {
    // Channels that have no known share type are reported to the page as platform id 99.
    String shareType = ShareUtil.getShareTypeName(channelName, platformId);
    if (!TextUtils.isEmpty(shareType)) {
      ExecuteJsUtil.notifyShareClick(webView, ShareUtil.getPlatformIdForShareType(shareType), from);
    } else {
      ExecuteJsUtil.notifyShareClick(webView, 99, from);
    }
  }

  @Override
  public void onShareSuccess(String channelName, int platformId, String from, int resultCode) {
    Toaster.showResId(com.qiyukf.unicorn.R.string.share_success);
    // The page is told 1 for success here and 0 in onShareFailed, along with the channel,
    // platform, source and result code.
    ExecuteJsUtil.notifyShareResult(webView, 1, channelName, platformId, from, resultCode);
  }

  @Override
  public void onShareFailed(String name, int platformId, String from, int resultCode, int result, String message) {
    ToastUtils.show(com.qiyukf.unicorn.R.string.share_failure);
    ExecuteJsUtil.notifyShareResult(webView, 0, name, platformId, from, resultCode);
  }

  public final void reportFailure(String url, String code, String msg) {
    // Failures are logged and dismissed only while the popup is not enabled; once it is enabled,
    // this method does nothing.
    if (!isEnabled()) {
      FeedbackLog.reportCrash(msg);
      H5DlgFailedModel model = new H5DlgFailedModel();
      model.url = url;
      model.code = code;
      model.msg = msg;
      TrafficMonitor.getInstance().record(model);
      // dismiss goes through the controller and does nothing without one, but the APM record below
      // is still written.
      dismiss();
      H5DlgFailedModel.apmRecord(model);
    }
  }
}
