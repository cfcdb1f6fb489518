/*
 * Fetches urge information for one package of an order, sending the package id and order id as
 * query parameters and reading the reply into UrgeInfoVO.
 */
package app.http.order;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.UrgeInfoVO;

public class UrgeInfoRequest extends BaseWzpCommonRequestTask {

    public UrgeInfoRequest(long packageId, long orderId) {
        mQueryParamsMap.put("packageId", String.valueOf((packageId)));
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
    }

    @Override
    public String getApi() {
        return "/xhr/order/detail/urge.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return UrgeInfoVO.class;
    }
}
