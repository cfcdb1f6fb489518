/*
 * Request task that checks whether an after-sale application can be rebooked, sending applyId and
 * orderId as query parameters and naming no model class.
 */
package app.refund.apply;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 售后重新预约校验
 */
public class RebookCheck extends BaseWzpRequestTask {

    public RebookCheck(String applyId,long orderId) {
        queryParams.put("applyId", applyId);
        queryParams.put("orderId", String.valueOf(orderId));
    }

    @Override
    public String buildUrl() {
        return "/xhr/aftersale/rebookCheck.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
