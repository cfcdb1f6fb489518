/*
 * Queries the price of a suit promotion for a chosen set of SKUs, given as a caller-built
 * skuIdList string, and maps the reply to SuitVO.
 */
package request.goods;

import com.netease.yanxuan.httptask.goods.SuitVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 搭配套餐的价格查询
 */
public class SuitPriceInfoRequest extends BaseWzpRequestTask {

    public SuitPriceInfoRequest(long promotionId, String skuIdList) {
        queryParams.put("promotionId", Long.toString(promotionId));
        // skuIdList goes in as given, with no empty check.
        queryParams.put("skuIdList", skuIdList);
    }

    @Override
    public Class getModelClass() {
        return SuitVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/suitSale/querySuitPriceInfo.json";
    }
}
