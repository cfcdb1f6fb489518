/*
 * Request task that cancels an after-sale application; callers choose a type through two
 * factories, and Object is the named result class.
 */
package app.refund.cancel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 退货退款:取消申请退货退款
 */
public class CancelAfterSale extends BaseWzpRequestTask {

    public CancelAfterSale(String applyId, int type) {
        queryParams.put("applyId", applyId);
        queryParams.put("type", String.valueOf(type));
    }

    /**
     * Fixes type to 1, so the request carries type "1" alongside the given applyId.
     */
    public static CancelAfterSale cancelWithType1(String applyId) {
        return new CancelAfterSale(applyId, 1);
    }

    /**
     * Same as cancelWithType1 but sends type "2".
     */
    public static CancelAfterSale cancelWithType2(String applyId) {
        return new CancelAfterSale(applyId, 2);
    }

    @Override
    public Class getModelClass() {
        return Object.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/aftersale/cancel.json";
    }
}
