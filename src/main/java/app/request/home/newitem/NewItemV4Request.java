/*
 * Parameterless request: with no constructor it sets no headers or body values. It offers only a
 * fixed relative path, with NewItemModelV4 as the response type.
 */
package app.request.home.newitem;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newitem.NewItemModelV4;

public class NewItemV4Request extends BaseWzpRequestTask {
    @Override
    public String buildUrl() {
        return "/xhr/v2/list/newItem3.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return NewItemModelV4.class;
    }

}
