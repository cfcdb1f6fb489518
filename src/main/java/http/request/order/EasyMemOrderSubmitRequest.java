/*
 * Submits to /xhr/superMc/easyMemOrderSubmit.json with no parameters of its own and parses the
 * reply into EasyMemOrderSubmitResult.
 */
package http.request.order;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderpay.lightspmc.EasyMemOrderSubmitResult;

public class EasyMemOrderSubmitRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/superMc/easyMemOrderSubmit.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return EasyMemOrderSubmitResult.class;
    }
}
