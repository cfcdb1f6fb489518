/*
 * Submits real-name authentication, putting the name, identity type and number into queryParams,
 * and getModelClass returns null.
 */
package app.giftcard;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 实名认证接口
 */
public class RealNameAuthRequest extends BaseWzpRequestTask {

    public RealNameAuthRequest(String realName, int identityType, String identityNo) {
        queryParams.put("realName", realName);
        // identityType becomes its decimal string, so 1 is sent as "1", while both strings go in
        // unchanged.
        queryParams.put("identityType", String.valueOf(identityType));
        queryParams.put("identityNo", identityNo);
    }

    @Override
    public String buildUrl() {
        return "/xhr/realName/auth.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
