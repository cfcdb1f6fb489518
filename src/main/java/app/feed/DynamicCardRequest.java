/*
 * Fetches the dynamic card for one item: the item id goes out as the itemId query parameter and
 * the reply is parsed into IndexDynamicCardVO.
 */
package app.feed;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.dynamic.IndexDynamicCardVO;

public class DynamicCardRequest extends BaseWzpCommonRequestTask {
    public DynamicCardRequest(String itemId) {
        mQueryParamsMap.put("itemId", itemId);
    }

    @Override
    public String getApi() {
        return "/xhr/index/dynamicCard.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return IndexDynamicCardVO.class;
    }
}
