/*
 * Builds the quick pay request with no parameters of its own; the bounded return type limits the
 * response model to a BaseModel subtype, here TopayVO.
 */
package orderpay.task;

import com.netease.libs.neimodel.BaseModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.orderpay.TopayVO;

/**
 * 快速支付
 */
public class QuickPayTask extends BaseWzpRequestTask {

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return TopayVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/quickpay.json";
    }

}
