/*
 * Sends a card list together with an order id and a package id in the body to bind.json. A header
 * marks the body as JSON. The response is read as ExtractCardBindListVO.
 */
package giftcard;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.giftcards.ExtractCardBindListVO;
import com.netease.talnolor.httptask.giftcards.VirtualGiftCardExtractVO;

import java.util.List;

public class GiftCardBindRequest extends BaseWzpCommonRequestTask {
    public GiftCardBindRequest(List<VirtualGiftCardExtractVO> giftcardBindVO, long orderId, long packageId) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("giftcardBindVO", giftcardBindVO);
        // The ids go into the body map as longs, while the query-map requests in this package
        // convert ids to strings.
        mBodyMap.put("orderId", orderId);
        mBodyMap.put("packageId", packageId);
    }

    @Override
    public String getApi() {
        return "/xhr/order/giftcard/bind.json";
    }

    @Override
    public Class getModelClass() {
        return ExtractCardBindListVO.class;
    }
}
