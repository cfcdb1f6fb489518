/*
 * Asks the server to price one cart item with a chosen set of service SKUs, sent together as a
 * JSON body. The reply is parsed into ServiceCaculateVO, whose total price the purchase page
 * displays.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

import java.util.List;

public class CalculateServiceRequest extends BaseWzpCommonRequestTask {
    public CalculateServiceRequest(long orderCartItemId, List<CartItemServiceVO> itemServices) {
        mHeaderMap.put("Content-Type", "application/json;");

        mBodyMap.put("orderCartItemId", orderCartItemId);
        mBodyMap.put("itemServices", itemServices);
    }

    @Override
    public Class getModelClass() {
        return ServiceCaculateVO.class;
    }

    @Override
    public String getApi() {
        return "/xhr/extraService/calculate.json";
    }
}
