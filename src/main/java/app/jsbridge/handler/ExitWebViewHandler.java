/*
 * Closes or marks the hosting activity when the page calls exitWebView. handleExit reads a numeric
 * type from the message parameters. The type picks one of four outcomes: a plain finish, a finish
 * with RESULT_OK, a finish with RESULT_OK plus a delivery-method extra, or RESULT_OK set without
 * finishing.
 */
package app.jsbridge.handler;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.Feature;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.base.model.ExitWebViewDataModel;

import app.feedback.log.FeedbackUtil;
import app.jsbridge.JsBridge;
import webview.jsbridge.handler.JsApiHandler;

public class ExitWebViewHandler extends JsApiHandler {

    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge jsBridge) {
        // A null activity makes the call a no-op.
        if (activity != null) {
            handleExit(msg, activity);
        }
    }

    public final void finishWithOk(Activity hostActivity) {
        hostActivity.setResult(Activity.RESULT_OK);
        hostActivity.finish();
    }

    public final void finishWithDeliveryMethod(Activity hostActivity, int deliveryMethod) {
        Intent intent = new Intent();
        // The delivery method travels back in the result intent under the
        // select_oversea_delivery_method key.
        intent.putExtra("select_oversea_delivery_method", deliveryMethod);
        hostActivity.setResult(Activity.RESULT_OK, intent);
        hostActivity.finish();
    }

    public final void finishActivity(Activity hostActivity) {
        hostActivity.finish();
    }

    /**
     * Leaves the activity open; the result set here is delivered only when it later finishes.
     */
    public final void setResultOnly(Activity hostActivity) {
        hostActivity.setResult(Activity.RESULT_OK);
    }


    public final void handleExit(JSMessage msg, Activity activity) {
        ExitWebViewDataModel dataModel = null;
        if (msg != null && null != msg.params) {
            try {
                // On a parse failure the raw JSON is logged and dataModel stays null, so the page
                // falls through to a plain finish.
                dataModel = JSON.parseObject(msg.params, ExitWebViewDataModel.class, Feature.IgnoreNotMatch);
            } catch (JSONException e) {
                FeedbackUtil.logAndSave("ExitWebViewJsHandler parse message.params exception：json=" + msg.params);
            }
        }
        if (dataModel != null) {
            int type = dataModel.type;
            // Type mapping: 0 and any unknown value finish with no result, 1 adds the delivery
            // method, 2 and 4 finish with RESULT_OK, and 3 only sets RESULT_OK. For example,
            // {"type":3} keeps the page open.
            if (type == 0) {
                finishActivity(activity);
            } else if (type == 1) {
                finishWithDeliveryMethod(activity, dataModel.deliveryMethod);
            } else if (type == 2) {
                finishWithOk(activity);
            } else if (type == 3) {
                setResultOnly(activity);
            } else if (type == 4) {
                finishWithOk(activity);
            } else {
                finishActivity(activity);
            }
        } else {
            finishActivity(activity);
        }
    }

    @Override
    public String getHandlerName() {
        return "exitWebView";
    }
}
