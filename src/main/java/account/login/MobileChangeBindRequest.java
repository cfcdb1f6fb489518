/*
 * Request to the endpoint that changes the bound mobile number. It sends the new number as the
 * mobile query parameter and expects no response model.
 */
package account.login;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class MobileChangeBindRequest extends BaseWzpCommonRequestTask{

    public MobileChangeBindRequest(String mobile) {
        mQueryParamsMap.put("mobile", mobile);
    }

    @Override
    public String getApi() {
        return "/xhr/account/mobile/changeBind.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
