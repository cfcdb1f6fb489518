/*
 * Parameterless request to a fixed tabs path, with the reply mapped to DiscoveryTabsModel and no
 * headers set.
 */
package e.i.r.p.synolor;

import com.netease.talnolor.httptask.synolor.DiscoveryTabsModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class DiscoveryTabsTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return DiscoveryTabsModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/find/getTabs.json";
    }

}
