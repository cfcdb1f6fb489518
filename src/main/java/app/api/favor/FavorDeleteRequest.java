/*
 * Removes an item from favourites using the same type and item ID query parameters as the add
 * request; only the endpoint differs. The reply also maps to OperateFavorVo.
 */
package app.api.favor;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.collection.OperateFavorVo;

public class FavorDeleteRequest extends BaseWzpRequestTask {

    public FavorDeleteRequest(int type, long itemId) {
        queryParams.put("type", String.valueOf(type));
        queryParams.put("itemId", String.valueOf(itemId));
    }

    @Override
    public Class getModelClass() {
        return OperateFavorVo.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/collect/delItem.json";
    }
}
