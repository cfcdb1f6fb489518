package com.netease.epay.sdk.creditpay.account;

import android.content.Context;

import com.netease.epay.sdk.creditpay.CreditPayInitParams;
import com.netease.epay.sdk.creditpay.CreditPayState;
import com.netease.epay.sdk.creditpay.request.AccountStatusQuery;

/**
 * CreditPay.queryCreditPayAccountStatus's task: the credit account's state for a platform and an
 * order. It fills the order into the init params (only where they are empty, as startPay does),
 * then runs AccountStatusQuery: device registration for a session, then get_XD_account_info.htm;
 * the answer goes to the callback registered under 920.
 */
public class AccountStatusTask {
    private final AccountStatusQuery query;

    public AccountStatusTask(Context context, CreditPayInitParams initParams, String platformId, String orderId) {
        if (initParams != null) {
            initParams.initOrderInfo(platformId, orderId);
            CreditPayState.loadParams(initParams);
            CreditPayState.platformId = initParams.getPlatformId();
            CreditPayState.orderId = initParams.getOrderId();
        }
        query = new AccountStatusQuery(context, initParams, null, null);
    }

    public void query() {
        query.start();
    }
}
