/*
 * Request task for the addPopNum endpoint; it sends popType as the string "2" and names no
 * response model class.
 */
package app.order.paycomplete;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 上报弹窗次数，popType 固定为 2
 */
public class AddPopNum extends BaseWzpRequestTask {

    public AddPopNum() {
        queryParams.put("popType", Long.toString(2L));
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/spmc/addPopNum.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
