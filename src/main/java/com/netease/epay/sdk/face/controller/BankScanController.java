/*
 * Opens the bank card scan screen with the name and onlyScan options taken from the JSON
 * parameters. When that screen reports back through deal, the controller closes it. It then either
 * hands the event to the caller's callback or, with no callback, unregisters the "bankcardScan"
 * controller.
 */
package com.netease.epay.sdk.face.controller;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.face.ui.BankCardResultActivity;

import org.json.JSONObject;

public class BankScanController extends BaseController {

    public String keeperName;
    public boolean onlyScan = false;

    @Keep
    public BankScanController(JSONObject jsonParams, ControllerCallback callback) {
        super(jsonParams, callback);
        // With null parameters keeperName stays null and onlyScan stays false. A missing "name"
        // key gives optString's empty default rather than null.
        if (jsonParams != null) {
            keeperName = jsonParams.optString("name");
            onlyScan = jsonParams.optBoolean("onlyScan");
        }
    }

    @Override
    @Keep
    public void start(Context context) {
        super.start(context);
        Intent intent = new Intent(context, BankCardResultActivity.class);
        intent.putExtra("keeper_name", keeperName);
        intent.putExtra("onlyScan", onlyScan);
        context.startActivity(intent);
    }

    @Override
    public void deal(BaseEvent event) {
        super.deal(event);
        if (event.activity != null && !event.activity.isFinishing()) {
            event.activity.finish();
        }
        if (callback != null) {
            exitByCallBack(new ControllerResult(event));
        } else {
            // Without a callback, nothing is reported onward; the controller is only removed from
            // the router under this key.
            ControllerRouter.removeController("bankcardScan");
        }
    }

}
