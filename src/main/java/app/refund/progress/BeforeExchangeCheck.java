/*
 * Request task that checks an exchange request before it is applied, posting the request object
 * and naming no response model.
 */
package app.refund.progress;

import com.netease.talnolor.httptask.refund.ExchangeRequestVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 换货申请前校验
 */
public class BeforeExchangeCheck extends BaseWzpRequestTask {

    public BeforeExchangeCheck(ExchangeRequestVO exchangeRequestInfo) {
        // The object is placed under exchangeRequestInfo without the JSON Content-Type header that
        // ReturnApply sets.
        bodyParams.put("exchangeRequestInfo", exchangeRequestInfo);
    }

    @Override
    public String buildUrl() {
        return "/xhr/exchange/beforeApplyCheck.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
