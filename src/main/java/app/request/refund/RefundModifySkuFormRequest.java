package app.request.refund;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.refund.detail.RefundModifySkuV0;

public class RefundModifySkuFormRequest extends BaseWzpCommonRequestTask {

    public RefundModifySkuFormRequest(String applyId) {
        mQueryParamsMap.put("applyId", applyId);
    }

    @Override
    public String getApi() {
        // Unlike the sibling requests, this path has no ".json" suffix.
        return "/xhr/aftersale/modifyForm/get";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return RefundModifySkuV0.class;
    }
}
