/*
 * Builds the call that reloads the exchange item list. The constructor puts the item list, ship
 * address id, order id and package id into the body, and the overrides name ExchangeItemVOList and
 * the reload path.
 */
package app.aftersale.exchange;

import com.netease.talnolor.httptask.refund.prompt.ExchangeItemVOList;
import com.netease.talnolor.httptask.refund.prompt.ExchangeReloadItemVO;

import java.util.List;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class ExchangeReloadItemListRequest extends BaseWzpRequestTask {

    public ExchangeReloadItemListRequest(List<ExchangeReloadItemVO> itemList,
                                         long shipAddressId,
                                         long orderId,
                                         long packageId) {
        // The three ids go into the body as long values, not strings, unlike the string query
        // parameters in the other requests.
        bodyParams.put("shipAddressId", shipAddressId);
        bodyParams.put("itemList", itemList);
        bodyParams.put("orderId", orderId);
        bodyParams.put("packageId", packageId);
    }

    @Override
    public Class<ExchangeItemVOList> getModelClass() {
        return ExchangeItemVOList.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/exchange/reloadItemList.json";
    }
}
