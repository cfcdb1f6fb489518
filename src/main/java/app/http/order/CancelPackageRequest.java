/*
 * Builds the call that cancels one package of an order and reads the result into CancelResultVO.
 */
package app.http.order;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.CancelResultVO;

public class CancelPackageRequest extends BaseWzpCommonRequestTask {

    /**
     * Unlike the query-parameter requests, this sets mMethod to 1 and a JSON content type, and
     * puts the ids into the body as longs, not strings, next to the remark.
     */
    public CancelPackageRequest(long userId, long orderId, long packageId, String remark) {
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("userId", userId);
        mBodyMap.put("orderId", orderId);
        mBodyMap.put("packageId", packageId);
        mBodyMap.put("remark", remark);
    }

    @Override
    public String getApi() {
        return "/xhr/order/package/userCancel.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return CancelResultVO.class;
    }
}
