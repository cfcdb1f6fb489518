/*
 * Takes the final result posted by the page, sends it out as a success or a failure for
 * CreditPayState.activityType, confirms code 0 to the page and then finishes the hosting activity.
 */
package com.netease.epay.sdk.creditpay.jsbridge;

import android.app.Activity;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.creditpay.CallbackDispatcher;
import com.netease.epay.sdk.creditpay.CreditPayState;
import com.netease.epay.sdk.creditpay.CreditPayUtils;

import org.json.JSONObject;

public class ResultHandler extends BaseHybridHandler {
    @Override
    public void dispatch(WebView webView, String method, JSONObject msg, JsCallback callback) {
        if (msg == null) {
            callback.confirm(FinanceRep.createRep(3, method));
            return;
        }
        // Parsing decides success: "000" parses to 0 and succeeds, "1" fails, and an unparsable
        // value, including the empty string from a missing "code", stays at -1 and fails.
        String resultCodeStr = msg.optString("code");
        String resultDesc = msg.optString("message");
        int resultCode = -1;
        try {
            resultCode = Integer.valueOf(resultCodeStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (resultCode == 0) {
            CallbackDispatcher.dispatchSuccess(CreditPayState.activityType);
        } else {
            // The raw code string is forwarded here, not the parsed number, so "E01" reaches
            // dispatchFailure unchanged.
            CallbackDispatcher.dispatchFailure(CreditPayState.activityType, resultCodeStr, resultDesc);
        }
        callback.confirm(FinanceRep.createRep(0, method));
        // The page is answered before the activity is finished, and the web view's context must be
        // an Activity for this cast to succeed.
        CreditPayUtils.finishActivity((Activity) webView.getContext());
    }

}
