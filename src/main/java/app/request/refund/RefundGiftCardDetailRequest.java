/*
 * Fetches gift card return details for one applyId, passed unchanged as a query parameter, and
 * parses the reply as RefundGiftCardDetailVO.
 */
package app.request.refund;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.detail.RefundGiftCardDetailVO;

public class RefundGiftCardDetailRequest extends BaseWzpCommonRequestTask {

    public RefundGiftCardDetailRequest(String applyId) {
        mQueryParamsMap.put("applyId", applyId);
    }

    @Override
    public String getApi() {
        return "/xhr/return/giftcardDetail.json";
    }

    @Override
    public Class getModelClass() {
        return RefundGiftCardDetailVO.class;
    }
}
