package com.netease.yanxuan.httptask.synolor;

import com.netease.yanxuan.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * Sends no parameters of its own; the response maps to DiscoveryTabsModel.
 */
public class DiscoveryTabsRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/find/getTabs.json";
    }

    @Override
    public Class getModelClass() {
        return DiscoveryTabsModel.class;
    }
}
