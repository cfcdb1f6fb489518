/*
 * Builds the exchange apply request. The whole ExchangeRequestVO goes into the body under
 * exchangeRequestInfo with a JSON content type header and is sent to the apply path, and
 * RefundRequestSimpleVO is reported as the response model.
 */
package exchange;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestSimpleVO;

public class ExchangeApplyRequest extends BaseWzpCommonRequestTask {

    public ExchangeApplyRequest(ExchangeRequestVO exchangeRequestVO) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("exchangeRequestInfo", exchangeRequestVO);
    }

    @Override
    public String getApi() {
        return "/xhr/exchange/apply.json";
    }

    @Override
    public Class getModelClass() {
        return RefundRequestSimpleVO.class;
    }
}
