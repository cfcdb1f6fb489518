/*
 * Sends a list of VirtualGiftCardExtractVO under the body key giftCardList to batchBind.json, with
 * a JSON Content-Type header set before the body is filled.
 */
package giftcard;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.giftcards.VirtualGiftCardExtractVO;

import java.util.List;

public class GiftCardBatchBindRequest extends BaseWzpCommonRequestTask {

    public GiftCardBatchBindRequest(List<VirtualGiftCardExtractVO> giftCardList) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("giftCardList", giftCardList);
    }

    @Override
    public String getApi() {
        return "/xhr/order/giftcard/batchBind.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        // Returns null, so no response model type is declared for this call.
        return null;
    }
}
