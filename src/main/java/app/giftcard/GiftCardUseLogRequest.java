/*
 * Pages the use log of a gift card group: id, size and giftCardGroup all go into queryParams, and
 * GiftCardListUseLogModel is named as the model class.
 */
package app.giftcard;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.giftcards.GiftCardListUseLogModel;

/**
 * 获取提货券的使用记录
 */
public class GiftCardUseLogRequest extends BaseWzpRequestTask {

    public GiftCardUseLogRequest(long id, int size, String giftCardGroup) {
        // Unlike GiftCardListPageRequest, id is sent even when it is 0 or negative.
        queryParams.put("id", String.valueOf(id));
        queryParams.put("size", String.valueOf(size));
        queryParams.put("giftCardGroup", giftCardGroup);
    }

    @Override
    public Class getModelClass() {
        return GiftCardListUseLogModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/giftCard/listUseLog.json";
    }
}
