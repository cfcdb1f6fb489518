/*
 * Query request for platformSign.json that adds only non-empty values. One constructor sends
 * loginId and loginToken together, and only when both are non-empty; the other sends userName as
 * outerAccountId. Both add bizParamInfo when it is present. It extends QueryRequest directly with
 * super(0), and the reply is modeled as PlatformSignModel.
 */
package cart;

import android.text.TextUtils;

import com.netease.hearttouch.hthttp.QueryRequest;
import com.netease.yanxuan.httptask.shoppingcart.PlatformSignModel;

public class PlatformSignRequest extends QueryRequest {

    public PlatformSignRequest(String loginId, String loginToken, String bizParamInfo) {
        super(0);
        // If either value is empty, neither login key is sent; for example an empty token with a
        // non-empty loginId sends only bizParamInfo.
        if (!TextUtils.isEmpty(loginId) && !TextUtils.isEmpty(loginToken)) {
            mQueryParamsMap.put("loginId", loginId);
            mQueryParamsMap.put("loginToken", loginToken);
        }
        if (!TextUtils.isEmpty(bizParamInfo)) {
            mQueryParamsMap.put("bizParamInfo", bizParamInfo);
        }
    }

    public PlatformSignRequest(String userName, String bizParamInfo) {
        super(0);
        if (!TextUtils.isEmpty(userName)) {
            mQueryParamsMap.put("outerAccountId", userName);
        }
        if (!TextUtils.isEmpty(bizParamInfo)) {
            mQueryParamsMap.put("bizParamInfo", bizParamInfo);
        }
    }

    @Override
    public String getApi() {
        return "/xhr/app/platformSign.json";
    }

    @Override
    public Class getModelClass() {
        return PlatformSignModel.class;
    }
}
