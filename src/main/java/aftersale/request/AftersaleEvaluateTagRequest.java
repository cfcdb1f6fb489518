/*
 * Requests the evaluation tags for one after-sale application by passing its apply id as a query
 * parameter, and names AftersaleEvaluateTagVO as the response model.
 */
package aftersale.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.AftersaleEvaluateTagVO;

public class AftersaleEvaluateTagRequest extends BaseWzpCommonRequestTask {
    public AftersaleEvaluateTagRequest(String applyId) {
        mQueryParamsMap.put("applyId", applyId);
    }

    @Override
    public String getApi() {
        return "/xhr/aftersale/evaluate/tag/get.json";
    }

    @Override
    public Class getModelClass() {
        return AftersaleEvaluateTagVO.class;
    }
}
