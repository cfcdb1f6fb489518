/*
 * Fetches a live stream's shopping bag list, sending liveId in the query under the default type 0.
 * The model class is LiveShoppingBagListVO.
 */
package live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveShoppingBagListVO;

/**
 * 直播购物袋列表
 */
public class ShoppingBagListRequest extends BaseLiveRequest {

    public ShoppingBagListRequest(long liveId) {
        super(liveId);
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveShoppingBagListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/shoppingBag.json";
    }
}
