/*
 * Builds the request that fetches share info from a fixed path.
 */
package share.task;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.share.AppShareModel;

/**
 * 分享信息接口
 */

public class AppShareRequest extends BaseWzpRequestTask {
    /**
     * The constructor takes no arguments and sets no headers or parameters, so the request is only
     * the fixed path.
     */
    public AppShareRequest() {

    }

    @Override
    public Class getModelClass() {
        return AppShareModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/common/appshare.json";
    }

}
