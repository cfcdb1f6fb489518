/*
 * Starts bank card recognition by opening the card-recognition start screen with a request purpose
 * value, passing the listener and params unchanged to the base controller.
 */
package com.netease.epay.verifysdk.ui.bankcard;

import android.content.Context;
import android.os.Bundle;

import com.netease.epay.verifysdk.core.controller.BaseController2;
import com.netease.epay.verifysdk.core.controller.ControllerListener2;
import com.netease.epay.verifysdk.core.controller.ControllerParams;
import com.netease.epay.verifysdk.util.ActivityLauncher;
import com.netease.epay.verifysdk.ui.CardRecognizeBeginActivity;

public class BankCardController extends BaseController2 {

    public BankCardController(ControllerListener2 listener, ControllerParams params) {
        super(listener,params);
    }

    @Override
    public void go(Context context) {
        // A new bundle is built on every go call, carrying only this one integer under the
        // "request_purpose" key for the launcher.
        Bundle bundle = new Bundle();
        bundle.putInt("request_purpose", 200);
        ActivityLauncher.launch(context, CardRecognizeBeginActivity.class, bundle);
    }
}
