/*
 * Changes the shipping address of one package rather than the whole order: order id, package id
 * and the new ship address id go out as query parameters, and the reply is read into
 * UpdatePackageAddressTipsVO.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.UpdatePackageAddressTipsVO;

public class UpdatePackageAddressRequest extends BaseWzpCommonRequestTask {

    public UpdatePackageAddressRequest(long orderId, long packageId, long shipAddressId) {
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
        mQueryParamsMap.put("packageId", String.valueOf((packageId)));
        mQueryParamsMap.put("shipAddressId", String.valueOf((shipAddressId)));
    }

    @Override
    public String getApi() {
        return "/xhr/order/package/address/update.json";
    }

    @Override
    public Class getModelClass() {
        return UpdatePackageAddressTipsVO.class;
    }
}
