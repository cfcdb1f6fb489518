/*
 * Lists the gift cards of one group, passing giftCardGroup unchanged as a query entry and naming
 * GiftCardListModel as the model class.
 */
package app.giftcard;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.giftcards.GiftCardListModel;

public class GiftCardListRequest extends BaseWzpRequestTask {

    public GiftCardListRequest(String giftCardGroup) {
        queryParams.put("giftCardGroup", giftCardGroup);
    }

    @Override
    public Class getModelClass() {
        return GiftCardListModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/giftCard/list.json";
    }
}
