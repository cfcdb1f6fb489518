/*
 * Requests the item list for an exchange. The package id (sent under the key packageId), the
 * after-sale selection and the apply id go into the body unconverted, and ExchangeItemVOList is
 * reported as the response model.
 */
package exchange;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.AfterSaleSelectVO;
import com.netease.talnolor.httptask.refund.prompt.ExchangeItemVOList;

public class ExchangeItemListRequest extends BaseWzpCommonRequestTask {

    public ExchangeItemListRequest(String id, AfterSaleSelectVO afterSaleSelectVO, String applyId) {
        mBodyMap.put("packageId", id);
        mBodyMap.put("returnSelect", afterSaleSelectVO);
        mBodyMap.put("applyId", applyId);
    }

    @Override
    public String getApi() {
        return "/xhr/exchange/itemList.json";
    }

    @Override
    public Class getModelClass() {
        return ExchangeItemVOList.class;
    }
}
