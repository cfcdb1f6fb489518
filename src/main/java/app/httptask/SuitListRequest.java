/*
 * Lists suit recommendations for one item. It sends the item id as a query parameter and parses
 * the reply into SuitVOListModel.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.goods.SuitVOListModel;

/**
 * 套装推荐
 */
public class SuitListRequest extends BaseWzpCommonRequestTask {

    public SuitListRequest(long itemId) {
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
    }

    @Override
    public String getApi() {
        return "/xhr/list/suit.json";
    }

    @Override
    public Class getModelClass() {
        return SuitVOListModel.class;
    }
}
