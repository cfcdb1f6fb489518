/*
 * Builds the request that moves a whole order to another ship address, and names
 * UpdateOrderAddressTipsVO as the response class.
 */
package app.api.order;

import com.netease.talnolor.httptask.orderform.UpdateOrderAddressTipsVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 更改订单地址
 */

public class UpdateOrderAddressRequest extends BaseWzpRequestTask {

    /**
     * Both ids are sent as decimal text; UpdatePackageAddressRequest adds a package id so that
     * only one package moves.
     */
    public UpdateOrderAddressRequest(long orderId, long shipAddressId) {
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("shipAddressId", String.valueOf(shipAddressId));
    }

    @Override
    public Class getModelClass() {
        return UpdateOrderAddressTipsVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/updateAddress.json";
    }
}
