package bridge;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import jsbridge2.JsBridgeManager;
import jsbridge2.JsWebViewListener;

/**
 * Sets up a web view's JS bridge: its client, its chrome client and the handler dispatch.
 */
public class JsBridgeFactory {

    public static JsBridgeManager create(@NonNull Activity activity, @NonNull YXWebView webView,
                                         @Nullable YXWebViewClient webViewClient,
                                         @Nullable JsWebViewListener listener, boolean showErrorToast) {
        return new JsBridgeManager(activity, webView, webViewClient, listener, showErrorToast);
    }
}
