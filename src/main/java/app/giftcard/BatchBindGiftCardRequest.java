/*
 * Binds several gift cards at once, sending the list under giftCardList in a JSON-typed body.
 * getModelClass returns null, so no model class is named.
 */
package app.giftcard;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.giftcards.VirtualGiftCardExtractVO;

import java.util.List;

/**
 * 批量绑定礼卡
 */
public class BatchBindGiftCardRequest extends BaseWzpRequestTask {

    public BatchBindGiftCardRequest(List<VirtualGiftCardExtractVO> giftCardList) {
        headers.put("Content-Type", "application/json;");
        // The list is put as the caller's object, not converted to a string first.
        bodyParams.put("giftCardList", giftCardList);
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/giftcard/batchBind.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return null;
    }
}
