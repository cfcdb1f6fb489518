/*
 * Adds no query, header or body values of its own; it only names the newItem3 endpoint and
 * NewItemModelV4 as the reply type.
 */
package home.list.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.newitem.NewItemModelV4;

public class NewItemV4Request extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/v2/list/newItem3.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return NewItemModelV4.class;
    }

}
