/*
 * Sends a share-check request with expireTime as a decimal query parameter; getModelClass returns
 * null, so no response model is named.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class ShareCheckRequest extends BaseWzpCommonRequestTask {

    public ShareCheckRequest(long expireTime) {
        mQueryParamsMap.put("expireTime", Long.toString(expireTime));
    }

    @Override
    public String getApi() {
        return "/xhr/marketing/share/check.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
