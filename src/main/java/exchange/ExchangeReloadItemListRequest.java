/*
 * Sends the chosen reload items with the address, order and package ids in the body, and expects
 * the same ExchangeItemVOList model as the initial item list request.
 */
package exchange;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.prompt.ExchangeItemVOList;
import com.netease.talnolor.httptask.refund.prompt.ExchangeReloadItemVO;

import java.util.List;

public class ExchangeReloadItemListRequest extends BaseWzpCommonRequestTask {

    public ExchangeReloadItemListRequest(List<ExchangeReloadItemVO> exchangeReloadItemVOList, long addressId, long orderId, long packageId) {
        // addressId is sent under the key shipAddressId, and the long ids go into the map as
        // numbers, not strings.
        mBodyMap.put("shipAddressId", addressId);
        mBodyMap.put("itemList", exchangeReloadItemVOList);
        mBodyMap.put("orderId", orderId);
        mBodyMap.put("packageId", packageId);
    }

    @Override
    public String getApi() {
        return "/xhr/exchange/reloadItemList.json";
    }

    @Override
    public Class getModelClass() {
        return ExchangeItemVOList.class;
    }
}
