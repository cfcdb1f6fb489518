package com.netease.yanxuan.httptask.synolor;

import com.netease.yanxuan.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * Sends no parameters of its own; the response maps to ExploreNavModel.
 */
public class ExploreNavRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/find/getNav.json";
    }

    @Override
    public Class getModelClass() {
        return ExploreNavModel.class;
    }
}
