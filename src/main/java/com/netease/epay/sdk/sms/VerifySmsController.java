/*
 * The constructor copies five settings from params, defaulting to null or false, and start
 * forwards them to VerifySmsActivity as intent extras. When the page reports, deal closes it and
 * ends the business either through exitSDK or through the caller's callback.
 */
package com.netease.epay.sdk.sms;

import android.content.Context;
import android.content.Intent;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;

import org.json.JSONObject;

/**
 * The SMS (or voice) code check: VerifySmsActivity asks for the code and hands the result here.
 */
public class VerifySmsController extends BaseController {
    public final String uuid;
    public final boolean isVoice;
    public final String tips;
    public final boolean isFullPage;
    public final boolean isCbgCombinePay;

    public VerifySmsController(JSONObject params, ControllerCallback callback) {
        super(params, callback);
        JSONObject p = params == null ? new JSONObject() : params;
        // The uuid field is read from the "accountNo" key of params and reaches the page as the
        // "uuid" extra.
        uuid = p.optString("accountNo", null);
        isVoice = p.optBoolean("isVoice");
        tips = p.optString("tips", null);
        isFullPage = p.optBoolean("isFullPage");
        isCbgCombinePay = p.optBoolean("isCbgCombinePay");
    }

    @Override
    public void start(Context context) {
        // Unlike VerifyPwdController.start, this adds no FLAG_ACTIVITY_NEW_TASK for a non-Activity
        // context.
        Intent intent = new Intent(context, VerifySmsActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("tips", tips);
        intent.putExtra("isVoice", isVoice);
        intent.putExtra("isFullPage", isFullPage);
        intent.putExtra("isCbgCombinePay", isCbgCombinePay);
        context.startActivity(intent);
    }

    /**
     * Closes the page of the event, then hands the result on.
     */
    @Override
    public void deal(BaseEvent event) {
        // A page that is already finishing is not finished again.
        if (event.activity != null && !event.activity.isFinishing()) {
            event.activity.finish();
        }
        // Without a callback from the starter, the result leaves through exitSDK. With one, it
        // goes back as a ControllerResult built from the event.
        if (callback == null) {
            exitSDK(event);
        } else {
            exitByCallBack(new ControllerResult(event));
        }
    }
}
