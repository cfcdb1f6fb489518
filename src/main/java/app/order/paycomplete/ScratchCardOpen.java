/*
 * Request task that opens the scratch card for one order; the order id is its only query parameter
 * and ScratchCardOpenModel is its response model.
 */
package app.order.paycomplete;

import com.netease.talnolor.httptask.orderpay.paycomplete.ScratchCardOpenModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 开启刮刮卡
 */
public class ScratchCardOpen extends BaseWzpRequestTask {

    public ScratchCardOpen(long orderId) {
        queryParams.put("orderId", Long.toString(orderId));

    }

    @Override
    public Class getModelClass() {
        return ScratchCardOpenModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/marketing/scratchcard/open.json";
    }
}
