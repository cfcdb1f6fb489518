/*
 * Fills bodyParams with the given last item id and a page size fixed at 10, under a JSON
 * Content-Type header. NewItemListVO is named as the response type.
 */
package app.request.home.newitem;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newitem.NewItemListVO;

public class NewItemListRequest extends BaseWzpRequestTask {

    public NewItemListRequest(long lastItemId) {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("lastItemId", lastItemId);
        // The size is not a constructor argument, so changing it means changing this literal.
        bodyParams.put("size", 10);
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return NewItemListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/v2/list/preNewItem2.json";
    }

}
