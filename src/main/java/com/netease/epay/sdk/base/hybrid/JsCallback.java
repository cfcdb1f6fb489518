package com.netease.epay.sdk.base.hybrid;

import com.netease.epay.sdk.base.hybrid.common.FinanceRep;

/**
 * Sends a handler's answer back to the page that called it.
 */
public interface JsCallback {
    void confirm(FinanceRep resp);

    JsCallback newInstance(String callbackId);
}
