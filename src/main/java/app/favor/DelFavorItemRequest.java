/*
 * Builds a request to the delete-item collect endpoint. It sends the type and item id as string
 * query parameters and decodes the reply into OperateFavorVo.
 */
package app.favor;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.collection.OperateFavorVo;

public class DelFavorItemRequest extends BaseWzpCommonRequestTask {
    public DelFavorItemRequest(int type, long itemId) {
        mQueryParamsMap.put("type", String.valueOf(type));
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
    }

    @Override
    public Class getModelClass() {
        return OperateFavorVo.class;
    }

    @Override
    public String getApi() {
        return "/xhr/collect/delItem.json";
    }
}
