/*
 * Sends only the live id, in the query under the default method 0, and parses the reply as
 * LiveShoppingBagListVO.
 */
package app.live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveShoppingBagListVO;

public class LiveShoppingBagRequest extends LiveBaseRequest {

    public LiveShoppingBagRequest(long id) {
        super(id);
    }

    @Override
    public String getApi() {
        return "/xhr/live/shoppingBag.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveShoppingBagListVO.class;
    }
}
