/*
 * Request task for the after-sale rebook check. It sends the apply id and order id as query
 * parameters, and returns AfterSaleReBookCheckVO, a BaseModel subclass, as its model class.
 */
package app.refund2;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.progress.AfterSaleReBookCheckVO;

public class RebookCheckRequest extends BaseWzpCommonRequestTask {
    public RebookCheckRequest(String applyId, long orderId) {
        mQueryParamsMap.put("applyId", applyId);
        // The numeric order id is sent in decimal string form.
        mQueryParamsMap.put("orderId", String.valueOf(orderId));
    }

    @Override
    public String getApi() {
        return "/xhr/aftersale/rebookCheck.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return AfterSaleReBookCheckVO.class;
    }
}
