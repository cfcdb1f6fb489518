/*
 * Builds an exchange-apply call. The constructor sets a JSON content type and puts the whole
 * request object under one body key. getModelClass names RefundRequestSimpleVO as the result type,
 * and buildUrl gives the endpoint path.
 */
package app.aftersale.exchange;

import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestSimpleVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class ExchangeApplyRequest extends BaseWzpRequestTask {
    public ExchangeApplyRequest(ExchangeRequestVO exchangeRequestVO) {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("exchangeRequestInfo", exchangeRequestVO);
    }

    @Override
    public Class<RefundRequestSimpleVO> getModelClass() {
        return RefundRequestSimpleVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/exchange/apply.json";
    }
}
