/*
 * Drives a digital-currency payment. The constructor checks the input JSON for an orderId, and
 * start opens DcepPayingActivity with that id and a return scheme built from the app id. The
 * static dealResult looks up the controller registered as "dcepPay" and passes the outcome to
 * deal. deal sends it either to the SDK exit path or to the caller's callback, then closes the
 * activity carried by the event.
 */
package com.netease.epay.sdk.dcep;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.dcep.ui.DcepPayingActivity;

import org.json.JSONObject;

@Keep
public class DcepPayController extends BaseController {

    private String orderId;

    @Keep
    public DcepPayController(JSONObject jsonObject, ControllerCallback callback) {
        super(jsonObject, callback);
        // Only the key's presence is checked, so an empty value still passes.
        if (validateInputParams(jsonObject)) {
            orderId = jsonObject.optString("orderId");
        } else {
            // Goes through the static dealResult, so it only takes effect if ControllerRouter
            // already returns a controller for "dcepPay"; orderId stays null either way.
            this.dealResult(new ControllerResult("FC0203", "参数非法"));
        }

    }

    private String getCallbackScheme() {
        if (BaseData.appId.startsWith("com.netease.epaysdk")) {
            return "epaysdk://com.netease.epay/dcepPay";
        } else {
            return "epaysdk://" + BaseData.appId  + "/dcepPay";
        }
    }

    public static boolean validateInputParams(JSONObject jsonObject) {
        if (jsonObject == null) return false;

        return jsonObject.has(DcepConstants.KEY_ORDER_ID);
    }

    public static void dealResult(ControllerResult controllerResult) {
        DcepPayController controller = (DcepPayController) ControllerRouter.getController("dcepPay");

        // With no registered controller the result is dropped.
        if (controller != null) {
            controller.deal(new BaseEvent(controllerResult.code, controllerResult.msg, controllerResult.activity));
        }
    }

    @Override
    public void deal(BaseEvent baseEvent) {
        super.deal(baseEvent);
        if (callback == null) {//sdk上游没有注册回调
            exitSDK(baseEvent);
        } else {
            exitByCallBack(new ControllerResult(baseEvent.code, baseEvent.msg));
        }

        // The activity is finished only after the result has been delivered, and is skipped when
        // it is already finishing.
        Activity activity = baseEvent.activity;
        if (activity != null && !activity.isFinishing())
            baseEvent.activity.finish();
    }

    @Override
    public void start(Context context) {
        DcepPayingActivity.start(context, orderId, getCallbackScheme());
    }

}
