package com.netease.epay.sdk.h5c;

import android.content.Context;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.hybrid.Hybrid;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.h5c.hybrid.CertificateHandler;
import com.netease.epay.sdk.h5c.hybrid.CloudPayHandler;
import com.netease.epay.sdk.h5c.hybrid.CphoneHandler;
import com.netease.epay.sdk.h5c.hybrid.GetH5cBasicInfoHandler;
import com.netease.epay.sdk.h5c.hybrid.GetPerformanceInfoHandler;
import com.netease.epay.sdk.h5c.hybrid.HideLoadingHandler;
import com.netease.epay.sdk.h5c.hybrid.SetDataFromH5CHandler;
import com.netease.epay.sdk.h5c.hybrid.SetNativeWindowFlagsHandler;
import com.netease.epay.sdk.h5c.hybrid.SetWindowHandler;
import com.netease.epay.sdk.h5c.hybrid.ShowLoadingHandler;
import com.netease.epay.sdk.h5c.hybrid.WxPayHandler;
import com.netease.epay.sdk.h5c.msg.H5cBizResultMsg;
import com.netease.epay.sdk.h5c.ui.H5CWebViewActivity;

import org.json.JSONObject;

/**
 * Runs a business in the H5 container: params "url" is the page, "callingParam" what the page
 * reads of the native call (getH5cBasicInfo), "pageInitData" its first data. The page reports
 * its result through the bridge (businessResult), which ends here.
 */
public class H5CController extends BaseController {
    private final String url;
    private final JSONObject callingParams;
    private final JSONObject pageInitData;
    private final boolean titleBarVisible;
    private H5cBizResultMsg h5cBizResult;

    static {
        // The container's own bridge commands, beside the base ones Hybrid registers; each is named
        // as its handler is (getH5cBasicInfo -> GetH5cBasicInfoHandler), as the base commands are.
        Hybrid.addHandlerType("certificate", CertificateHandler.class);
        Hybrid.addHandlerType("cloudPay", CloudPayHandler.class);
        Hybrid.addHandlerType("cphone", CphoneHandler.class);
        Hybrid.addHandlerType("getH5cBasicInfo", GetH5cBasicInfoHandler.class);
        Hybrid.addHandlerType("getPerformanceInfo", GetPerformanceInfoHandler.class);
        Hybrid.addHandlerType("hideLoading", HideLoadingHandler.class);
        Hybrid.addHandlerType("setDataFromH5C", SetDataFromH5CHandler.class);
        Hybrid.addHandlerType("setNativeWindowFlags", SetNativeWindowFlagsHandler.class);
        Hybrid.addHandlerType("setWindow", SetWindowHandler.class);
        Hybrid.addHandlerType("showLoading", ShowLoadingHandler.class);
        Hybrid.addHandlerType("wxPay", WxPayHandler.class);
    }

    public H5CController(JSONObject params, ControllerCallback callback) {
        super(params, callback);
        JSONObject p = params == null ? new JSONObject() : params;
        url = p.optString("url", null);
        JSONObject calling = p.optJSONObject("callingParam");
        callingParams = calling == null ? new JSONObject() : calling;
        pageInitData = p.optJSONObject("pageInitData");
        titleBarVisible = p.optBoolean("titleBarVisible");
    }

    @Override
    public void start(Context context) {
        H5CWebViewActivity.launch(context, url, titleBarVisible, pageInitData);
    }

    public JSONObject getCallingParams() {
        return callingParams;
    }

    /**
     * The business result handed to the page, null when there is none.
     */
    public H5cBizResultMsg getH5cBizResult() {
        return h5cBizResult;
    }

    @Override
    public void deal(BaseEvent event) {
        if (event.activity != null && !event.activity.isFinishing()) {
            event.activity.finish();
        }
        if (callback == null) {
            exitSDK(event);
        } else {
            exitByCallBack(new ControllerResult(event));
        }
    }
}
