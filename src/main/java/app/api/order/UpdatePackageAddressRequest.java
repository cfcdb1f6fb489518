/*
 * Builds the request that changes the ship address of one package in an order, and names
 * UpdatePackageAddressTipsVO as the response class.
 */
package app.api.order;

import com.netease.talnolor.httptask.orderform.UpdatePackageAddressTipsVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 更改包裹的地址
 */

public class UpdatePackageAddressRequest extends BaseWzpRequestTask {

    /**
     * The package id narrows the change to that one package, unlike UpdateOrderAddressRequest,
     * which sends only the order and address ids.
     */
    public UpdatePackageAddressRequest(long orderId, long packageId, long shipAddressId) {
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("packageId", String.valueOf(packageId));
        queryParams.put("shipAddressId", String.valueOf(shipAddressId));
    }

    @Override
    public Class getModelClass() {
        return UpdatePackageAddressTipsVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/package/address/update.json";
    }
}
