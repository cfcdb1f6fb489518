/*
 * Takes no params of its own. start opens the reset page. When that page reports, deal closes its
 * activity if still open, then ends either through exitSDK or through the caller's callback.
 */
package com.netease.epay.sdk.psw;

import android.content.Context;
import android.content.Intent;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.psw.find.ForgetPwdActivity;

import org.json.JSONObject;

/**
 * Resets a forgotten payment password through ForgetPwdActivity.
 */
public class ResetPwdController extends BaseController {

    public ResetPwdController(JSONObject params, ControllerCallback callback) {
        super(params, callback);
    }

    @Override
    public void start(Context context) {
        // Unlike VerifyPwdController.start, this adds no FLAG_ACTIVITY_NEW_TASK for a non-Activity
        // context.
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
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
