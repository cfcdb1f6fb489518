/*
 * Builds the exchange item-list call. The constructor puts the package id and the return selection
 * into the body unchanged, and the two overrides fix ExchangeItemVOList as the model class and the
 * item-list path.
 */
package app.aftersale.exchange;

import com.netease.talnolor.httptask.refund.AfterSaleSelectVO;
import com.netease.talnolor.httptask.refund.prompt.ExchangeItemVOList;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class ExchangeItemListRequest extends BaseWzpRequestTask {

    public ExchangeItemListRequest(String packageId, AfterSaleSelectVO returnSelect) {
        bodyParams.put("packageId", packageId);
        bodyParams.put("returnSelect", returnSelect);
    }

    @Override
    public Class<ExchangeItemVOList> getModelClass() {
        return ExchangeItemVOList.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/exchange/itemList.json";
    }

}
