/*
 * Runs face recognition for "nejStartFaceRecognition". handle stores the web view and reads a
 * token from the params. It then sends a FaceRecognitionSignRequest with this handler as the
 * callback. On success, a FaceRecognitionEvent carrying the platform data and the stored token is
 * posted on the event bus. A later FaceRecognitionResultEvent, delivered on the main thread, is
 * passed to the stored web view through ExecuteJsUtil. The constructor registers with the event
 * bus, and release unregisters, so release must be called when the page is done. A second request
 * made before the first answers overwrites token.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import com.netease.hearttouch.hteventbus.EventBusManager;
import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import app.network.ErrorHandler;
import ht.org.greenrobot.eventbus2.Subscribe;
import app.jsbridge.JsBridge;
import jsbridge2.JsBridgeAction;
import app.account.UserSession;
import app.util.JsonUtil;

import com.alibaba.fastjson.JSON;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.pay.PayMethodHelper;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.eventbus.FaceRecognitionEvent;
import com.netease.talnolor.eventbus.FaceRecognitionResultEvent;
import com.netease.talnolor.httptask.orderpay.FaceRecognitionPlatformVO;
import com.netease.talnolor.httptask.orderpay.FaceRecognitionSignRequest;
import com.netease.yanxuan.module.userpage.personal.model.FaceRecognitionJsResult;
import com.netease.yanxuan.module.userpage.personal.model.FaceRecognitionTokenModel;

import ht.org.greenrobot.eventbus2.ThreadMode;

/**
 * 人脸识别
 */
public class FaceRecognitionHandler extends JsBridgeAction implements com.netease.hearttouch.hthttp.HttpCallback, PageSelectable {

    /**
     * Set on each handle call and read when a result event arrives; it stays null until the first
     * call.
     */
    public WebView webView;

    /**
     * Saved from the params so the success callback can attach it to the posted event.
     */
    public String token;

    public FaceRecognitionHandler() {
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void handle(final JSMessage jsMessage, final Activity activity, final YXWebView yxWebView, final JsBridge jsBridge) {
        webView = yxWebView;
        startFaceRecognition(jsMessage);
    }

    public final void startFaceRecognition(final JSMessage jsMessage) {
        final String faceRecognitionToken = jsMessage.params;
        // Empty params start nothing and send no reply to the page.
        if (!TextUtils.isEmpty(faceRecognitionToken)) {
            try {
                FaceRecognitionTokenModel faceRecognitionTokenModel = JSON.parseObject(faceRecognitionToken, FaceRecognitionTokenModel.class);
                token = faceRecognitionTokenModel.token;
                // With no pay method, the request uses the primary username; otherwise it uses the
                // ursid and ursToken.
                FaceRecognitionSignRequest request = PayMethodHelper.isNoPayMethod()
                        ? new FaceRecognitionSignRequest(UserSession.getPrimaryUsername())
                        : new FaceRecognitionSignRequest(UserSession.getUrsid(), UserSession.getUrsToken());
                request.query(FaceRecognitionHandler.this);
            } catch (Throwable e) {
                LogUtil.reportError("parseObject FaceRecognitionTokenModel error :" + e);
                JsonUtil.logWebViewError("nejStartFaceRecognition", faceRecognitionToken, webView, e);
            }
        }
    }

    @Override
    public String getActionName() {
        return "nejStartFaceRecognition";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FaceRecognitionResultEvent event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }
        FaceRecognitionJsResult faceRecognitionResult = new FaceRecognitionJsResult();
        faceRecognitionResult.suggestedResult = event.result;
        ExecuteJsUtil.notifyFaceRecognitionResult(webView, faceRecognitionResult);
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String url, Object result) {
        // Results of any other type are ignored and post nothing.
        if (result instanceof FaceRecognitionPlatformVO) {
            final FaceRecognitionPlatformVO faceRecognitionPlatformVO = (FaceRecognitionPlatformVO) result;
            FaceRecognitionEvent event = new FaceRecognitionEvent();
            event.faceRecognitionPlatformVO = faceRecognitionPlatformVO;
            event.verifyToken = token;
            EventBusManager.getInstance().post(event);
        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String url, int statusCode, String reason) {
        // Errors are only shown to the user; the page gets no reply.
        ErrorHandler.showError(null, statusCode, reason, false, null);
    }

    @Override
    public void release() {
        // Unregisters what the constructor registered; without it the bus keeps delivering events
        // to this handler.
        EventBusManager.getInstance().unregister(this);
    }
}
