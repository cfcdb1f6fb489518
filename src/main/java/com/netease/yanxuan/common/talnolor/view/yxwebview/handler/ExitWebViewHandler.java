/*
 * Handles "exitWebView" by closing, or marking the result of, the hosting activity according to
 * the type in the message. Params are parsed into an ExitWebViewDataModel. Missing params or a
 * parse failure just finish the activity. The JsBridge is never answered, and a null activity
 * makes the call do nothing.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.content.Intent;

import app.jsbridge.JsBridge;
import jsbridge2.JsBridgeAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.Feature;
import com.netease.jsbridge.JSMessage;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.base.model.ExitWebViewDataModel;

/**
 * type：0 结束页面；1 返回配送方式并结束页面；2 返回OK并结束页面；3 仅设置OK结果；4 返回OK并结束页面；其它 结束页面
 */
public class ExitWebViewHandler extends JsBridgeAction {

    @Override
    public void handle(final JSMessage jsMessage, final Activity activity, final YXWebView yxWebView, final JsBridge jsBridge) {
        if (activity != null) {
            handleExit(jsMessage, activity);
        }
    }

    public final void handleExit(final JSMessage jsMessage, final Activity activity) {
        ExitWebViewDataModel dataModel = null;
        if (jsMessage != null && jsMessage.params != null) {
            try {
                // Only JSONException is caught; it is reported with the raw params, and dataModel
                // stays null.
                dataModel = JSON.parseObject(jsMessage.params, ExitWebViewDataModel.class, Feature.IgnoreNotMatch);
            } catch (JSONException e) {
                FeedbackLog.reportCrash("ExitWebViewJsHandler parse message.params exception：json=" + jsMessage.params);
            }
        }

        if (dataModel != null) {
            final int type = dataModel.type;
            // For example, {"type":1,"deliveryMethod":2} sets RESULT_OK with extra 2 and finishes.
            // Type 3 is the only case that leaves the activity open.
            switch (type) {
                case 0:
                    finishActivity(activity);
                    break;
                case 1:
                    finishWithDeliveryMethod(activity, dataModel.deliveryMethod);
                    break;
                case 2:
                    finishWithOk(activity);
                    break;
                case 3:
                    setResultOk(activity);
                    break;
                case 4:
                    // Type 4 behaves the same as type 2.
                    finishWithOk(activity);
                    break;
                default:
                    finishActivity(activity);
                    break;
            }
        } else {
            // Missing or unreadable data falls back to a plain finish with no result set.
            finishActivity(activity);
        }
    }

    public final void finishActivity(final Activity activity) {
        activity.finish();
    }

    public final void setResultOk(final Activity activity) {
        activity.setResult(Activity.RESULT_OK);
    }

    public final void finishWithOk(final Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public final void finishWithDeliveryMethod(final Activity activity, int deliveryMethod) {
        Intent extra = new Intent();
        // The delivery method travels back to the caller under this key as an int.
        extra.putExtra("select_oversea_delivery_method", deliveryMethod);
        activity.setResult(Activity.RESULT_OK, extra);
        activity.finish();
    }

    @Override
    public String getActionName() {
        return "exitWebView";
    }
}
