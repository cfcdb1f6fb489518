/*
 * Request task for the easyMemOrderSubmit endpoint; with no constructor it adds no parameters of
 * its own and names EasyMemOrderSubmitResult as its model.
 */
package app.order.status;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.lightspmc.EasyMemOrderSubmitResult;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class EasyMemOrderSubmit extends BaseWzpRequestTask {


    @Override
    public Class<? extends BaseModel> getModelClass() {
        return EasyMemOrderSubmitResult.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/superMc/easyMemOrderSubmit.json";
    }
}
