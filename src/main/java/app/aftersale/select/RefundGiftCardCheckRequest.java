/*
 * Builds the gift-card return check. The constructor sets a JSON content type and puts the request
 * object under the returnRequestVO body key, and the overrides name RefundPolicyVO and the check
 * path.
 */
package app.aftersale.select;

import com.netease.talnolor.httptask.refund.select.RefundPolicyVO;
import com.netease.talnolor.httptask.refund.select.ReturnGiftCardRequestVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class RefundGiftCardCheckRequest extends BaseWzpRequestTask {

    public RefundGiftCardCheckRequest(ReturnGiftCardRequestVO requestVO) {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("returnRequestVO", requestVO);
    }

    @Override
    public Class<RefundPolicyVO> getModelClass() {
        return RefundPolicyVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/return/giftcardCheck.json";
    }

}
