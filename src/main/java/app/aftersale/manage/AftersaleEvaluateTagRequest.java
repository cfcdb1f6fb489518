/*
 * Builds the query for an after-sale evaluation's tags. The apply id is the only query parameter,
 * and the overrides name AftersaleEvaluateTagVO and the tag path.
 */
package app.aftersale.manage;

import com.netease.talnolor.httptask.refund.AftersaleEvaluateTagVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class AftersaleEvaluateTagRequest extends BaseWzpRequestTask {

    public AftersaleEvaluateTagRequest(String applyId) {
        queryParams.put("applyId", applyId);
    }

    @Override
    public Class<AftersaleEvaluateTagVO> getModelClass() {
        return AftersaleEvaluateTagVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/aftersale/evaluate/tag/get.json";
    }

}
