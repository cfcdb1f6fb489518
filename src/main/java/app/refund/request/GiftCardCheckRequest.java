/*
 * Posts a gift card check for a return, with the request object in the body field returnRequestVO.
 * The reply is parsed as RefundPolicyVO.
 */
package app.refund.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.select.RefundPolicyVO;
import com.netease.talnolor.httptask.refund.select.ReturnGiftCardRequestVO;

/**
 * @desc 礼品卡 预校验
 */
public class GiftCardCheckRequest extends BaseWzpCommonRequestTask {

    public GiftCardCheckRequest(ReturnGiftCardRequestVO request) {
        // The content-type header marks the body as JSON.
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("returnRequestVO", request);
    }

    @Override
    public String getApi() {
        return "/xhr/return/giftcardCheck.json";
    }

    @Override
    public Class getModelClass() {
        return RefundPolicyVO.class;
    }
}
