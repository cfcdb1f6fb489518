/*
 * Fills bodyParams with a category id, a last item id, a size fixed at 20 and an itemIds string,
 * under a JSON Content-Type header. NewItemModel is named as the response type.
 */
package app.request.home.newitem;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newitem.NewItemModel;

public class NewItemRequest extends BaseWzpRequestTask {

    public NewItemRequest(long categoryId, long lastItemId, String itemIds) {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("categoryId", categoryId);
        bodyParams.put("lastItemId", lastItemId);
        bodyParams.put("size", 20);
        // itemIds is put in as a single string, not a list, so the caller supplies it already
        // formatted.
        bodyParams.put("itemIds", itemIds);
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return NewItemModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/v2/list/newItem4.json";
    }

}
