/*
 * Requests the list of size tables for one item, sending only itemId as a query parameter to a
 * fixed path and naming SizeTableListVO as the reply model.
 */
package request.caldenex;

import com.netease.talnolor.httptask.goods.caldenex.SizeTableListVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class SizeTableListRequest extends BaseWzpRequestTask {

    /**
     * @param itemId 商品ID
     */
    public SizeTableListRequest(long itemId) {
        queryParams.put("itemId", String.valueOf(itemId));
    }

    @Override
    public Class getModelClass() {
        return SizeTableListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/item/querySizeList.json";
    }
}
