/*
 * Declares a suspend call that fetches OrderTabs; Java sees it as a Continuation parameter with an
 * Object return.
 */
package com.netease.talnolor.httptask.orderpay;

import app.api.annotation.RequiredApi;
import kotlin.coroutines.Continuation;

public interface OrderTabsApi {

    @RequiredApi(api = "/xhr/order/orderTabs.json")
    Object fetchOrderTabs(Continuation<? super OrderTabs> continuation);

}
