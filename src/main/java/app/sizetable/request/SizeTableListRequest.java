/*
 * Requests the list of size tables for one item, sending the id as a query string and reading the
 * reply into SizeTableListVO.
 */
package app.sizetable.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.caldenex.SizeTableListVO;

public class SizeTableListRequest extends BaseWzpCommonRequestTask {

    public SizeTableListRequest(long itemId) {
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
    }

    @Override
    public String getApi() {
        return "/xhr/item/querySizeList.json";
    }

    @Override
    public Class getModelClass() {
        return SizeTableListVO.class;
    }
}
