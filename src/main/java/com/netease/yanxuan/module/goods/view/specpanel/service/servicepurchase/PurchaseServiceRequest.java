/*
 * Loads the service options for one cart item, passing its id as a query parameter, and parses the
 * reply into PurchaseServiceVO.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class PurchaseServiceRequest extends BaseWzpCommonRequestTask {
    public PurchaseServiceRequest(long orderCartItemId) {
        mQueryParamsMap.put("orderCartItemId", String.valueOf(orderCartItemId));
    }

    @Override
    public Class getModelClass() {
        return PurchaseServiceVO.class;
    }

    @Override
    public String getApi() {
        return "/xhr/extraService/buy.json";
    }
}
