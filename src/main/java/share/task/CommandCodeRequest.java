/*
 * Builds the request that fetches a command code for an app id and an outer id.
 */
package share.task;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.yanxuan.httptask.share.GetCommandCodeModel;

/**
 * 获取口令码
 */

public class CommandCodeRequest extends BaseWzpRequestTask {
    public CommandCodeRequest(int appId, String outerId) {
        headers.put("Content-Type", "application/json;");
        // appId is sent as its decimal text under source, and outerId is sent under id.
        queryParams.put("source", Integer.toString(appId));
        queryParams.put("id", outerId);
    }

    @Override
    public Class getModelClass() {
        return GetCommandCodeModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/command/getCode.json";
    }

}
