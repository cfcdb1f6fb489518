/*
 * Changes the shipping address of a whole order to the address with the given id, sending both ids
 * as query parameters and reading the reply into UpdateOrderAddressTipsVO.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.UpdateOrderAddressTipsVO;

/**
 * 修改订单地址
 */
public class UpdateOrderAddressRequest extends BaseWzpCommonRequestTask {

    public UpdateOrderAddressRequest(long orderId, long shipAddressId) {
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
        mQueryParamsMap.put("shipAddressId", String.valueOf((shipAddressId)));
    }

    @Override
    public String getApi() {
        return "/xhr/order/updateAddress.json";
    }

    @Override
    public Class getModelClass() {
        return UpdateOrderAddressTipsVO.class;
    }
}
