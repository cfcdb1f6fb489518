/*
 * Turns a scheme into a started business: it checks the action, copies the scheme's params into a
 * fresh JSONObject, triggers a pay-type SDK init with the app's callback and only then routes the
 * action with those params.
 */
package com.netease.epay.sdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.netease.epay.sdk.SdkInit;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.model.BizType;
import com.netease.epay.sdk.scheme.SchemeInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts the business a scheme names, with the app's callback for its result.
 */
class SchemeDispatcher {

    /**
     * False when the scheme names no business.
     */
    static boolean dispatch(Context context, EpayCallBack callback, SchemeInfo schemeInfo) {
        if (schemeInfo == null || TextUtils.isEmpty(schemeInfo.action)) {
            return false;
        }
        JSONObject params = new JSONObject();
        if (schemeInfo.params != null) {
            try {
                // Parsing the params' string form gives a separate JSONObject; text that does not
                // parse ends the dispatch with false before anything starts.
                params = new JSONObject(schemeInfo.params.toString());
            } catch (JSONException e) {
                ExceptionUtil.handleException(e, "EP1832");
                return false;
            }
        }
        new SdkInit.Builder().setBiz(BizType.BIZ_PAY).setCallBack(callback).build().trigger(context);
        ControllerRouter.route(schemeInfo.action, context, params, null);
        return true;
    }
}
