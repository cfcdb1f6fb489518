/*
 * Fetches exchange details for one applyId, sent as a query parameter, and parses the reply as
 * ExchangeVO.
 */
package app.request.refund;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.detail.ExchangeVO;

public class ExchangeDetailRequest extends BaseWzpCommonRequestTask {

    public ExchangeDetailRequest(String applyId) {
        mQueryParamsMap.put("applyId", applyId);
    }

    @Override
    public String getApi() {
        return "/xhr/exchange/detail.json";
    }

    @Override
    public Class getModelClass() {
        return ExchangeVO.class;
    }
}
