/*
 * Builds a request to the find-similar endpoint. It sends the goods id as the itemId query
 * parameter and decodes the reply into FindSimilarVO.
 */
package app.similar;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.similar.FindSimilarVO;

public class FindSimilarItemsRequest extends BaseWzpCommonRequestTask {

    public FindSimilarItemsRequest(long goodsId) {
        mQueryParamsMap.put("itemId", Long.toString(goodsId));
    }

    @Override
    public Class getModelClass() {
        return FindSimilarVO.class;
    }

    @Override
    public String getApi() {
        return "/xhr/item/findSimilar.json";
    }
}
