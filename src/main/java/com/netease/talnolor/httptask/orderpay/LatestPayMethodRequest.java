/*
 * Fetches the last used payment method into GetLastPayMethodVO. It adds no parameters and only
 * sets a JSON UTF-8 Content-Type header in its constructor.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class LatestPayMethodRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/user/latestPayMethod.json";
    }

    @Override
    public Class getModelClass() {
        return GetLastPayMethodVO.class;
    }

    public LatestPayMethodRequest() {
        mHeaderMap.put("Content-Type", "application/json; charset=utf-8");
    }

}
