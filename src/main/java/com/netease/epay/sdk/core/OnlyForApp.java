/*
 * Starts the wallet app's add-card business outside a payment: each entry builds a JSON control
 * string and passes it, with the callback the constructor keeps, to Epay.cashierAddCard.
 */
package com.netease.epay.sdk.core;

import android.content.Context;

import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerJsonBuilder;

import org.json.JSONObject;

/**
 * The businesses only the wallet app starts: adding a card outside a payment.
 */
class OnlyForApp {
    private final EpayCallBack callBack;

    OnlyForApp(EpayCallBack callBack) {
        this.callBack = callBack;
    }

    void addCard(Context context, boolean needFingerPrintAuth) {
        JSONObject params = new JSONObject();
        // The fingerprint flag goes into the JSON string and is also passed as its own argument to
        // cashierAddCard.
        LogicUtil.jsonPut(params, "needFingerPrintAuth", needFingerPrintAuth);
        Epay.cashierAddCard(context, callBack, params.toString(), needFingerPrintAuth, false, 0, null);
    }

    void addCardWithBankId(Context context, String bankId) {
        JSONObject params = ControllerJsonBuilder.getAddCardCtrlJson(true, null, bankId);
        // The fingerprint flag is always false here, unlike addCard, whatever bank id is given.
        Epay.cashierAddCard(context, callBack, params.toString(), false, false, 0, null);
    }
}
