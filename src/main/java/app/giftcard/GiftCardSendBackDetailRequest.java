/*
 * Fetches send-back details for one order package and names GiftCardSendBackDetailModel as the
 * model class.
 */
package app.giftcard;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.giftcards.GiftCardSendBackDetailModel;

/**
 * 礼卡送回详情
 */
public class GiftCardSendBackDetailRequest extends BaseWzpRequestTask {

    public GiftCardSendBackDetailRequest(long orderId, long packageId) {
        // Both ids are always sent as decimal strings, zero included; neither one is optional.
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("packageId", String.valueOf(packageId));
    }

    @Override
    public Class getModelClass() {
        return GiftCardSendBackDetailModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/giftCard/sendBackDetail.json";
    }
}
