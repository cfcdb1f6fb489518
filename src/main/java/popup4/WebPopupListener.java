package popup4;

import android.webkit.WebView;
import android.widget.PopupWindow;

import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import jsbridge2.JsBridgeManager;

/**
 * Callbacks from WebPopup; also serves as a PopupWindow dismiss listener.
 */
public interface WebPopupListener extends PopupWindow.OnDismissListener {
  /**
   * WebPopup calls this only for overridden URLs with the "talnolor" scheme.
   */
  void onUrlIntercepted(WebView webView, String url);

  void onResult(String result, boolean status);

  /**
   * YXWebView init over
   */
  void onWebViewReady(YXWebView webView, JsBridgeManager jsBridgeManager);
}
