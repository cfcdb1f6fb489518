/*
 * Posts a JSON body to the newItem4 endpoint with a category id, the caller's lastItemId, a fixed
 * page size of 20 and the itemIds string, then parses the reply as NewItemModel.
 */
package home.list.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.newitem.NewItemModel;

public class CategoryNewItemRequest extends BaseWzpCommonRequestTask {

    public CategoryNewItemRequest(long categoryId, long lastItemId, String itemIds) {
        super();
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("categoryId", categoryId);
        mBodyMap.put("lastItemId", lastItemId);
        mBodyMap.put("size", 20);
        mBodyMap.put("itemIds", itemIds);
    }

    @Override
    public String getApi() {
        return "/xhr/v2/list/newItem4.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return NewItemModel.class;
    }
}
