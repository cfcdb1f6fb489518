/*
 * Sends one apply id to giftcardProgress.json and reads the reply as
 * RefundGiftCardProgressWrapper.
 */
package refund;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.progress.RefundGiftCardProgressWrapper;

/**
 * @description 礼品卡的退款进度
 */
public class GiftCardProgressRequest extends BaseWzpCommonRequestTask {

    public GiftCardProgressRequest(String applyId) {
        mQueryParamsMap.put("applyId", applyId);
    }

    @Override
    public String getApi() {
        return "/xhr/return/giftcardProgress.json";
    }

    @Override
    public Class getModelClass() {
        return RefundGiftCardProgressWrapper.class;
    }


}
