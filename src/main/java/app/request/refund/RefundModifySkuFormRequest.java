/*
 * Loads the after-sale modify form for one applyId query parameter. getModelClass narrows its type
 * to BaseModel subclasses, so RefundModifySkuV0 must extend BaseModel to compile.
 */
package app.request.refund;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.detail.RefundModifySkuV0;

public class RefundModifySkuFormRequest extends BaseWzpCommonRequestTask {

    public RefundModifySkuFormRequest(String applyId) {
        mQueryParamsMap.put("applyId", applyId);
    }

    @Override
    public String getApi() {
        return "/xhr/aftersale/modifyForm/get";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return RefundModifySkuV0.class;
    }
}
