/*
 * The constructor reads a bank id, a confirm flag and the bank's url from params once. Each falls
 * back to null or false when params or its key is missing. start opens the pay page with the url
 * alone, and deal closes the event's page and ends the business.
 */
package com.netease.epay.sdk.pay;

import android.content.Context;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.pay.ui.H5OnLineBankPayActivity;

import org.json.JSONObject;

/**
 * Pays through a bank's own H5 page: H5OnLineBankPayActivity loads the bank's url and reports the
 * result here.
 */
public class H5OnLineBankController extends BaseController {
    public final String bankId;
    public final boolean needConfirm;
    public final String h5BankUrl;

    public H5OnLineBankController(JSONObject params, ControllerCallback callback) {
        super(params, callback);
        // optString with a null fallback keeps a missing key as null instead of an empty string.
        bankId = params == null ? null : params.optString("bankId", null);
        needConfirm = params != null && params.optBoolean("needConfirm");
        h5BankUrl = params == null ? null : params.optString("h5BankUrl", null);
    }

    @Override
    public void start(Context context) {
        H5OnLineBankPayActivity.start(context, h5BankUrl);
    }

    @Override
    public void deal(BaseEvent event) {
        if (event.activity != null && !event.activity.isFinishing()) {
            event.activity.finish();
        }
        // Without a caller callback, the SDK is exited with the event; with one, the result goes
        // to that callback.
        if (callback == null) {
            exitSDK(event);
        } else {
            exitByCallBack(new ControllerResult(event));
        }
    }
}
