/*
 * Runs face recognition for a page in three steps. First, handle parses a token from the call.
 * Next, a FaceRecognitionSignTask fetches the platform parameters. On success, a
 * FaceRecognitionEvent carrying those parameters and the token is posted on the event bus. The
 * handler stays registered on the bus from construction until release. When a
 * FaceRecognitionResultEvent arrives on the main thread, the handler forwards it to the WebView
 * kept from the last call. The token and WebView fields are shared by these steps, so a second
 * call made before the first finishes replaces both.
 */
package app.jsbridge.handler;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.eventbus.FaceRecognitionEvent;
import com.netease.talnolor.eventbus.FaceRecognitionResultEvent;
import com.netease.talnolor.httptask.orderpay.FaceRecognitionPlatformVO;
import com.netease.yanxuan.module.userpage.personal.model.FaceRecognitionJsResult;
import com.netease.yanxuan.module.userpage.personal.model.FaceRecognitionTokenModel;

import app.order.quickpay.PayHelper;
import webview.jsbridge.handler.JsApiHandler;
import app.util3.JsonUtil;
import app.util3.LogUtils2;
import app.prefs.accessors.UserSession2;
import app.net.http.NetworkErrorHandler;
import com.netease.hearttouch.http.HttpResponseListener;
import orderpay.task.FaceRecognitionSignTask;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.http.request.ResponseCallback;
import app.jsbridge.JsBridge;
import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

/**
 * 人脸识别处理
 */
public class StartFaceRecognitionHandler extends JsApiHandler implements ResponseCallback, HttpResponseListener {

    /**
     * Set by each handle call and read when a result event comes back. It always holds the latest
     * calling page, not necessarily the page that started an earlier flow.
     */
    public WebView webView;

    /**
     * 页面传入的token，随人脸识别事件一起发出
     */
    public String token;

    public StartFaceRecognitionHandler() {
        // Registration happens in the constructor, so release must be called to remove this
        // handler from the bus.
        EventBusManager.getDefault().register(this);
    }

    @Override
    public void release() {
        EventBusManager.getDefault().unregister(this);
    }

    @Override
    public void handle(JSMessage message, Activity mActivity, YXWebView webView, JsBridge jsBridge) {
        this.webView = webView;
        startFaceRecognition(message);
    }

    /**
     * 进行人脸识别
     */
    public final void startFaceRecognition(JSMessage message) {
        String paramJson = message.params;
        // An empty parameter string ends the call here: no request is made and nothing is sent
        // back to the page.
        if (!TextUtils.isEmpty(paramJson)) {
            // 先解析webview调用native传过来的参数，主要是token字段
            try {
                FaceRecognitionTokenModel faceRecognitionTokenModel = JSON.parseObject(paramJson, FaceRecognitionTokenModel.class);
                token = faceRecognitionTokenModel.token;

                // 然后请求人脸识别所需的参数
                if (PayHelper.isGuestUser()) {
                    new FaceRecognitionSignTask(UserSession2.getPrimaryUsername()).query(this);
                } else {
                    new FaceRecognitionSignTask(UserSession2.getUrsId(), UserSession2.getUrsToken()).query(this);
                }
            } catch (Throwable e) {
                LogUtils2.reportError("parseObject FaceRecognitionTokenModel error :" + e);
                JsonUtil.logParseFailure("nejStartFaceRecognition", paramJson, webView, e);
            }
        }
    }

    /**
     * 接收人脸识别的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FaceRecognitionResultEvent event) {
        if (event == null) {
            return;
        }

        FaceRecognitionJsResult result = new FaceRecognitionJsResult();
        result.suggestedResult = event.result;

        // 将人脸识别结果回传给页面
        ExecuteJsUtil.notifyFaceRecognitionResult(webView, result);
    }

    /**
     * 获取人脸识别所需要的参数错误
     */
    @Override
    public void onHttpErrorResponse(int requestId, String url, int errCode, String errMsg) {
        // The error is handled with no view, so the page itself gets no callback when the sign
        // request fails.
        NetworkErrorHandler.handleErrorWithView(null, errCode, errMsg, false, null);
    }

    /**
     * 获取到人脸识别所需要的参数
     */
    @Override
    public void onHttpSuccessResponse(int requestId, String url, Object object) {
        // Responses of any other type are ignored. The posted event carries the token stored by
        // the most recent handle call.
        if (object instanceof FaceRecognitionPlatformVO) {
            FaceRecognitionPlatformVO vo = (FaceRecognitionPlatformVO) object;

            FaceRecognitionEvent event = new FaceRecognitionEvent();
            event.faceRecognitionPlatformVO = vo;
            event.verifyToken = token;
            EventBusManager.getDefault().post(event);
        }
    }

    @Override
    public String getHandlerName() {
        return "nejStartFaceRecognition";
    }
}
