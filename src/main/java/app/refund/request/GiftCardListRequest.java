/*
 * Fetches the gift card details of one package, sending packageId as a query parameter and reading
 * the reply as RefundGiftCardListVO.
 */
package app.refund.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.select.RefundGiftCardListVO;

public class GiftCardListRequest extends BaseWzpCommonRequestTask {

    public GiftCardListRequest(String packageId) {
        mQueryParamsMap.put("packageId", packageId);
    }

    @Override
    public String getApi() {
        return "/xhr/return/giftcardPackageDetail.json";
    }

    @Override
    public Class getModelClass() {
        return RefundGiftCardListVO.class;
    }
}
