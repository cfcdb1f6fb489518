/*
 * Requests modify-times data for an order from the address endpoint and reads it into
 * ModifyTimesVO; the order id is already a String and goes into the query unchanged.
 */
package app.http.order;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.ModifyTimesVO;

public class ModifyTimesRequest extends BaseWzpCommonRequestTask {

    public ModifyTimesRequest(String orderId) {
        mQueryParamsMap.put("orderId", orderId);
    }

    @Override
    public String getApi() {
        return "/xhr/address/getModifyTimes.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return ModifyTimesVO.class;
    }
}
