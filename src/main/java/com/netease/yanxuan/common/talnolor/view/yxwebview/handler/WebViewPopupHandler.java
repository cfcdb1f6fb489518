/*
 * Shows a popup window that loads a web page when the page sends "onWebViewNeedPopup" with
 * toastType 1 and a non-empty toastUrl. Other toast types are reported as unknown. The window is
 * created only when the activity is both an ActivityHolder and an AppCompatActivity; otherwise the
 * request is silently dropped.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import com.netease.jsbridge.JSMessage;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.common.talnolor.view.transwebview.TransWebViewWindow;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.search.model.TimeStampModel;

import org.json.JSONException;
import org.json.JSONObject;

import popup.ActivityHolder;
import braterel.ActivityProxy;
import braterel.BrateRelHandler;

/**
 * webView弹出对话框时的js通知
 */
public class WebViewPopupHandler extends JsBridgeAction {

    /**
     * A single instance per handler: each popup overwrites its timeStamp, and the same object is
     * given to every proxy.
     */
    public TimeStampModel timeStampModel = new TimeStampModel();

    @Override
    public void handle(JSMessage jsMessage, Activity activity,
                       YXWebView yxWebView, JsBridge jsBridge) {
        String params = jsMessage.params;
        if (TextUtils.isEmpty(params)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            // getInt throws JSONException when "toastType" is missing or not numeric, so such
            // messages end in the first catch.
            int toastType = jsonObject.getInt("toastType");
            if (toastType == 1) {
                String toastUrl = jsonObject.getString("toastUrl");
                if (TextUtils.isEmpty(toastUrl)) {
                    return;
                }
                if (activity instanceof ActivityHolder && activity instanceof AppCompatActivity) {
                    AppCompatActivity myActivity = (AppCompatActivity) activity;
                    ActivityHolder holder = (ActivityHolder) activity;
                    showPopup(toastUrl, myActivity, holder);
                }
            } else {
                FeedbackLog.reportCrash("unknown popup show:" + toastType);
            }
        } catch (JSONException e) {
            LogUtil.reportException(e);
        } catch (Throwable t) {
            LogUtil.reportException(t);
        }
    }

    public final void showPopup(String url, AppCompatActivity activity, ActivityHolder holder) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The proxy and handler each receive the window after it is created, because create needs
        // both of them as arguments; this ties the three together in both directions before the
        // URL loads.
        ActivityProxy proxy = new ActivityProxy(holder);
        BrateRelHandler handler = new BrateRelHandler(activity);
        TransWebViewWindow window = TransWebViewWindow.create(activity, proxy, true, handler);
        handler.setWindow(window);
        proxy.setWindow(window);
        // loadUrl returns the time stamp that is stored here and then passed to the proxy once
        // loading has started.
        timeStampModel.timeStamp = window.loadUrl(url);
        handler.cancelBonus();
        proxy.setTimeStamp(timeStampModel);
    }

    @Override
    public String getActionName() {
        return "onWebViewNeedPopup";
    }
}
