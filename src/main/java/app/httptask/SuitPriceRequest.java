/*
 * Queries suit price info for a promotion and a list of sku ids, sending both as query parameters
 * and parsing the reply into SuitVO.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.goods.SuitVO;

/**
 * 查询套装价格
 */
public class SuitPriceRequest extends BaseWzpCommonRequestTask {

    public SuitPriceRequest(long promotionId, String skuIdList) {
        mQueryParamsMap.put("promotionId", Long.toString(promotionId));
        // skuIdList is sent as one string exactly as passed, so the caller sets its format.
        mQueryParamsMap.put("skuIdList", skuIdList);
    }

    @Override
    public String getApi() {
        return "/xhr/suitSale/querySuitPriceInfo.json";
    }

    @Override
    public Class getModelClass() {
        return SuitVO.class;
    }
}
