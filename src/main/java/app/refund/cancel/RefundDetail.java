/*
 * Request task that fetches return details for one application, keyed by applyId, naming
 * RefundSimpleDetailVO as its response model.
 */
package app.refund.cancel;

import com.netease.talnolor.httptask.refund.detail.RefundSimpleDetailVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 退货详情
 */
public class RefundDetail extends BaseWzpRequestTask {

    public RefundDetail(String applyId){
        queryParams.put("applyId", applyId);
    }

    @Override
    public Class getModelClass() {
        return RefundSimpleDetailVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/return/detail.json";
    }
}
