/*
 * Request for the user's unpaid count; the reply is parsed into UnPayStatus.
 */
package app.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.mainpage.UnPayStatus;

public class UnpayNumRequest extends BaseWzpCommonRequestTask {

    public UnpayNumRequest(boolean cancel) {
        // The cancel flag is sent as the text true or false.
        mQueryParamsMap.put("cancel", Boolean.toString(cancel));
    }

    @Override
    public String getApi() {
        return "/xhr/user/getUnpayNum.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return UnPayStatus.class;
    }

}
