/*
 * Request task for the discovery tab list; it adds no parameters of its own and names
 * DiscoveryTabsModel as its model class.
 */
package com.netease.yanxuan.httptask.synolor;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.synolor.DiscoveryTabsModel;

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
