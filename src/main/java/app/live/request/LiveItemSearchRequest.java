/*
 * Searches items with a query string using the default method 0, so liveId and query both travel
 * as query parameters, and the reply maps to LiveShoppingBagListVO.
 */
package app.live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveShoppingBagListVO;

public class LiveItemSearchRequest extends LiveBaseRequest {

    public LiveItemSearchRequest(long id, String query) {
        super(id);
        mQueryParamsMap.put("query", query);
    }

    @Override
    public String getApi() {
        return "/xhr/live/itemSearch.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveShoppingBagListVO.class;
    }
}
