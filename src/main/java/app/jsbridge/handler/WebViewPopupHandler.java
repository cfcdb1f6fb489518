/*
 * Shows a popup when a page requests one. handle parses toastType and toastUrl from the JSON
 * parameters. For type 1 with a URL, showPopup opens that URL in a TransWebViewWindow wired to a
 * search-bonus proxy and share handler. Other types are only logged, and parse failures are
 * reported.
 */
package app.jsbridge.handler;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.search.model.TimeStampModel;

import app.feedback.log.FeedbackUtil;
import webview.jsbridge.handler.JsApiHandler;
import app.util3.LogUtils2;
import activitydialog.DialogContainer;
import search.bonus.SearchBonusShareHandler;
import search.bonus.SearchBonusWindowProxy;
import app.jsbridge.JsBridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * web端弹框控制
 */
public class WebViewPopupHandler extends JsApiHandler {
    /**
     * Reused across calls; each popup overwrites its timeStamp with the value returned by loadUrl.
     */
    public TimeStampModel popupModel = new TimeStampModel();

    @Override
    public void handle(JSMessage message, Activity mActivity, YXWebView webView, JsBridge jsBridge) {
        String popupData = message.params;
        if (TextUtils.isEmpty(popupData)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(popupData);
            // getInt throws when toastType is missing or not a number, and that lands in the
            // JSONException catch below.
            int toastType = json.getInt("toastType");
            //只处理动态h5弹框
            if (toastType != 1) {
                FeedbackUtil.logAndSave("unknown popup show:" + toastType);
            } else {
                String url = json.getString("toastUrl");
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // The activity must be both a DialogContainer and an AppCompatActivity; otherwise
                // the popup is skipped without notice.
                if (mActivity instanceof DialogContainer && mActivity instanceof AppCompatActivity) {
                    showPopup(url, (AppCompatActivity) mActivity, (DialogContainer) mActivity);
                }
            }
        } catch (JSONException e) {
            LogUtils2.reportException(e);
        } catch (Throwable t) {
            LogUtils2.reportException(t);
        }
    }

    public final void showPopup(String url, AppCompatActivity mActivity, DialogContainer container) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        SearchBonusWindowProxy windowProxy = new SearchBonusWindowProxy(container);
        SearchBonusShareHandler handler = new SearchBonusShareHandler(mActivity);
        // The window, the proxy and the share handler refer to one another. Both setWindow calls
        // wire them together before the URL is loaded.
        TransWebViewWindow window = TransWebViewWindow.create(mActivity, windowProxy, true, handler);
        handler.setWindow(window);
        windowProxy.setWindow(window);

        popupModel.timeStamp = window.loadUrl(url);
        // Bonus is disabled only after loading starts; the proxy then receives the model carrying
        // the new timestamp.
        handler.disableBonus();
        windowProxy.onTimeStamp(popupModel);
    }

    @Override
    public String getHandlerName() {
        return "onWebViewNeedPopup";
    }
}
