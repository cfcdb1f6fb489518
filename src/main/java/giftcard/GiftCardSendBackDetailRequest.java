/*
 * Sends an order id and a package id as decimal strings to sendBackDetail.json, with
 * GiftCardSendBackDetailModel as the response model.
 */
package giftcard;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.giftcards.GiftCardSendBackDetailModel;

/**
 * @描述: 礼品卡退货退款详情
 **/
public class GiftCardSendBackDetailRequest extends BaseWzpCommonRequestTask {

    public GiftCardSendBackDetailRequest(long orderId, long packageId) {
        mQueryParamsMap.put("orderId", String.valueOf(orderId));
        mQueryParamsMap.put("packageId", String.valueOf(packageId));
    }

    @Override
    public String getApi() {
        return "/xhr/giftCard/sendBackDetail.json";
    }

    @Override
    public Class getModelClass() {
        return GiftCardSendBackDetailModel.class;
    }
}
