/*
 * Extracts the gift cards of one order package and names ExtractCardListVO as the model class.
 */
package app.giftcard;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.giftcards.ExtractCardListVO;

/**
 * 提取礼卡（礼卡抽取请求）
 */
public class ExtractGiftCardRequest extends BaseWzpRequestTask {

    public ExtractGiftCardRequest(long orderId, long packageId) {
        // Both ids are always sent as decimal strings, with no packageId default like
        // ExtractCheckRequest's.
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("packageId", String.valueOf(packageId));
    }

    @Override
    public Class getModelClass() {
        return ExtractCardListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/giftcard/extract2.json";
    }
}
