/*
 * Opens a WeChat business view requested by the page. handle checks, in order, that WeChat is
 * available, that the params parse, and that the installed WeChat's supported API level is high
 * enough. An uninstalled or too-old WeChat gets a toast. On success it binds the web view in
 * JsCallbackHolder and sends a WXOpenBusinessView.Req built from the page's three fields.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;
import app.util.ToastUtils;
import share.platform.WeixinShareChannel;
import jscallback.JsCallbackHolder;

import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;

public class OpenWxBusinessViewJsHandler extends JsBridgeAction {

    public static class BusinessReq extends BaseModel{
        public String businessType;
        public String query;
        public String extInfo;
    }

    public static class BusinessResp extends BaseModel{
        public int errCode;
        public String errStr;
        public String businessType;
        public String extMsg;
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        if (message == null) {
            return;
        }
        WeixinShareChannel handler = (WeixinShareChannel) ShareUtil.getInstance().getHandler(PlatformType.WECHAT);
        // Availability is checked before the params are parsed, so a page with bad params still
        // sees the uninstall toast when WeChat is missing.
        if (!handler.isAvailable(activity)) {
            ToastUtils.show(R.string.wechat_uninstall);
            return;
        }
        BusinessReq request = JsonUtil.parseObject(message.params, BusinessReq.class);
        // A null parse result ends the call with no toast and no reply to the page.
        if (request == null) {
            return;
        }
        // minimum WeChat API level that can open business views
        if (handler.getSupportApi() >= 620889344) {
            // Binding happens before openBusinessView, so the holder already has this web view
            // when the request goes out.
            JsCallbackHolder.getInstance().setTarget(yxWebView);//绑定webView

            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            // The three fields are copied as given, nulls included, with the same names as in the
            // page's payload.
            req.businessType = request.businessType;
            req.query = request.query;
            req.extInfo = request.extInfo;
            handler.openBusinessView(req);
        } else {
            ToastUtils.show(R.string.wechat_upgrade);
        }
    }

    @Override
    public String getActionName() {
        return "nejOpenWxBusinessView";
    }
}
