/*
 * Builds a platform-sign request on HttpRequest rather than the task base. It fills query params
 * from either an outer account id or a login id and token pair, then names the API path and model
 * class.
 */
package cart.promotion;

import android.text.TextUtils;

import app.http.request.HttpRequest;

import com.netease.yanxuan.httptask.shoppingcart.PlatformSignModel;

/**
 * 平台签名
 */
public class PlatformSignRequest extends HttpRequest {

    public PlatformSignRequest(String outerAccountId) {
        super(0);
        // A null or empty id adds no parameter at all.
        if (!TextUtils.isEmpty(outerAccountId)) {
            mQueryParamsMap.put("outerAccountId", outerAccountId);
        }
    }

    public PlatformSignRequest(String loginId, String loginToken) {
        super(0);
        // Both values must be non-empty. If either one is null or empty, neither is added, so a
        // lone loginId is dropped.
        if (!TextUtils.isEmpty(loginId) && !TextUtils.isEmpty(loginToken)) {
            mQueryParamsMap.put("loginId", loginId);
            mQueryParamsMap.put("loginToken", loginToken);
        }
    }

    @Override
    public Class getModelClass() {
        return PlatformSignModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/app/platformSign.json";
    }
}
