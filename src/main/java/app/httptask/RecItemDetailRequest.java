/*
 * Fetches recommendations for an item's detail page using only its id as a query parameter, and
 * parses the reply into RecItemDetailVO.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.RecItemDetailVO;

/**
 * 商详推荐
 */

public class RecItemDetailRequest extends BaseWzpCommonRequestTask {

    public RecItemDetailRequest(long itemId) {
        mQueryParamsMap.put("itemId", Long.toString(itemId));
    }

    @Override
    public String getApi() {
        return "/xhr/rcmd/itemDetail.json";
    }

    @Override
    public Class getModelClass() {
        return RecItemDetailVO.class;
    }
}
