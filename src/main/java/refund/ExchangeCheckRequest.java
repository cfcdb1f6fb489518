/*
 * Puts an ExchangeRequestVO into the body under exchangeRequestInfo for beforeApplyCheck.json. It
 * sets no Content-Type header, unlike the JSON bind requests, and declares no response model.
 */
package refund;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;

/**
 * 是否能申请换货
 */
public class ExchangeCheckRequest extends BaseWzpCommonRequestTask {

    public ExchangeCheckRequest(ExchangeRequestVO exchangeRequestInfo) {
        mBodyMap.put("exchangeRequestInfo", exchangeRequestInfo);
    }

    @Override
    public String getApi() {
        return "/xhr/exchange/beforeApplyCheck.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
