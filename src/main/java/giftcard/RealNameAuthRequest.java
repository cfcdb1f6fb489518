/*
 * Sends a real name, an identity type as a decimal string and an identity number to auth.json. It
 * returns null as the model class, so no response model is declared.
 */
package giftcard;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class RealNameAuthRequest extends BaseWzpCommonRequestTask {
    public RealNameAuthRequest(String realName, int identityType, String identityNo) {
        mQueryParamsMap.put("realName", realName);
        mQueryParamsMap.put("identityType", String.valueOf(identityType));
        mQueryParamsMap.put("identityNo", identityNo);
    }

    @Override
    public String getApi() {
        return "/xhr/realName/auth.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
