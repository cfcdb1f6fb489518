/*
 * Lists the suits for an item by sending itemId to the list suit path and mapping the reply to
 * SuitVOListModel.
 */
package request.goods;

import com.netease.yanxuan.httptask.goods.SuitVOListModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class SuitListRequest extends BaseWzpRequestTask {
    public SuitListRequest(long itemId) {
        queryParams.put("itemId", String.valueOf(itemId));
    }

    @Override
    public Class getModelClass() {
        return SuitVOListModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/list/suit.json";
    }
}
