/*
 * go starts OriginActivity with the controller's whole extras bundle nested under one key,
 * "SDK_ACTIVITY_BUNDLE". onResult closes this step through finish with the code and message it
 * gets.
 */
package com.netease.epay.verifysdk.flow;

import android.content.Context;
import android.content.Intent;

import com.netease.epay.verifysdk.control.router.BaseController;
import com.netease.epay.verifysdk.control.router.ControllerArgs;
import com.netease.epay.verifysdk.control.router.ControllerParams;
import com.netease.epay.verifysdk.ui.OriginActivity;

/**
 * The licence step of ControllerRouter2 (control.router): it opens OriginActivity with its
 * extras, which reports back through onResult.
 */
public class ResultCallbackListener extends BaseController {

    public ResultCallbackListener(ControllerArgs dispatcher, ControllerParams params) {
        super(dispatcher, params);
    }

    @Override
    public void go(Context context) {
        Intent intent = new Intent(context, OriginActivity.class);
        intent.putExtra("SDK_ACTIVITY_BUNDLE", extras);
        // A context that is not an Activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start a page from it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void onResult(String code, String msg) {
        finish(code, msg);
    }
}
