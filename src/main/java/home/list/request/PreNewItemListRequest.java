/*
 * Sends only lastItemId and a fixed page size of 10 as a JSON body to the preNewItem2 endpoint and
 * parses the reply as NewItemListVO, whereas in PreNewGoodsListRequest the caller supplies size,
 * sort and filters.
 */
package home.list.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.newitem.NewItemListVO;

public class PreNewItemListRequest extends BaseWzpCommonRequestTask {

    public PreNewItemListRequest(long lastItemId) {
        super();
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("lastItemId", lastItemId);
        mBodyMap.put("size", 10);
    }

    @Override
    public String getApi() {
        return "/xhr/v2/list/preNewItem2.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return NewItemListVO.class;
    }
}
