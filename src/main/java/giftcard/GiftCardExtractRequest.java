/*
 * Sends an order id and a package id as query strings to extract2.json and reads the reply as
 * ExtractCardListVO.
 */
package giftcard;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.giftcards.ExtractCardListVO;

/**
 * @描述: 提取卡密
 **/
public class GiftCardExtractRequest extends BaseWzpCommonRequestTask {
    public GiftCardExtractRequest(long orderId, long packageId) {
        mQueryParamsMap.put("orderId", String.valueOf(orderId));
        mQueryParamsMap.put("packageId", String.valueOf(packageId));
    }

    @Override
    public String getApi() {
        return "/xhr/order/giftcard/extract2.json";
    }

    @Override
    public Class getModelClass() {
        return ExtractCardListVO.class;
    }
}
