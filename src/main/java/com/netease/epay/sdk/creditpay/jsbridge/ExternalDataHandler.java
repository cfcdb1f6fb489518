/*
 * Returns CreditPayState.collectedData to the page under the result key "externalData", always
 * with code 0; when nothing has been collected, the result is an empty JSON object. The msg
 * argument is not read.
 */
package com.netease.epay.sdk.creditpay.jsbridge;

import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.creditpay.CreditPayState;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternalDataHandler extends BaseHybridHandler {
    @Override
    public void dispatch(WebView webView, String method, JSONObject msg, JsCallback callback) {
        FinanceRep rep = FinanceRep.createRep(0, method);
        JSONObject data = new JSONObject();
        JSONObject externalData = CreditPayState.collectedData;
        if (externalData != null) {
            // Any JSONException raised here is only printed, and the page still receives code 0.
            try {
                data.put("externalData", externalData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        rep.result = data;
        callback.confirm(rep);
    }

}
