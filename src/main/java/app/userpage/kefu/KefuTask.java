/*
 * Fetches customer service info from /xhr/help/getKefu.json with no parameters, expecting the
 * GetKeFuModel response model.
 */
package app.userpage.kefu;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.yanxuan.httptask.userpage.kefu.GetKeFuModel;

/**
 * Task for requesting customer service info
 */
public class KefuTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return GetKeFuModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/help/getKefu.json";
    }
}
