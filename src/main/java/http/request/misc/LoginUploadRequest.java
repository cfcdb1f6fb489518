/*
 * Posts the account type and login way to /xhr/login/upload/urs as a JSON body; no response model
 * is declared.
 */
package http.request.misc;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class LoginUploadRequest extends BaseWzpCommonRequestTask {

    public LoginUploadRequest(String accountType, String loginWay){
        // Sets mMethod to 1 and a JSON content type; the two values go into the body map, not the
        // query parameters.
        mMethod = 1;
        mHeaderMap.put("Content-Type","application/json");
        mBodyMap.put("accountType",accountType);
        mBodyMap.put("loginWay",loginWay);
    }

    @Override
    public String getApi() {
        return "/xhr/login/upload/urs";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return null;
    }

}
