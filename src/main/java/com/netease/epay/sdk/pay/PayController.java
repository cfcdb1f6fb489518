package com.netease.epay.sdk.pay;

import android.content.Context;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;

import org.json.JSONObject;

/**
 * The "pay" controller: a payment started through Epay/EpayHelper. Its native cashier (PayingActivity
 * and its pay pages, with their server models) is not in this program: it is a billing service and is
 * not rebuilt, so start answers unpaid (SDK_ERROR, as the router answered while the controller was
 * missing). The pages that report into a running pay (the JS bridge's pay result and pay-account
 * login, the re-sign dialogs) hand their events to deal.
 */
public class PayController extends BaseController {
    public String quickPayId;
    public final boolean bindAccount;

    public PayController(JSONObject params, ControllerCallback callback) {
        super(params, callback);
        quickPayId = params == null ? null : params.optString("quickPayId", null);
        bindAccount = params != null && params.optBoolean("bindAccount");
    }

    @Override
    public void start(Context context) {
        deal(new BaseEvent(ErrorCode.CUSTOM_CODE.SDK_ERROR));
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
