/*
 * Adds an item to the user's favourites by sending a type code and an item ID as query strings.
 * The reply is parsed into OperateFavorVo, the same model the delete request uses.
 */
package app.api.favor;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.collection.OperateFavorVo;

public class FavorAddRequest extends BaseWzpRequestTask {

    public FavorAddRequest(int type, long itemId) {
        queryParams.put("type", String.valueOf(type));
        queryParams.put("itemId", String.valueOf(itemId));
    }

    @Override
    public Class getModelClass() {
        return OperateFavorVo.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/collect/addItem.json";
    }
}
